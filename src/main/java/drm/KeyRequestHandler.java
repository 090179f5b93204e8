/*
 * Runs provisioning and key requests on the looper it is given, then hands each result to the
 * session's response handler. handleMessage calls the session callback for message.what 0
 * (provisioning) or 1 (key). On a RequestException it asks retryRequest whether to re-post a
 * delayed copy instead of reporting the failure. The released flag is read under the handler's own
 * lock, and once it is set nothing is re-posted or delivered.
 */
package drm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import app.sbk.util2.OddsFormatter;

import errors.UnexpectedException;

import java.io.FileNotFoundException;
import java.io.IOException;

import logging.Logger;

import player.ParseFailureException;

import source.LoadEventInfo;

import upstream.DataSourceException;
import upstream.LoadErrorException;
import upstream.ResponseCodeException;

public final class KeyRequestHandler extends Handler {
    public final DrmSession session;
    // guarded by(this)
    public boolean released;

    public KeyRequestHandler(DrmSession drmSession, Looper looper) {
        super(looper);
        session = drmSession;
    }

    /**
     * Returns true only after a delayed copy of the message was posted; false means the caller
     * must deliver the failure itself.
     */
    public final boolean retryRequest(Message message, RequestException requestException) {
        RequestInfo requestInfo = (RequestInfo) message.obj;
        if (!requestInfo.isRetryable) {
            return false;
        }
        requestInfo.retryCount++;
        // The count is raised before the check, so a limit of 3 permits retries 1, 2 and 3 and
        // rejects the fourth.
        if (requestInfo.retryCount > this.session.errorPolicy.getHeaderSize(3)) {
            return false;
        }
        long c;
        Object sharedState = LoadEventInfo.sharedState;
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        Throwable cause;
        if (requestException.getCause() instanceof IOException) {
            cause = (IOException) requestException.getCause();
        } else {
            cause = new UnexpectedException(requestException.getCause());
        }
        OddsFormatter policy = this.session.errorPolicy;
        int i = requestInfo.retryCount;
        policy.getClass();
        // The large negative value is a sentinel meaning no retry, checked just below; these cause
        // types always get it.
        if (cause instanceof ParseFailureException || (cause instanceof FileNotFoundException) || (cause instanceof ResponseCodeException) || (cause instanceof LoadErrorException)) {
            c = -9223372036854775807L;
        } else {
            int reasonBase = DataSourceException.defaultReason;
            // Reason code 2008 anywhere in the cause chain is not retried.
            boolean found = false;
            while (cause != null) {
                if (cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008) {
                    found = true;
                    break;
                }
                cause = cause.getCause();
            }
            if (!found) {
                // Linear back-off capped at 5 s: retry 1 waits 0 ms, retry 3 waits 2000 ms, and
                // retry 6 and later wait 5000 ms.
                c = Math.min((long) ((i - 1) * 1000), 5000);
            } else {
                c = -9223372036854775807L;
            }
        }
        if (c == -9223372036854775807L) {
            return false;
        }
        synchronized (this) {
            if (this.released) {
                return false;
            }
            // Message.obtain copies the message because the looper recycles the original once
            // handleMessage returns.
            sendMessageDelayed(Message.obtain(message), c);
            return true;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        RequestInfo requestInfo = (RequestInfo) message.obj;
        Object response;
        try {
            int i = message.what;
            if (i == 0) {
                response = this.session.callback.executeProvisionRequest((BetStatusChecker) requestInfo.payload);
            } else if (i == 1) {
                DrmSession drmSession = this.session;
                response = drmSession.callback.executeKeyRequest(drmSession.uuid, (LeagueAdapter) requestInfo.payload);
            } else {
                // Any other what value lands in the generic catch below and is delivered as the
                // response.
                throw new RuntimeException();
            }
        } catch (RequestException e) {
            response = e;
            // A scheduled retry returns early, so the session sees only the final outcome of a
            // request.
            if (retryRequest(message, e)) {
                return;
            }
        } catch (Exception e2) {
            Logger.warn("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", e2);
            response = e2;
        }
        this.session.errorPolicy.getClass();
        synchronized (this) {
            if (!this.released) {
                this.session.responseHandler.obtainMessage(message.what, Pair.create(requestInfo.payload, response)).sendToTarget();
            }
        }
    }
}
