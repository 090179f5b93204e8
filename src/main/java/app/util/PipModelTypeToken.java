/*
 * Gson TypeToken for PIPModel, used to give Gson a Type to deserialize into.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.PIPModel;

public final class PipModelTypeToken extends TypeToken<PIPModel> {}
