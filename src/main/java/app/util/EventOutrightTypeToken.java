/*
 * Gson TypeToken for EventOutright, passed where a Type is needed.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.im.EventOutright;

public final class EventOutrightTypeToken extends TypeToken<EventOutright> {}
