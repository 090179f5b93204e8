package app.jalvedor.ui;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.velderio.ui.SportBookLobbyAction;
import com.n8.sbk.utils.SegmentController;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

/**
 * Keeps one button of a {@link SegmentController} checked: checking a button unchecks the others and
 * restyles them all, and tells the controller's listener; unchecking the checked button by a tap checks it again.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SegmentController controller;

    public CheckedChangeListener(SegmentController controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int index = controller.buttons.indexOf(button);
        if (isChecked) {
            controller.setSelectedIndex(index);
            // the segment's listener is the lobby: it resets for the chosen segment (SportBookLobbyAction kind 0, built
            // by no other line)
            if (controller.listener != null) {
                new SportBookLobbyAction((SportBookLobbyFragment) controller.listener, controller, index).invoke();
            }
        } else if (controller.getSelectedIndex() == -1) {
            button.setOnCheckedChangeListener(null);
            button.setChecked(true);
            button.setOnCheckedChangeListener(this);
            controller.applyStyle((ToggleButton) button);
        }
    }
}
