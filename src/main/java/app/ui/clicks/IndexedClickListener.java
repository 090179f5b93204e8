/*
 * Runs one of several fixed click actions, chosen by the id passed at construction, so one
 * listener class serves many views. Most ids only trigger UiHelper's click feedback. Id 2 also
 * shows a toast whose text comes from the shared ToastManager's activity, and any id outside 0 to
 * 18 dismisses the hero banner popup.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.View;

import com.selvenia.v9.R;

import app.util.ToastManager;
import app.util.UiHelper;
import analytics.AppHelper;
import app.ui.support.HeroBannerPopup;

/** Click listener whose action is chosen by index. */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always runs the same branch.
     */
    public final int id;

    /**
     * There is no range check: any int is accepted, and values not listed fall to the default
     * branch.
     */
    public IndexedClickListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 do nothing; 2 gives the click feedback and shows a toast; 3 to 18 only give the click feedback.
        switch (this.id) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                // uiHelper is only passed to showToast as its first argument.
                UiHelper uiHelper = UiHelper.INSTANCE;
                UiHelper.performClickFeedback();
                // The shared instance may be null, and so may its activity; either case leaves the
                // message null.
                ToastManager toastManager = AppHelper.getSharedInstance();
                Context context;
                String message;
                if (toastManager != null && (context = toastManager.activity) != null) {
                    message = context.getString(R.string.n8sbk_not_open_parlay);
                } else {
                    message = null;
                }
                // Called with the message whether or not a string was found.
                UiHelper.showToast(uiHelper, message, 3, 48);
                return;
            }
            case 3: {
                UiHelper.performClickFeedback();
                return;
            }
            case 4: {
                UiHelper.performClickFeedback();
                return;
            }
            case 5: {
                UiHelper.performClickFeedback();
                return;
            }
            case 6: {
                UiHelper.performClickFeedback();
                return;
            }
            case 7: {
                UiHelper.performClickFeedback();
                return;
            }
            case 8: {
                UiHelper.performClickFeedback();
                return;
            }
            case 9: {
                UiHelper.performClickFeedback();
                return;
            }
            case 10: {
                UiHelper.performClickFeedback();
                return;
            }
            case 11: {
                UiHelper.performClickFeedback();
                return;
            }
            case 12: {
                UiHelper.performClickFeedback();
                return;
            }
            case 13: {
                UiHelper.performClickFeedback();
                return;
            }
            case 14: {
                UiHelper.performClickFeedback();
                return;
            }
            case 15: {
                UiHelper.performClickFeedback();
                return;
            }
            case 16: {
                UiHelper.performClickFeedback();
                return;
            }
            case 17: {
                UiHelper.performClickFeedback();
                return;
            }
            case 18: {
                UiHelper.performClickFeedback();
                return;
            }
            // Catches every id above 18 and every negative id, so for example 19 or -1 dismisses
            // the popup without click feedback.
            default:
                HeroBannerPopup.dismiss();
                return;
        }
    }
}
