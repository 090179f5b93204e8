/*
 * Dispatches clicks on AmsEnterMessage controls by kind code. Kinds 0, 1 and 2 call n(), p(false,
 * null) and o(false, null) on the view. Kind 3 plays the path held in w0 through the app-wide
 * connection holder reached via AppContainer. Any other kind queues a DispatchTask with code 3 on
 * the view's recorderExecutor.
 */
package app.ui.listeners;

import android.view.View;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import dispatch.DispatchTask;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;

public final class AmsEnterMessageClickListener implements View.OnClickListener {
    public final int kind;
    public final AmsEnterMessage enterMessage;

    public AmsEnterMessageClickListener(AmsEnterMessage enterMessage, int kind) {
        this.kind = kind;
        this.enterMessage = enterMessage;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                int i = AmsEnterMessage.A0;
                enterMessage.n();
                return;
            case 1:
                int i2 = AmsEnterMessage.A0;
                enterMessage.p(false, null);
                return;
            case 2:
                int i3 = AmsEnterMessage.A0;
                enterMessage.o(false, null);
                return;
            case 3:
                AmsEnterMessage amsEnterMessage = enterMessage;
                // Playback only starts when x0 is 2 or 4 and w0 is neither null nor empty; in
                // every other state the click does nothing.
                int state = amsEnterMessage.x0;
                // Play back the recorded voice message when one is available
                if ((state == 2 || state == 4) && !TextUtils.isEmpty(amsEnterMessage.w0)) {
                    ((AppComponent) AppContainer.getInstance().component).connectionHolder.stopPlayback();
                    ((AppComponent) AppContainer.getInstance().component).connectionHolder.play(amsEnterMessage.w0, "AmsEnterMessage", new RecordingPlaybackListener(amsEnterMessage));
                }
                return;
            default:
                AmsEnterMessage amsEnterMessage2 = enterMessage;
                int i5 = AmsEnterMessage.A0;
                ExecutorService handler = amsEnterMessage2.recorderExecutor;
                // When recorderExecutor is null the click is silently ignored.
                if (handler != null) {
                    DispatchTask task = new DispatchTask(3, amsEnterMessage2);
                    handler.submit(task);
                    return;
                }
                return;
        }
    }
}
