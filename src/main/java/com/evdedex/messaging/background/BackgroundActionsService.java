package com.evdedex.messaging.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.messaging.events.AppContainer;
import app.upload.FileType;
import chat.filesharing.FileSharingManager;
import chat.filesharing.SendCallback;
import controller.AppComponent;
import infra.SessionContext;
import logging.Logger;

/**
 * The messaging SDK's file-transfer service, used when upload_photo_using_service is set: AppComponent and
 * ResendMessageTask start it with extra_action_type 1 (a new photo with its caption), 2 (the photo of a stored message)
 * or 3 (a stored file message sent again) and the extras they name; the work goes to the SDK's FileSharingManager
 * (uploadManager), and infra.SessionContext stops the service once no transfer is left.
 */
public class BackgroundActionsService extends Service {
    public FileSharingManager uploadManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        uploadManager = ((AppComponent) AppContainer.getInstance().component).uploadManager;
        int actionType = intent.getIntExtra("extra_action_type", -1);
        FileType fileType = FileType.values()[intent.getIntExtra("extra_file_type", FileType.UNKNOWN.ordinal())];
        String brandId = intent.getStringExtra("service_extra_brand_id");
        String targetId = intent.getStringExtra("service_extra_target_id");
        SessionContext session = new SessionContext(this);
        // The results stop the service per brand (SessionContext.finishOnSuccess/finishOnFailure); a new photo's
        // failure gets SendCallback kind 0, which names an unsupported file type (chosen: the tree does not pair the
        // kinds with the actions).
        switch (actionType) {
            case 1:
                uploadManager.uploadPhotoDirect(fileType, brandId, targetId, intent.getStringExtra("service_extra_file_uri"),
                        intent.getStringExtra("service_extra_file_caption"), intent.getBooleanExtra("service_extra_image_from_camera", false),
                        new SendCallback(uploadManager, session, brandId, fileType, 0));
                break;
            case 2:
                uploadManager.uploadPhotoForMessage(fileType, brandId, targetId, intent.getStringExtra("service_extra_file_uri"),
                        intent.getLongExtra("service_extra_message_row_id", -1L), intent.getLongExtra("service_extra_file_row_id", -1L),
                        intent.getStringExtra("extra_conversation_id"), new SendCallback(uploadManager, session, brandId, fileType, 1));
                break;
            case 3:
                uploadManager.upload(fileType, brandId, targetId, intent.getStringExtra("service_extra_message"), intent.getStringExtra("service_extra_event_id"),
                        intent.getLongExtra("extra_original_message_time", 0L), intent.getLongExtra("service_extra_file_row_id", -1L),
                        new SendCallback(uploadManager, session, brandId, fileType, 1));
                break;
            default:
                Logger.warn("BackgroundActionsService", "onStartCommand: unknown action type " + actionType);
                stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * Called once the service stopped after its last transfer for this brand. Lost: not in the tree:
     * nothing more is done.
     */
    public static void onStoppedForBrand(BackgroundActionsService service, String accountNameSpace) {
    }
}
