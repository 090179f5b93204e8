/*
 * Picks fixed converters for request and response bodies by type and returns null for every other
 * type. Request types get RequestBodyIdentity only when they are RequestBody subtypes. Responses
 * map ResponseBody, Void and Kotlin's Unit to fixed instances, and kotlinAvailable remembers
 * whether Unit can be referenced at all.
 */
package converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.util3.LiveDataExtensions;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.sbk.util2.OddsFormatter;
import http.StreamingResponse;
import kotlin.Unit;

public final class ResponseConverterFactory extends JalveDorAdapter {
    public boolean kotlinAvailable = true;

    @Override
    public final CallbackAdapter requestBodyConverter(Type type) {
        if (RequestBody.class.isAssignableFrom(LiveDataExtensions.getRawType(type))) {
            return shared.RequestBodyIdentity.INSTANCE;
        }
        return null;
    }

    @Override
    public final CallbackAdapter responseBodyConverter(Type type, Annotation[] annotations, DataSource dataSource) {
        // Exact type comparisons, so a subclass of ResponseBody does not match; the
        // StreamingResponse annotation selects the streaming converter, otherwise
        // OddsFormatter.instanceE is used.
        if(type == ResponseBody.class) {
            return LiveDataExtensions.hasAnnotation(annotations, StreamingResponse.class)
                    ? shared.StreamingBodyConverter.INSTANCE
                    : OddsFormatter.instanceE;
        }
        if(type == Void.class) {
            return shared.VoidBodyConverter.INSTANCE;
        }
        // Referencing Unit.class throws NoClassDefFoundError when Kotlin is absent; the flag is
        // then cleared so later calls skip the check and return null.
        if(kotlinAvailable) {
            try {
                if(type == Unit.class) {
                    return shared.UnitBodyConverter.INSTANCE;
                }
            } catch(NoClassDefFoundError e) {
                // The class is missing at runtime; stop checking for it
                kotlinAvailable = false;
            }
        }
        return null;
    }
}
