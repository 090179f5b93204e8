/*
 * Handles the outcome of generating an upload URL for the task held in target. On success it
 * stores the URL on the task, writes it to the file row as "swiftPath" on the SDK executor, and,
 * unless the task has already failed, marks the task uploading and starts a SwiftUpload with the
 * payload, the source's certificates, the task data and its timeout. On failure it fails the task,
 * unless it has already failed.
 */
package app.upload;

import chat.filesharing.FileRowUpdate;


import app.betting.MemberViewModel;
import app.chat.dialog.FileTable;

import app.files.FilePayload;
import threading.SdkExecutor;
import logging.Logger;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.urls.UrlCallback;
import app.urls.UrlResult;
import app.util.SwiftUpload;

import chat.storage.UploadState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UploadCallback implements UrlCallback {
    /**
     * Both callbacks cast this to UploadTask, so only an instance built with a task may receive
     * them; the other constructors store objects the cast would reject.
     */
    public final Object target;

    @Override
    public final void onUrlReady(UrlResult urlResult) {
        Logger logger = Logger.instance;
        String tag = "BaseUploadTask" + Thread.currentThread();
        Logger.debug(tag, new StringBuilder("URL ready!!").append(urlResult.url).toString());
        UploadTask uploadTask = (UploadTask) target;
        // Set on the task before the row update is queued, so the task and the stored path agree.
        uploadTask.url = urlResult.url;
        FileTable fileTable = ((AppComponent) AppContainer.getInstance().component).listener;
        Long fileRowId = Long.valueOf(uploadTask.fileRowId);
        String url = uploadTask.url;
        fileTable.getClass();
        SdkExecutor.execute(new FileRowUpdate(fileTable, fileRowId, "swiftPath", url));
        // Checked after the URL is stored, so a task that failed meanwhile keeps its URL on record
        // but starts no upload.
        if (uploadTask.status == UploadState.FAILED) {
            return;
        }
        FilePayload payload = urlResult.payload;
        Logger.debug("BaseUploadTask" + Thread.currentThread(), "uploading to swift..");
        // Status becomes UPLOADING before the transfer starts, which also queues the status write
        // to storage.
        uploadTask.setStatus(UploadState.UPLOADING);
        new SwiftUpload(uploadTask.getSource().name, uploadTask.url, payload,
                (List) uploadTask.getSource().payload.mCertificates, new SwiftUploadListener(uploadTask), uploadTask.getData(),
                Integer.valueOf(uploadTask.timeoutMs)).execute();
    }

    @Override
    public final void onUrlFailed(String str) {
        UploadTask uploadTask = (UploadTask) target;
        // Skipped if the task has already failed, so its message is not marked again and the
        // listener is not told twice.
        if (uploadTask.status == UploadState.FAILED) {
            return;
        }
        uploadTask.fail(new Exception("failed to generate url." + str));
    }

    /**
     * Stores a new ThreadLocal as the target.
     */
    public UploadCallback() {
        ThreadLocal threadLocal = new ThreadLocal();
        this.target = threadLocal;
    }

    public UploadCallback(Object obj) {
        this.target = obj;
    }

    public UploadCallback(MemberViewModel memberViewModel) {
        Intrinsics.checkNotNullParameter(memberViewModel, "memberViewModel");
        this.target = memberViewModel;
    }
}
