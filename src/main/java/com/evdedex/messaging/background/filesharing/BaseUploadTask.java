package com.evdedex.messaging.background.filesharing;

import com.evdedex.api.response.BaseGenerateURLResponse;
import com.evdedex.api.response.IOnUrlReady;
import com.evdedex.api.response.model.QueryParams;
import com.evdedex.infra.ICallback;
import chat.storage.UploadState;
import com.evdedex.infra.log.LPMobileLog;
import app.socket.SocketManager;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.UploadFileTaskCallback;
import com.evdedex.messaging.commands.SendFileCommand;
import com.evdedex.messaging.network.http.UploadFileRequest;
import com.evdedex.messaging.network.socket.requests.GetUrlForUploadRequest;

/**
 * Upload any type of file. Create {@link SendFileCommand} that
 * send file path through socket
 */
public abstract class BaseUploadTask {
    public static final String TAG = "BaseUploadTask";

    // File row id from Files table in local DB
    protected long mFileRowId = -1;
    // Message row id in local DB. -1 if message hasn't been created yet.
    protected long mMessageRowId = -1;
    // Relative path of file
    protected String mRelativePath;
    // UploadTask status.
    protected UploadState mStatus = UploadState.NOT_STARTED;
    // Orig byte array of image file
    protected byte[] mOriginalFileByteArray = null;
    // Upload callback. to upload manager. dispatching state changes between tasks.
    private UploadFileTaskCallback mUploadFileTaskCallback;

    protected SendFileCommand sendMessageCommand;
    
    // Upload operation timeout
    protected int mUploadTimeout = 30000;
    
    public BaseUploadTask(Integer uploadTimeout) {
        // A null timeout keeps the 30000 ms default, so callers may pass null to mean "use the
        // default".
        if (uploadTimeout != null) mUploadTimeout = uploadTimeout;
    }

    protected abstract byte[] getFileByteArray();

    protected abstract UploadFileTaskBundle getUploadTaskBundle();

    public abstract String getThumbnailBase64();

    public abstract int getTaskId();

    // Creating the command that will send relative file path to conversation.
    // callback for message/file addition in DB
    protected void setSendMessageCommandCallback() {
        // The command reports back in two steps: first the DB insert, which supplies the row ids,
        // then the message update, which starts URL generation.
        sendMessageCommand.setCallback(new SendFileCommand.SendFileCommandListener() {
            @Override
            public void onFileAddedToDB(long messageRowId, long fileRowId) {
                // Row ids must be stored before any status change, since setStatus only writes to
                // the Files table once mFileRowId is no longer -1.
                mFileRowId = fileRowId;
                mMessageRowId = messageRowId;
                if (mUploadFileTaskCallback != null) {
                    mUploadFileTaskCallback.onFileAddedToDB();
                }
            }

            @Override
            public void onMessageUpdatedInDB() {
                // currently we generate url for relative path only when file/message are already added in DB
                generateUrl();
            }
        });
    }

    /**
     * Runs only after the message is in the DB, so mFileRowId is already set when the relative
     * path is saved.
     */
    private void generateUrl() {
        setStatus(UploadState.REQUESTING_URL);
        LPMobileLog.d(TAG + Thread.currentThread(), "generateUrlRunnable");

        IOnUrlReady onUriReady = new IOnUrlReady() {
            @Override
            public void onUrlReady(BaseGenerateURLResponse generateURLResponse) {
                LPMobileLog.d(TAG + Thread.currentThread(), "URL ready!!" + generateURLResponse.relativePath);
                // Set task's relative path with relative path provided by the upload url request.
                mRelativePath = generateURLResponse.relativePath;

                // update relative path in DB.
                MessagingFactory.getInstance().getController().amsFiles.updateRelativePath(mFileRowId, mRelativePath);

                // in case the upload has already failed
                if (isUploadFailed()) {
                    // The relative path is still stored even when the task has already failed;
                    // only the upload itself is skipped.
                    return;
                }

                // Upload the file
                uploadToSwift(generateURLResponse.queryParams);
            }

            @Override
            public void onUrlError(String errorMessage) {
                // A failure reported earlier, such as a lost connection, already failed the
                // message, so failing it again is avoided.
                if (isUploadFailed()) {
                    return;
                }

                onUploadFailed(new Exception("failed to generate url." + errorMessage));
            }
        };

        // The file size sent with the request is the length of the byte array that is uploaded
        // later.
        SocketManager.getInstance().send(new GetUrlForUploadRequest(MessagingFactory.getInstance().getController(), getUploadTaskBundle().getBrandId(),
                getFileByteArray().length, getUploadTaskBundle().getFileTypeExtension(), onUriReady));
    }

    public void setCallBack(UploadFileTaskCallback uploadFileTaskCallBack) {
        mUploadFileTaskCallback = uploadFileTaskCallBack;
    }

    private void uploadToSwift(QueryParams queryParams) {
        LPMobileLog.d(TAG + Thread.currentThread(), "uploading to swift..");
        setStatus(UploadState.UPLOADING);
        UploadFileRequest uploadFileRequest = new UploadFileRequest(getUploadTaskBundle().getSwiftDomain(), mRelativePath, queryParams,
                getUploadTaskBundle().getRestParams().mCertificates, new ICallback() {

            @Override
            public void onSuccess(Object response) {
                // A late success after the task was marked failed is ignored, so a failed task
                // never becomes COMPLETED.
                if (isUploadFailed()) return;

                LPMobileLog.d(TAG + Thread.currentThread(), "uploading to swift succeeded!");
                setStatus(UploadState.COMPLETED);
                if (mUploadFileTaskCallback != null)
                    mUploadFileTaskCallback.onUploadFinishedSuccessfully(BaseUploadTask.this);
            }

            @Override
            public void onError(Throwable e) {
                if (isUploadFailed()) return;
                onUploadFailed(new Exception("failed to upload to swift " + e.getMessage()));
            }
        }, getFileByteArray(), mUploadTimeout);

        uploadFileRequest.execute();
    }

    public void startUpload() {
        if (sendMessageCommand != null)
            sendMessageCommand.addMessageToDB();
    }

    public void onConnectionAvailable() {
        LPMobileLog.d(TAG + Thread.currentThread(), "onConnectionAvailable");
        // Only a task that has not started yet moves on; a reconnect during an upload does not
        // restart it.
        if (mStatus == UploadState.NOT_STARTED) {
            // if we still haven't started to upload file
            setStatus(UploadState.PROCESSING);
            sendMessageCommand.updateMessageConversationId();
        }
    }

    public void onConnectionUnavailable() {
        // Any connection loss fails the task, whatever stage it is in.
        onUploadFailed(new Exception("Failed to upload. connection unavailable"));
    }

    /**
     * The message is failed before FAILED is set, and the manager is told last, once the status is
     * final.
     */
    protected void onUploadFailed(Throwable throwable) {
        LPMobileLog.d(TAG, "onUploadFailed. " + throwable.getMessage());
        if (sendMessageCommand != null) {
            sendMessageCommand.failMessage();
        }
        
        setStatus(UploadState.FAILED);
        if(mUploadFileTaskCallback != null)
            mUploadFileTaskCallback.onUploadFailed(this, throwable);
    }

    private void notifyChange() {
        MessagingFactory.getInstance().getController().amsMessages.updateFileMessageByRowId(mMessageRowId, mFileRowId).execute();
    }

    public void sendPublishFile(boolean sendFileViaRest) {
        LPMobileLog.d(TAG + Thread.currentThread(), "sending PublishImage request..");
        // Needs mRelativePath from the URL response, so this is called only after a successful
        // upload.
        sendMessageCommand.setFileDetails(mRelativePath, getUploadTaskBundle().getFileTypeExtension(), getThumbnailBase64());
        sendMessageCommand.setSendViaRest(sendFileViaRest, getUploadTaskBundle().getRestParams());
        sendMessageCommand.execute();
    }

    // set file status in DB and notify UI
    public void setStatus(UploadState loadStatus) {
        mStatus = loadStatus;
        LPMobileLog.d(TAG + Thread.currentThread(), "set file status: " + loadStatus + " mFileRowId = " + mFileRowId);
        // Before the file row exists (-1), only the in-memory status changes, but notifyChange
        // still runs.
        if (mFileRowId != -1) {
            // If file has already been added to DB, update its status
            MessagingFactory.getInstance().getController().amsFiles.updateStatus(mFileRowId, mStatus);
        }
        notifyChange();
    }

    public long getMessageRowId() {
        return mMessageRowId;
    }

    public boolean isUploadCompleted() {
        return mStatus == UploadState.COMPLETED;
    }
    
    public boolean isUploadFailed() {
        return mStatus == UploadState.FAILED;
    }

    public String getEventId() {
    	return sendMessageCommand != null ? sendMessageCommand.getEventId() : null;
    }
}
