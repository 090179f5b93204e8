/*
 * Gson TypeToken for GeneralOutright, passed where a Type is needed.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.GeneralOutright;

public final class GeneralOutrightTypeToken extends TypeToken<GeneralOutright> {}
