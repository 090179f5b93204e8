package app.util;

import android.widget.EditText;

import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;

public interface JalveDorStakeBinder {
    /**
     * Binds the stake input for one order id using the given bet slip setting.
     */
    void bindStake(String orderId, EditText stakeEditText, JalveDorSetting jalveDorSetting);
}
