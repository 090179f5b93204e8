package app.util;

import android.widget.EditText;

import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;

public interface JalveDorStakeBinder {
    /**
     * Binds the stake text typed into the stake input using the given bet slip setting.
     */
    void bindStake(String stakeText, EditText stakeEditText, JalveDorSetting jalveDorSetting);
}
