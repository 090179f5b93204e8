/*
 * A multi-purpose adapter whose behaviour depends on its single target object. Each method casts
 * target to the type it needs, so only the methods that match the target passed at construction
 * may be called; any other method throws ClassCastException. Depending on the target, it acts as a
 * UPC-A barcode writer over an EanWriter, a TaskTracker completion counter, a microphone tooltip
 * for AmsEnterMessage, a default-port lookup for a UrlEndpoint, a bounded drop-oldest log queue,
 * an upload id recorder, or an Optional-wrapping body converter. kind only affects toString.
 */
package view;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import app.connection.SocketCallback;
import app.messaging.events.AgentMessage;
import app.misc.CommonUtils2;
import app.transport.PortProvider;
import app.upload.UploadTask;

import barcode.common.BarcodeMatrix;
import barcode.oned.EanWriter;
import barcode.writer.BarcodeFormat;
import barcode.writer.BarcodeWriter;

import chat.filesharing.FileSharingManager;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;
import com.selvenia.v9.R;

import conversion.BodyConverter;

import infra.StateListener;

import log.AppLog;
import log.LogEntry;

import net.UrlEndpoint;

import results.ResultCodeUtils;

import support.ValueHolder;

import util.ConfigUtils;

import work.TaskTracker;

import java.net.URL;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.Optional;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.ResponseBody;

public final class Logger implements BarcodeWriter, StateListener, SocketCallback, PortProvider, BodyConverter {
    public int kind;
    public final Object target;

    public Logger() {
        super();
        // The default instance is a log queue that holds at most 100 entries and is used by
        // enqueue.
        kind = 2;
        target = new LinkedBlockingQueue<>(100);
    }

    @Override
    public BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height,
                                EnumMap hints) {
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        // UPC-A is encoded as EAN-13 with a leading 0. For example, contents 123456789012 are
        // passed on as 0123456789012.
        return ((EanWriter) target).encode(ConfigUtils.concat("0", contents), BarcodeFormat.EAN_13, width, height, hints);
    }

    @Override
    public void onComplete() {
        TaskTracker tracker = (TaskTracker) target;
        // The pending count is decremented before checkCompletion, so the tracker already counts
        // this task as done.
        tracker.pendingCount--;
        tracker.checkCompletion();
    }

    @Override
    public void onFailure(AgentMessage result, Throwable error) {

    }

    @Override
    public void onStop() {
        // This acts only when the input's x0 equals 1. The tooltip toast is shown only when
        // accessibility is off, while the announcement is made in both cases.
        boolean isInPressedMode = (((AmsEnterMessage) target).x0 == 1);
        if (isInPressedMode) {
            AmsEnterMessage messageInput = (AmsEnterMessage) target;
            String toastMessage = messageInput.getResources().getString(R.string.lp_mic_tooltip_long_press);
            AccessibilityManager accessibilityManager = (AccessibilityManager) messageInput.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (!accessibilityManager.isEnabled()) {
                messageInput.u0.a(messageInput.s0, toastMessage, false);
            }
            messageInput.announceForAccessibility(toastMessage);
        }
    }

    @Override
    public void onStart() {
        Logger buffer = AppLog.buffer;
        // Ignores target and only records the denied voice permission in the app log.
        AppLog.info("AmsEnterMessage", "onPermissionsDenied: Record voice permissions denied by user");
    }

    @Override
    public int defaultPort() {
        int port;
        // Scheme ordinal 0 maps to port 443 and ordinal 1 maps to port 80. Any other scheme throws
        // an AssertionError that names it.
        int schemeIndex = ResultCodeUtils.ordinal(((UrlEndpoint) target).scheme);
        if (schemeIndex != 0) {
            if (schemeIndex != 1) {
                throw new AssertionError(CommonUtils2.nameOf(((UrlEndpoint) target).scheme).concat(" not handled"));
            }
            port = 80;
        } else {
            port = 443;
        }
        return port;
    }

    public void enqueue(LogEntry logRequest) {
        boolean added = false;
        // Loops until the entry is accepted. When the queue is full, the oldest entry is removed
        // and the offer is retried, so with a capacity of 100 the 101st entry evicts the first.
        while (!added) {
            LinkedBlockingQueue<LogEntry> logQueue = (LinkedBlockingQueue<LogEntry>) target;
            added = logQueue.offer(logRequest);
            if (!added) {
                logQueue.remove();
            }
        }
    }

    public void updateTiming(long messageRowId, long fileRowId) {
        ((UploadTask) target).fileRowId = fileRowId;
        ((UploadTask) target).messageRowId = messageRowId;
        // The ids are stored on the task even when no callback is set. When a callback exists, the
        // manager is notified of the upload by its external id.
        if (((UploadTask) target).callback != null) {
            ValueHolder callback = ((UploadTask) target).callback;
            FileSharingManager fileSharingManager = (FileSharingManager) callback.second;
            String externalId = (String) callback.first;
            int stateFlag = FileSharingManager.stateFlag;
            fileSharingManager.notifyUploadUpdated(externalId);
        }
    }

    @Override
    public Object convert(Object input) {
        ResponseBody responseBody = (ResponseBody) input;
        // Wrapping the delegate's result means a null conversion becomes an empty Optional instead
        // of null.
        return Optional.ofNullable(((BodyConverter) target).convert(responseBody));
    }

    @Override
    public String toString() {
        // kind 0 prints the target as a URL and kind 4 as a list. Every other kind falls back to
        // the Object default.
        switch (kind) {
            case 0:
                return ((URL) target).toString();
            case 4:
                return ((LinkedList) target).toString();
            default:
                return super.toString();
        }
    }

    public Logger(UrlEndpoint httpUrl) {
        // Uses kind 8, which toString handles with the default branch.
        this(8, httpUrl);
    }

    public Logger(int kind) {
        // kind 4 gets an empty LinkedList, which toString prints. Every other kind gets an
        // EanWriter(0), which is what encode delegates to.
        this(kind, (((kind == 4) ? new LinkedList() : new EanWriter(0))));
    }

    public Logger(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
