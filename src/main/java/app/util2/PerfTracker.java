/*
 * Runs a background HandlerThread that accepts runnables and messages, and starts itself from its
 * constructor. Its handler exists only after the looper is prepared on the new thread. Every post
 * and removal method therefore waits on a one-shot latch released in onLooperPrepared, and callers
 * arriving earlier block until the thread is ready. Exceptions, including interruption while
 * waiting, are logged under a tag built from the thread name instead of being thrown. When an idle
 * callback is given, the tracker also registers itself as an idle handler on its own queue.
 */
package app.util2;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import app.dialog.PerfHandler;
import app.dispatch.IdleCallback;
import logging.Logger;

import java.util.concurrent.CountDownLatch;

public class PerfTracker extends HandlerThread implements MessageQueue.IdleHandler {
    public MessageHandler messageHandler;
    public final CountDownLatch readyLatch;
    public final IdleCallback idleCallback;
    /**
     * Written once on the looper thread and read by caller threads only after the latch opens.
     */
    public volatile PerfHandler handler = null;

    public PerfTracker(String name) {
        this(name, 0, null);
    }

    public PerfTracker(String name, int priority, IdleCallback idleCallback) {
        super(name, priority);
        this.readyLatch = new CountDownLatch(1);
        // Until the owner sets its own, messages are dropped.
        this.messageHandler = message -> { };
        this.idleCallback = idleCallback;
        // The fields are assigned before start(), so the new thread sees them; the thread begins
        // running before any subclass constructor finishes.
        start();
    }

    public final void cancelMessages(int what) {
        try {
            this.readyLatch.await();
            if (this.handler.hasMessages(what)) {
                this.handler.removeMessages(what);
            }
        } catch (Exception e) {
            String tag = "DispatchQueue" + getName();
            Logger.error(tag, 6, "Handler is not ready", e);
        }
    }

    public final void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        try {
            this.readyLatch.await();
            this.handler.postDelayed(runnable, delayMillis);
        } catch (Exception e) {
            String tag = "DispatchQueue" + getName();
            Logger.error(tag, 4, "Handler is not ready", e);
        }
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        IdleCallback idleCallback = this.idleCallback;
        if (idleCallback == null) {
            return false;
        }
        idleCallback.getClass();
        return true;
    }

    public final void removeCallbacks(Runnable runnable) {
        try {
            this.readyLatch.await();
            this.handler.removeCallbacks(runnable);
        } catch (Exception e) {
            String tag = "DispatchQueue" + getName();
            Logger.error(tag, 5, "Handler is not ready", e);
        }
    }

    public final void sendMessageDelayed(Message message, int delayMillis) {
        try {
            this.readyLatch.await();
            this.handler.sendMessageDelayed(message, delayMillis);
        } catch (Exception e) {
            String tag = "DispatchQueue" + getName();
            Logger.error(tag, 3, "Handler is not ready", e);
        }
    }

    @Override // android.os.HandlerThread
    public final void onLooperPrepared() {
        if (this.idleCallback != null) {
            Looper.myQueue().addIdleHandler(this);
        }
        this.handler = new PerfHandler(getLooper(), this);
        // The latch is released only after the handler is assigned, so a caller that passes await
        // never sees a null handler.
        this.readyLatch.countDown();
    }
}
