/*
 * Handles clicks on the compose screen, with the kind given at construction choosing the
 * behaviour. Kind 0 either opens the attachment picker or, once the limit is reached, shows an
 * alert. Any other kind asks the fragment to confirm discarding. The attachment count comes from
 * the view model's attachmentsState, which is treated as empty while it holds null.
 */
package app.compose;

import android.view.View;

import app.popup.AttachmentPicker;

import com.v9.app.MainActivity;
import com.v9.app.ui.messages.compose.ComposeMailFragment;
import com.selvenia.v9.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.util.Alerts;

public final class ComposeClickListener implements View.OnClickListener {
    public final int kind;
    public final ComposeMailFragment fragment;
    public ComposeClickListener(ComposeMailFragment composeMailFragment, int kind) {
        this.kind = kind;
        this.fragment = composeMailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        ComposeMailFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int defaultTab = ComposeMailFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List list = (List) fragment.getViewModel().attachmentsState.getValue();
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                int size = list.size();
                int maxAttachments = fragment.lineLimit;
                // Example: with lineLimit 3, three attachments bring up the alert, while one
                // attachment opens the picker allowing 2 more.
                if (size >= maxAttachments) {
                    String string = fragment.getResources().getString(R.string.alert_max_attachment_desc);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026lert_max_attachment_desc)");
                    String string2 = fragment.getResources().getString(R.string.alert_max_attachment);
                    Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.alert_max_attachment)");
                    Alerts.showAlertDialog(fragment, string, string2, null, null, null, null, true);
                } else {
                    // hasResumed is cleared on the activity before the picker opens; this step is
                    // skipped when mainActivity returns null.
                    MainActivity mainActivity = fragment.mainActivity();
                    if (mainActivity != null) {
                        mainActivity.hasResumed = false;
                    }
                    // The list is read a second time instead of reusing size, and a null value
                    // counts as zero attachments.
                    List list2 = (List) fragment.getViewModel().attachmentsState.getValue();
                    // Only allow picking as many files as there are free attachment slots
                    int remaining = maxAttachments - (list2 == null ? 0 : list2.size());
                    AttachmentPicker.showPickerDialog(fragment.backPressHandler, remaining);
                }
                return;
            }
            default: {
                int defaultTab = ComposeMailFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.confirmDiscard();
                return;
            }
        }
    }
}
