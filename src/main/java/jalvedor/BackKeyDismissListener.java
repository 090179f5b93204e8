/*
 * Reports the release of the back key as handled for a dialog: every mode runs the same test, so
 * onKey returns true only for KEYCODE_BACK with ACTION_UP, and the dialog's own back handling
 * never receives that release; the back press itself and every other key return false and pass on.
 */
package jalvedor;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    /**
     * Selects a switch branch; all three branches give the same result, so any value behaves
     * alike.
     */
    public final int mode;

    public BackKeyDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "event");
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    z = true;
                }
                return z;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "event");
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    z = true;
                }
                return z;
            default:
                int i3 = JalveDorResultDialog.ZERO_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "event");
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    z = true;
                }
                return z;
        }
    }
}
