/*
 * Gson type for Map<Integer, List<? extends Event>>, kept by subclassing.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.im.Event;

import java.util.List;
import java.util.Map;

public final class EventMapTypeToken extends TypeToken<Map<Integer, List<? extends Event>>> {}
