package app.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selvenia.v9.R;
import com.xwray.groupie.GroupieAdapter;

import app.koin.AppGlobals;
import app.setting2.SettingRowItem;
import app.setting2.SwitchOption;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The goal-update card's sound/toast setting sheet (n8sbk_dialog_sound_toast_setting), opened by
 * the card's setting button (TaskWrapper kind 4) with the overlay's push-toggle callback. Its rows
 * are the IM settings' push and sound switches on the same preferences (ChatRepository).
 */
public final class SoundToastSettingBottomSheet extends BottomSheetDialogFragment {
    /** Told the new push state when a row toggles it; may be null (GoalState never sets it). */
    public final Function1 onPushToggled;

    public final GroupieAdapter adapter = new GroupieAdapter();

    public SoundToastSettingBottomSheet(Function1 onPushToggled) {
        this.onPushToggled = onPushToggled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.n8sbk_dialog_sound_toast_setting, container, false);
        root.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        RecyclerView list = root.findViewById(R.id.rvSetting);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // a row's click gives its listener the row's option, as on the IM settings screen
        adapter.setOnItemClickListener((item, clicked) -> ((SettingRowItem) item).listener.invoke(((SettingRowItem) item).option));
        refreshRows();
        return root;
    }

    /**
     * The push row (turning push off turns sound off too, as the IM settings' push row does) and the sound row, from
     * the stored values.
     */
    public void refreshRows() {
        ChatRepository settings = (ChatRepository) AppGlobals.tertiaryLazy.getValue();
        adapter.update(Arrays.asList(
                new SettingRowItem(R.string.n8sbk_setting_push, null, new SwitchOption(settings.isEnabled()), option -> {
                    boolean on = !settings.isEnabled();
                    settings.prefs.putBoolean("pushToggle", on);
                    settings.prefs.putBoolean("soundToggle", on);
                    if (onPushToggled != null) onPushToggled.invoke(on);
                    refreshRows();
                    return Unit.INSTANCE;
                }),
                new SettingRowItem(R.string.n8sbk_setting_sound, null, new SwitchOption(settings.isSoundOn()), option -> {
                    settings.prefs.putBoolean("soundToggle", !settings.isSoundOn());
                    refreshRows();
                    return Unit.INSTANCE;
                })));
    }
}
