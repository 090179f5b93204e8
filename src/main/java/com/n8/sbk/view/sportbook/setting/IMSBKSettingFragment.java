package com.n8.sbk.view.sportbook.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseSettingBinding;
import app.koin.KoinResolver;
import app.live.ChatRepository;
import app.setting2.RadioOption;
import app.setting2.SettingRowAction;
import app.setting2.SettingRowItem;
import app.setting2.SwitchOption;
import app.ui.player.BindingFragment;
import app.util.BetPreferences;
import app.util.MarketFlag;
import app.util.OddsFormat;

import com.selvenia.v9.R;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The IM sportsbook's settings (the general settings' sportsbook row): the odds format (HK, EURO, Malay), the
 * odds-change option (better or any odds) and the goal updates' push and sound switches, each row shown from its
 * stored value. A row's click runs its SettingRowAction, which stores the choice and calls refreshSettings.
 */
public final class IMSBKSettingFragment extends BindingFragment<BaseSettingBinding> {

    public static final int initMarker;

    @NotNull
    public final GroupieAdapter adapter = new GroupieAdapter();

    // KoinResolver 10 (BetPreferences) and 5 (ChatRepository) are indices no other class takes.
    @NotNull
    public final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 10));

    @NotNull
    public final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 5));

    static {
        initMarker = 0;
    }

    @NotNull
    public final BetPreferences betPreferences() {
        return (BetPreferences) this.preferences.getValue();
    }

    @NotNull
    public final ChatRepository chatRepository() {
        return (ChatRepository) this.repository.getValue();
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflateBinding(R.layout.n8sbk_imsbk_setting, inflater, container);
        BaseSettingBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseSettingBinding binding = this.binding;
        if (binding != null) {
            RecyclerView list = binding.settingList;
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setItemAnimator(null);
            list.setAdapter(this.adapter);
            // A row's click gives its listener the row's option.
            this.adapter.setOnItemClickListener((item, clicked) -> {
                if (item instanceof SettingRowItem) {
                    SettingRowItem row = (SettingRowItem) item;
                    row.listener.invoke(row.option);
                }
            });
        }
        refreshSettings();
    }

    /** Rebuilds the rows from the stored values. */
    public final void refreshSettings() {
        // SettingRowAction 3: whether an odds format is the stored one
        SettingRowAction isCurrentOdds = new SettingRowAction(this, 3);
        Section odds = new Section();
        odds.update(Arrays.asList(
                new SettingRowItem(R.string.n8sbk_setting_odds_hk, null, new RadioOption((Boolean) isCurrentOdds.invoke(OddsFormat.HK)), new SettingRowAction(this, 0)),
                new SettingRowItem(R.string.n8sbk_setting_odds_euro, null, new RadioOption((Boolean) isCurrentOdds.invoke(OddsFormat.EURO)), new SettingRowAction(this, 1)),
                new SettingRowItem(R.string.n8sbk_setting_odds_malay, null, new RadioOption((Boolean) isCurrentOdds.invoke(OddsFormat.Malay)), new SettingRowAction(this, 2))));

        int oddsChange = betPreferences().getOddsChangeOption();
        Section oddsOption = new Section();
        oddsOption.update(Arrays.asList(
                new SettingRowItem(R.string.n8sbk_setting_odds_better, null, new RadioOption(oddsChange == MarketFlag.BETTER_ODDS.id), new SettingRowAction(this, 4)),
                new SettingRowItem(R.string.n8sbk_setting_odds_any, null, new RadioOption(oddsChange == MarketFlag.ANY_ODDS.id), new SettingRowAction(this, 5))));

        // The option rows (SettingRowAction 8 and its default) are not listed: which option they set is lost
        // (ChatRepository.setOption).
        Section notification = new Section();
        notification.update(Arrays.asList(
                new SettingRowItem(R.string.n8sbk_setting_push, null, new SwitchOption(chatRepository().isEnabled()), new SettingRowAction(this, 6)),
                new SettingRowItem(R.string.n8sbk_setting_sound, null, new SwitchOption(chatRepository().isSoundOn()), new SettingRowAction(this, 7))));

        this.adapter.update(Arrays.asList(odds, oddsOption, notification));
    }
}
