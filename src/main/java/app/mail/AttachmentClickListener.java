/*
 * Handles clicks on the mail details screen, choosing its behavior from the action code given at
 * construction. Action 0 warns when the attachment limit is reached, and otherwise opens the
 * attachment picker for the free slots. Any other code shows the fragment's message-closed alert.
 * Everything read on click comes from the fragment and its view model.
 */
package app.mail;

import android.view.View;

import app.popup.AttachmentPicker;

import com.v9.app.MainActivity;
import com.v9.app.ui.messages.MailDetailsFragment;
import com.selvenia.v9.R;

import java.util.List;

import app.util.Alerts;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 adds an attachment, and any other value shows the
     * closed-message alert.
     */
    public final int action;
    public final MailDetailsFragment fragment;

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MailDetailsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultTab = MailDetailsFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getAttachments treats a missing list as empty. With maxLines 5 and 5
                // attachments, the alert is shown and the picker is never opened, while 3
                // attachments give the picker a limit of 2.
                if (fragment.getViewModel().getAttachments().size() >= fragment.maxLines) {
                    String message = fragment.getResources().getString(R.string.alert_max_attachment_desc);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…lert_max_attachment_desc)");
                    String title = fragment.getResources().getString(R.string.alert_max_attachment);
                    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.alert_max_attachment)");
                    Alerts.showAlertDialog(fragment, message, title, null, null, null, null, true);
                    return;
                }
                MainActivity act = fragment.mainActivity();
                // mainActivity may return null, so the flag is cleared only when an activity
                // exists.
                if (act != null) {
                    act.hasResumed = false;
                }
                List attachmentsList = (List) fragment.getViewModel().attachmentsLive.getValue();
                // Only the remaining free attachment slots may be picked
                AttachmentPicker.showPickerDialog(fragment.backPressHandler, fragment.maxLines - (attachmentsList != null ? attachmentsList.size() : 0));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MailDetailsFragment.showMessageClosedAlert(fragment);
                return;
            }
        }
    }

    public AttachmentClickListener(MailDetailsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
