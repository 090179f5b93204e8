/*
 * Gson type token for deserializing a list of GeneralBetOptionData values.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;

import java.util.List;

public final class GeneralBetOptionListToken extends TypeToken<List<? extends GeneralBetOptionData>> {

}
