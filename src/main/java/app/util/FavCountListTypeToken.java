/*
 * Gson TypeToken subclass that keeps List<? extends GeneralFavCount> past erasure.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;

import java.util.List;

public final class FavCountListTypeToken extends TypeToken<List<? extends GeneralFavCount>> {}
