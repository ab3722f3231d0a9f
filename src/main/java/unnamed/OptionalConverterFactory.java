/*
 * Supplies response-body converters only for Optional types, building each one from the converter
 * that Retrofit finds next for the element type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends ConverterFactory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (PremiumChecks.getRawType(type) != Optional.class) {
            // Returning null declines any type whose raw class is not Optional.
            return null;
        }
        // Optional<String> asks for a String converter, while a raw Optional with no type argument
        // fails the ParameterizedType cast.
        return new ModuleFactory(retrofit.nextResponseBodyConverter(PremiumChecks.getParameterUpperBound(0, (ParameterizedType) type), annotationArr), 27);
    }
}
