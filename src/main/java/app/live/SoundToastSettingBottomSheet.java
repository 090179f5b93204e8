package app.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selvenia.v9.R;

import kotlin.jvm.functions.Function1;

/**
 * The goal-update card's sound/toast setting sheet (n8sbk_dialog_sound_toast_setting), opened by
 * the card's setting button (TaskWrapper kind 4) with the overlay's push-toggle callback.
 */
public final class SoundToastSettingBottomSheet extends BottomSheetDialogFragment {
    /** Told the new push state when a row toggles it; may be null (GoalState never sets it). */
    public final Function1 onPushToggled;

    public SoundToastSettingBottomSheet(Function1 onPushToggled) {
        this.onPushToggled = onPushToggled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.n8sbk_dialog_sound_toast_setting, container, false);
        root.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        // lost: not in the tree: which setting rows rvSetting lists and what each
        // passes to onPushToggled; the sheet shows no rows.
        return root;
    }
}
