/*
 * Replaces plain clicks with a touch listener that tracks the pressed state by hand and fires
 * onClick at most once per debounce window. The time of the last accepted click is kept both in
 * lastClickTime and in the watched view's tag, so a new listener built for the same view continues
 * the same window. An optional clickFilter sees the view after that time is stored and can stop
 * both onClick and performClick.
 */
package app.ui.support;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * 带防抖的触摸点击：debounceMs 内的触摸被忽略，抬起时把点击时间写入 view 的 tag，
 * clickFilter 返回 true 时拦截点击，否则回调 onClick。
 */
public final class DebouncedTouchListener implements View.OnTouchListener {
    public final View view;

    public final Function1 clickFilter;

    public final Function1 onClick;

    public final int debounceMs;

    public long lastClickTime;

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Every path returns true, so the event is always consumed and the view's own touch
        // handling never sees it. Clicks reach the view only through performClick below.
        if (event == null) return true;
        if (v == null) return true;
        final long now = System.currentTimeMillis();

        // Any event within debounceMs of the last click is dropped, including a DOWN. For example,
        // with debounceMs 500 and a click at t=1000, touches up to t=1500 are ignored.
        if (now - lastClickTime <= debounceMs) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setPressed(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // getX and getY are relative to the view, so adding left and top moves them into
                // the parent coordinates that getLeft to getBottom use. Dragging the finger off
                // the view clears the press, so the following UP does not count as a click.
                final float touchX = event.getX() + v.getLeft();
                final float touchY = event.getY() + v.getTop();
                final boolean isOutside =
                        touchX < v.getLeft() || touchX > v.getRight() || touchY < v.getTop() || touchY > v.getBottom();
                if (isOutside) {
                    v.setPressed(false);
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                v.setPressed(false);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only an UP whose DOWN is still pressed inside the view counts as a click.
                if (!v.isPressed()) {
                    return true;
                }
                v.setPressed(false);
                lastClickTime = now;
                // Storing the time on the view shares the debounce with any listener created for
                // this view later; see the constructor.
                view.setTag(now);
                final Function1 clickFilter = this.clickFilter;
                // A true filter result stops the click after the time has been stored, so a
                // blocked tap still starts the debounce window.
                if (clickFilter != null && (Boolean) clickFilter.invoke(view)) {
                    return true;
                }
                onClick.invoke(view);
                v.performClick();
                break;
            }
            default: {
                return true;
            }
        }
        return true;
    }

    public DebouncedTouchListener(
                                  final int debounceMs,
                                  final View view,
                                  final Function1 clickFilter,
                                  final Function1 onClick) {
        this.view = view;
        this.clickFilter = clickFilter;
        this.onClick = onClick;
        this.debounceMs = debounceMs;

        // A Long tag left by an earlier click seeds lastClickTime. Any other tag, or no tag,
        // starts from 0, which lets the first touch through.
        final Object tag = view.getTag();
        final Long tagLong = tag instanceof Long ? (Long) tag : null;
        lastClickTime = tagLong != null ? tagLong : 0L;
    }
}
