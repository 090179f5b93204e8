/*
 * Receives Firebase messages and token updates. Each incoming message becomes a notification with
 * a custom layout for the collapsed view and an expanded text built from the body plus selected
 * data-payload values. A new token is stored locally and, when user data exists, registered with
 * the server; the API callbacks are empty, so the outcome is ignored.
 */
package com.selvenia.v9.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

public class FCMService extends FirebaseMessagingService implements IApiCallback {

    private static String NOTIFICATION_CHANNEL_ID = "v9_channel_id_01";

    /**
     * Seeded with the current time in seconds and incremented atomically per message, so each
     * notification gets its own id and does not replace an earlier one.
     */
    private static final AtomicInteger sNotificationId = new AtomicInteger((int) ((new Date().getTime()/1000L)%Integer.MAX_VALUE));

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        SelveniaLog.d("onTokenRefresh" + s);
        sendRegistrationToServer(s);
    }

    /**
     * The token is saved before the user-data check, so it is kept even when no request is sent.
     */
    private void sendRegistrationToServer(String token){
        DataManager.getInstance().setFCMToken(this, token);

        ApiRequestHelper apiRequestHelper =  new ApiRequestHelper(this, this);

        if (DataManager.getInstance().getUserData(this) != null){
            apiRequestHelper.requestRegisterDeviceID(this, DataManager.getInstance().getSSOToken(this), token);
        }
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        // Data-payload keys whose values are added, in this order, to the expanded text.
        String [] stringArr = FCMService.this.getResources().getStringArray(R.array.push_notificaiton_fields);

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages have no notification part; title and body then fall back to empty
        // strings.
        String title = notification != null && notification.getTitle() != null ? notification.getTitle() : "";
        String body = notification != null && notification.getBody() != null ? notification.getBody() : "";

        bigStyle.setBigContentTitle(title);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
        contentView.setImageViewResource(R.id.image, R.mipmap.v9_launcher);

        contentView.setTextViewText(R.id.txtTime, Utility.getDisplayTime(this, System.currentTimeMillis()));

        contentView.setTextViewText(R.id.title, title);
        contentView.setTextViewText(R.id.text, body);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // On Android 8+ the channel is created before each post at high importance with lights;
        // older versions don't use the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel;

            CharSequence name = "V9 Notifications";
            String description = "Channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.v9_launcher)
                .setContent(contentView)
                .setColor(getResources().getColor(R.color.transparent))
                .setWhen(System.currentTimeMillis());

        // Expanded text is the body and a newline, then each configured key found in the data, one
        // per line. Example: fields [a, b] with only a present gives "body\nA\n", since the
        // newline is skipped only after the array's last entry, not the last value found.
        StringBuffer bigText = new StringBuffer();
        bigText.append(body);
        bigText.append("\n");

        if(!remoteMessage.getData().isEmpty()) {
            for (int i=0;i<stringArr.length;i++) {
                if (remoteMessage.getData().containsKey(stringArr[i])) {
                    bigText.append(remoteMessage.getData().get(stringArr[i]));
                    if (i != stringArr.length - 1){
                        bigText.append("\n");
                    }
                }
            }
        }

        bigStyle.bigText(bigText.toString());

        notificationBuilder.setStyle(bigStyle);

        notificationManager.notify(sNotificationId.incrementAndGet(), notificationBuilder.build());
    }

    @Override
    public void onSuccess(Call call, JsonObject resposne) {

    }

    @Override
    public void onFailed(Call call, String resposneCode, String message) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
