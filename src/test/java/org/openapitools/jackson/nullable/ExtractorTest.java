package org.openapitools.jackson.nullable;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ExtractorTest {

    @Test
    public void presentValueGoesToTheReceiverAndUndefinedDoesNot() {
        List<Object> got = new ArrayList<>();
        javax.validation.valueextraction.ValueExtractor.ValueReceiver javaxReceiver = new javax.validation.valueextraction.ValueExtractor.ValueReceiver() {
            public void value(String nodeName, Object object) { got.add(object); }
            public void iterableValue(String nodeName, Object object) { }
            public void indexedValue(String nodeName, int i, Object object) { }
            public void keyedValue(String nodeName, Object key, Object object) { }
        };
        jakarta.validation.valueextraction.ValueExtractor.ValueReceiver jakartaReceiver = new jakarta.validation.valueextraction.ValueExtractor.ValueReceiver() {
            public void value(String nodeName, Object object) { got.add(object); }
            public void iterableValue(String nodeName, Object object) { }
            public void indexedValue(String nodeName, int i, Object object) { }
            public void keyedValue(String nodeName, Object key, Object object) { }
        };

        new JsonNullableValueExtractor().extractValues(JsonNullable.of("javax"), javaxReceiver);
        new JsonNullableValueExtractor().extractValues(JsonNullable.undefined(), javaxReceiver);
        new JsonNullableJakartaValueExtractor().extractValues(JsonNullable.of("jakarta"), jakartaReceiver);
        new JsonNullableJakartaValueExtractor().extractValues(JsonNullable.undefined(), jakartaReceiver);
        assertEquals(List.of("javax", "jakarta"), got);
    }
}
