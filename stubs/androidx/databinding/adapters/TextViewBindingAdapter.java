// Stand-in for androidx.databinding's runtime (databinding-runtime is not on Maven Central): TextViewBindingAdapter.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** The android:text binding of TextView. */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same characters, so that a rebind does not
     * move the cursor or restart a text watcher for nothing. Null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return;
            }
        } else if (text != null && old != null && text.length() == old.length()
                && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
