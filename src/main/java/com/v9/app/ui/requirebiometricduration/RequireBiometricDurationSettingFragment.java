/*
 * Lists every RequireBiometricDurationType as a radio row and marks the one equal to the view
 * model's stored duration. Each row carries a LambdaDispatcher built with its own type. Nothing is
 * observed, so rows change only when loadDurationOptions runs again, which updateSelection does by
 * rebuilding the whole list.
 */
package com.v9.app.ui.requirebiometricduration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import app.common.base.BaseFragment;

import biometric.RequireBiometricDurationViewModel;

import com.v9.app.domain.type.RequireBiometricDurationType;
import com.selvenia.v9.R;

import app.databinding2.RecyclerBaseBinding;

import settings.SettingRowClickListener;

import java.util.ArrayList;

import app.ui.lambda.LambdaDispatcher;

import settings.RadioState;
import settings.SettingRowItem;

public final class RequireBiometricDurationSettingFragment
        extends BaseFragment<RequireBiometricDurationViewModel, RecyclerBaseBinding> {

    public final GroupieAdapter adapter = new GroupieAdapter();

    @Override
    public void setupViews() {
        RecyclerBaseBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rv = binding.recyclerView;

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rv.getContext());
            rv.setLayoutManager(layoutManager);
            // With no item animator, rebuilt rows switch their radio state without a change
            // animation.
            rv.setItemAnimator(null);

            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new SettingRowClickListener());
        }

        // Runs even without a binding, filling the adapter whether or not it is attached.
        loadDurationOptions();
    }

    @Override
    public void setupObservers() {
    }

    /**
     * Builds one section with a row per enum value in declaration order. The radio test compares
     * by identity, so at most one row is on; if the stored duration is null or matches none, no
     * row is on. With three values, the adapter ends up holding one section of three rows.
     */
    public void loadDurationOptions() {
        ArrayList items = new ArrayList<>();
        Section marketLineStore = new Section();
        RequireBiometricDurationType[] durations = RequireBiometricDurationType.values();

        ArrayList list2 = new ArrayList(durations.length);
        for (RequireBiometricDurationType type : durations) {
            list2.add(new SettingRowItem(
                    type.getTitleRes(),
                    null,
                    new RadioState(
                            getViewModel().getRequireBiometricDuration() == type
                    ),
                    new LambdaDispatcher(this, 24, type)
            ));
        }
        // The section's rows are replaced and then the adapter's whole content is replaced with
        // this single section, so calling again swaps the rows instead of appending them.
        marketLineStore.update(list2);
        items.add(marketLineStore);
        adapter.update(items);
    }

    /** Rebuilds the rows after a choice, so the radio follows the stored duration. */
    public void updateSelection() {
        loadDurationOptions();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_general_setting;
    }

    @Override
    public Integer getAppBarTitle() {
        return R.string.setting_require_face_id;
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }
}
