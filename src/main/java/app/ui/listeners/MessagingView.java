/*
 * Contract for a view that can be reset, refreshed, show an error and take a click listener.
 */
package app.ui.listeners;

import android.view.View;

public interface MessagingView {
    void reset();

    void refresh();

    void showError(int message, String title);

    void setOnClickListener(View.OnClickListener listener);
}
