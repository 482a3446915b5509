/*
 * Checks JsonNullable's two bean validation extractors, one for javax.validation and one for
 * jakarta.validation. A present value must be passed to the receiver and an undefined one must
 * not. Each extractor's declared type argument must also carry the matching ExtractedValue
 * annotation. Both receivers feed one list, so its contents show which calls reached value() and
 * in what order.
 */
package org.openapitools.jackson.nullable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.AnnotatedParameterizedType;
import java.lang.reflect.AnnotatedType;
import java.util.ArrayList;
import java.util.List;

public class ExtractorTest {

    @Test
    public void presentValueGoesToTheReceiverAndUndefinedDoesNot() {
        List<Object> got = new ArrayList<>();
        javax.validation.valueextraction.ValueExtractor.ValueReceiver javaxReceiver = new javax.validation.valueextraction.ValueExtractor.ValueReceiver() {
            // Only value() records anything; the other receiver methods are required by the
            // interface and do nothing here.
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
        // Two present values and two undefined ones give exactly the two strings, in call order.
        assertEquals(List.of("javax", "jakarta"), got);
    }

    /** The type argument of JsonNullable in the extractor's ValueExtractor<JsonNullable<?>>. */
    private static AnnotatedType wrapped(Class<?> extractor) {
        // Expects the extractor's first declared interface to be the parameterized ValueExtractor;
        // otherwise these casts throw ClassCastException.
        AnnotatedParameterizedType extracted = (AnnotatedParameterizedType) extractor.getAnnotatedInterfaces()[0];
        // Goes one level in, from JsonNullable<?> to its wildcard argument, which is where the
        // annotation sits.
        return ((AnnotatedParameterizedType) extracted.getAnnotatedActualTypeArguments()[0]).getAnnotatedActualTypeArguments()[0];
    }

    /** A validation provider registers an extractor only when that type argument carries @ExtractedValue. */
    @Test
    public void bothExtractorsMarkTheExtractedValue() {
        assertTrue(wrapped(JsonNullableValueExtractor.class).isAnnotationPresent(javax.validation.valueextraction.ExtractedValue.class));
        assertTrue(wrapped(JsonNullableJakartaValueExtractor.class).isAnnotationPresent(jakarta.validation.valueextraction.ExtractedValue.class));
    }
}
