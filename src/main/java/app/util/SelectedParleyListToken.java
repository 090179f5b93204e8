/*
 * Gson type token for deserializing a list of SelectedParley values.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;

import java.util.List;

public final class SelectedParleyListToken extends TypeToken<List<? extends SelectedParley>> {

}
