/*
 * Supplies Retrofit converters chosen by kind. Kind 0 maps RequestBody subtypes, and ResponseBody,
 * Void and (when enabled) ContextHolder responses, to shared converter instances. Any other kind
 * handles only Optional responses, by wrapping the converter Retrofit finds for the inner type.
 * Returning null tells Retrofit this factory declines the type, so Retrofit moves on to its next
 * factory.
 */
package unnamed;

import j$.util.Optional;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

// Kind 0: built-in request and response body converters; other kinds: Optional unwrapping.
public final class BodyConverterFactory extends Converter.Factory {
    public final int kind;

    public BodyConverterFactory(final int n) {
        super();
        this.kind = n;
    }

    @Override
    public Converter a(final Type type) {
        switch (kind) {
            case 0:
                // Matches on the raw type, so any RequestBody subclass, including parameterized
                // forms, gets the shared request converter.
                return RequestBody.class.isAssignableFrom(ImageSizing.getRawType(type)) ? PartCallback.requestConverter : null;
            default:
                return super.a(type);
        }
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        switch (kind) {
            case 0:
                if (type == ResponseBody.class) {
                    if (ImageSizing.isAnnotationPresent(annotations, Streaming.class)) return SpanCheckLegacy.streamingConverter;
                    return AppHelper.RESPONSE_COPIER;
                } else if (type == Void.class) {
                    return AppHelper.PASS_THROUGH;
                } else if (ImageSizing.hasContextSupport && type == ContextHolder.class) {
                    return ShareReporter.contextConverter;
                } else {
                    return null;
                }
            default:
                if (ImageSizing.getRawType(type) != Optional.class) {
                    return null;
                }
                // Asks Retrofit for a converter of the first type argument, so Optional<Foo>
                // resolves the converter for Foo, which ConstantHolder then wraps.
                Converter delegate = retrofit.responseBodyConverter(ImageSizing.getTypeArgument(0, (ParameterizedType) type), annotations);
                return new ConstantHolder(15, delegate);
        }
    }
}
