/*
 * Runs one of several deferred actions, selected by kind, on an untyped target. The actions are
 * calling d() on a TickerView, throwing an exception built from a StringBuilder, flushing and
 * closing a buffered socket sink, or starting a DetailedScoreAdapter's task and raising its limit.
 * The target's runtime type must match the kind, or the cast throws ClassCastException.
 */
package ticker.text;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.robinhood.ticker.TickerView;

import java.io.IOException;

import http2.BufferedSocketSink;
import http2.DetailedScoreAdapter;

public final class TickerTask implements Runnable {
   public final int kind;
   public final Object target;

   @Override
   public final void run() {
      switch(kind) {
         case 0:
            AccelerateDecelerateInterpolator interpolator = TickerView.t;
            ((TickerView)target).d();
            break;
         case 1:
            throw new NullPointerException(((StringBuilder)target).toString());
         case 2:
            BufferedSocketSink j = (BufferedSocketSink)target;

            // Any buffered bytes are written before closing. Each step catches its own IOException
            // and reports it to the error handler, so a failed flush or close still lets the later
            // closes run.
            try {
               if (j.sink != null && j.buffer.size > 0L) {
                  j.sink.write(j.buffer, j.buffer.size);
               }
            } catch (IOException e) {
               ((DetailedScoreAdapter)j.errorHandler).onException(e);
            }

            j.buffer.getClass();

            try {
               if (j.sink != null) {
                  j.sink.close();
               }
            } catch (IOException e) {
               ((DetailedScoreAdapter)j.errorHandler).onException(e);
            }

            try {
               if (j.socket != null) {
                  j.socket.close();
               }
            } catch (IOException e) {
               ((DetailedScoreAdapter)j.errorHandler).onException(e);
            }
            break;
           default:
              ((DetailedScoreAdapter)this.target).getClass();

              ((DetailedScoreAdapter)this.target).executor.execute(((DetailedScoreAdapter)this.target).task);
              // The limit is set to Integer.MAX_VALUE and update() is called under the adapter's
              // lock, after the task has been handed to the executor.
              synchronized(((DetailedScoreAdapter)this.target).lock) {
                 ((DetailedScoreAdapter)this.target).limit = 2147483647;
                 ((DetailedScoreAdapter)this.target).update();
              }

              ((DetailedScoreAdapter)this.target).getClass();
      }
   }

   public TickerTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
