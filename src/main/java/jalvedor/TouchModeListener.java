package jalvedor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.popup.AutoLogout;
import app.ui.support.HeroBannerPopup;
import com.v9.app.common.view.V9InputView;

/**
 * Touch listener whose behaviour depends on mode; it always returns false, so the view still
 * receives the event.
 */
public final class TouchModeListener implements View.OnTouchListener {
    public final int mode;

    public TouchModeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (mode) {
            case 0:
                int state;
                return false;
            case 1:
                return false;
            case 2:
                PopupWindow bannerPopup = HeroBannerPopup.popupWindow;
                // Each new touch on the banner restarts the auto-logout timer.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    AutoLogout.startAutoLogout(null);
                }
                return false;
            case 3:
                bannerPopup = HeroBannerPopup.popupWindow;
                // Dragging the banner pauses it.
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    HeroBannerPopup.paused = true;
                }
                return false;
            case 4:
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    AutoLogout.startAutoLogout(null);
                }
                return false;
            default:
                state = V9InputView.DEFAULT_INDEX;
                // Stops parents such as scroll containers from taking the gesture; the request is
                // released on ACTION_UP. A cancelled gesture does not release it
                // here.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
        }
    }
}
