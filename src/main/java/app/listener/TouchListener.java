package app.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * A merged touch listener (kind, target). Its one caller, kind 3, is the KF chat's message list (app.kefu.
 * ChatPanelBinder, target the V9KFChatActivity that keeps the chat's panel and list): what it did on a touch is lost:
 * not in the tree; the touch goes on to the list.
 */
public final class TouchListener implements View.OnTouchListener {
    private final int kind;
    private final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
