/*
 * Does the same as the Jakarta extractor for the javax.validation namespace, so constraints on a
 * JsonNullable property are checked against its wrapped value through the shared helper.
 */
package org.openapitools.jackson.nullable;

import javax.validation.valueextraction.ExtractedValue;
import javax.validation.valueextraction.UnwrapByDefault;
import javax.validation.valueextraction.ValueExtractor;

@UnwrapByDefault
@SuppressWarnings("rawtypes")
public class JsonNullableValueExtractor implements ValueExtractor<JsonNullable<@ExtractedValue ?>> {
    @Override
    public void extractValues(final JsonNullable<?> originalValue, final ValueReceiver receiver) {
        JsonNullableValueExtractorHelper.extractValues(originalValue, receiver::value);
    }
}
