/*
 * Gson TypeToken subclass that captures the generic type List<? extends String> at runtime.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
