/*
 * Handles Firebase Cloud Messaging callbacks. A message whose notification has a title becomes a
 * system notification, and tapping it opens MainActivity with the message's data field as an
 * extra. A refreshed token starts PushMessageCollector on a background thread. showNotification
 * builds the pending intent, makes sure channel 1 exists and posts the notification.
 */
package com.v9.app.common.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.member.LoginStartupUseCase
import app.popup.PushMessageCollector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.v9.app.MainActivity
import com.selvenia.v9.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushMessageReceiver : FirebaseMessagingService(), KoinComponent {
    /**
     * Koin lazy injection: the use case is resolved only when its value is first read.
     */
    val koinLazy = inject<LoginStartupUseCase>()

    override fun onMessageReceived(fdl: RemoteMessage) {
        val payload: RemoteMessage.Notification? = fdl.notification
        val timestamp = System.currentTimeMillis()
        // Runs the block only when the notification has a title, and a missing body becomes an
        // empty string. The block receives the body first, then the title.
        fun safeLet(block: (String, String) -> Unit) {
            if (payload?.title != null) {
                block(payload.body ?: "", payload.title)
            }
        }
        safeLet { body, title ->
            try {
                // toInt keeps only the low 32 bits of the current time in milliseconds. That value
                // is both the notification id and the request code, so messages arriving at
                // different milliseconds usually get separate notifications, and the id can be
                // negative.
                showNotification(timestamp.toInt(), title, body, fdl.data["data"])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.i("SellerFirebaseService ", "Message :: $fdl")
    }

    override fun onNewToken(token: String) {
        Log.i("SellerFirebaseService ", "Refreshed token")
        // Collection runs on the IO dispatcher in GlobalScope, so it is not tied to this service's
        // lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            PushMessageCollector(this@PushMessageReceiver).collect()
        }
    }

    private fun showNotification(id: Int, title: String, message: String, data: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // With SINGLE_TOP, a MainActivity that is already on top receives this intent through
        // onNewIntent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("data", data)
        // The notification id as request code keeps each pending intent separate, and
        // FLAG_ONE_SHOT means it can be sent only once;
        // FLAG_IMMUTABLE is required for pending intents from Android 12 on.
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id 1 must match the channel created below for Android 8.0 and later.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "1")
        notificationBuilder.setSmallIcon(R.drawable.ic_v9_notification)
        notificationBuilder.color = ContextCompat.getColor(this, R.color.green_00DA87)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists does not change its importance, so repeating this
        // for every message leaves the user's settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("1", "V9 Notifications", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(id, notificationBuilder.build())
    }

    override fun handleIntent(intent: Intent) {
        // The base class dispatches the intent to the message and token callbacks; the log line
        // runs after that.
        super.handleIntent(intent)

        println("sendNotification:handleIntent")
    }
}
