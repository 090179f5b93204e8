/*
 * Shows maintenance details on a language screen. setMaintenance stores a Maintenance object in
 * the fragment arguments, and setupViews reads it back, sets the backgrounds, reveals the
 * empty-view include and fills its caption. A maintenance whose type matches the scheduled value,
 * compared without regard to case, gets its start and end times shown as a range, and any other
 * type hides the caption.
 */
package com.v9.app.common.ui.maintenance;

import android.os.Bundle;
import android.view.View;

import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.base.Maintenance;
import com.v9.app.domain.type.MaintenanceType;
import com.selvenia.v9.R;

import kotlin.text.StringsKt;

import app.databinding2.CaptionBaseBinding;
import app.databinding2.ListScreenBinding;

import app.languagepicker.BaseLanguageFragment;

import app.language2.LanguageSettingUseCase;

import app.sbk.util.SbkUtils;

public final class MaintenanceFragment extends BaseLanguageFragment<LanguageSettingUseCase> {
    /**
     * Refilled from the arguments on each setupViews call; null when there are no arguments or no
     * parcel under the key.
     */
    private Maintenance maintenance;

    @Override
    public boolean isVisibleLanguagePicker() {
        return true;
    }

    @Override
    public boolean isVisibleSocialContactUs() {
        return true;
    }

    /**
     * Storing the value in the arguments bundle lets it survive fragment recreation; call this
     * before the fragment is added, because setArguments is refused once the fragment's state is
     * saved.
     */
    public final void setMaintenance(Maintenance maintenance) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MaintenanceBundle", maintenance);
        setArguments(bundle);
    }

    @Override
    public void setupObservers() {
        super.setupObservers();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setBlogIconVisibility(false);
        Bundle arguments = getArguments();
        this.maintenance = arguments != null ? (Maintenance) arguments.getParcelable("MaintenanceBundle") : null;
        updateBackground(R.drawable.bg_splash_maintenance, R.drawable.bg_bottom_no_maintenance);
        ListScreenBinding binding = getBinding();
        if (binding != null) {
            CaptionBaseBinding captionBaseBinding = binding.emptyView;
            if (captionBaseBinding != null) {
                View root = captionBaseBinding.getRoot();
                root.setVisibility(View.VISIBLE);
                Maintenance maintenance = this.maintenance;
                // With no maintenance data the empty view stays visible, but the caption keeps
                // whatever text the layout gives it.
                if (maintenance == null) {
                    return;
                }
                boolean isScheduled = StringsKt.equals(maintenance.getType(), MaintenanceType.Scheduled.getValue(), true);
                V9TextView v9TextView = captionBaseBinding.captionView;
                if (isScheduled) {
                    v9TextView.setText(SbkUtils.formatDateString(maintenance.getStartTime(), false, true, false, 28) + " - " + SbkUtils.formatDateString(maintenance.getEndTime(), false, true, false, 28));
                } else {
                    // Gone rather than invisible, so the caption takes no space.
                    v9TextView.setVisibility(View.GONE);
                }
            }
        }
    }
}
