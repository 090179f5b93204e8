/*
 * Supplies a response converter only for Optional types, wrapping in a Logger the converter
 * dataSource resolves for the payload type; any other type gets null.
 */
package converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import app.util3.LiveDataExtensions;
import view.Logger;

public final class OptionalConverterFactory extends JalveDorAdapter {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final CallbackAdapter responseBodyConverter(Type type, Annotation[] annotations, DataSource dataSource) {
        if (LiveDataExtensions.getRawType(type) != Optional.class) {
            return null;
        }
        // For Optional<User> argument 0 is User; the cast requires a parameterized Optional.
        Type payloadType = LiveDataExtensions.getParameterType(0, (ParameterizedType) type);
        return new Logger(9, dataSource.responseConverter(payloadType, annotations));
    }
}
