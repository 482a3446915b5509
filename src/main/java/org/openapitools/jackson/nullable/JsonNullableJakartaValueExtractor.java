/*
 * Lets Jakarta Bean Validation look inside JsonNullable. Through @UnwrapByDefault, constraints on
 * the property are checked against its wrapped value, which the shared helper hands to the
 * receiver.
 */
package org.openapitools.jackson.nullable;

import jakarta.validation.valueextraction.ExtractedValue;
import jakarta.validation.valueextraction.UnwrapByDefault;
import jakarta.validation.valueextraction.ValueExtractor;

@UnwrapByDefault
@SuppressWarnings("rawtypes")
public class JsonNullableJakartaValueExtractor implements ValueExtractor<JsonNullable<@ExtractedValue ?>> {
    @Override
    public void extractValues(final JsonNullable<?> originalValue, final ValueReceiver receiver) {
        JsonNullableValueExtractorHelper.extractValues(originalValue, receiver::value);
    }
}
