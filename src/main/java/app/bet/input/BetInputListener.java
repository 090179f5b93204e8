/*
 * Callback receiving typed bet text with its bet setting and source field.
 */
package app.bet.input;

import android.widget.EditText;

import com.n8.sbk.model.sbkmodel.im.BetSetting;

public interface BetInputListener {
    void onBetInput(final String input, final BetSetting betSetting, final EditText editText);
}
