/*
 * Receives Firebase Cloud Messaging callbacks. Every incoming message enqueues a one-time MyWorker
 * through WorkManager. A message that carries a notification payload is also posted as a system
 * notification that opens MainActivity when tapped. Token refreshes are only logged.
 */
package com.ab.drinkwaterapp.ui.alert

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Handle Notification.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP makes an existing MainActivity instance come to the front, and any activities
        // above it are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With ONE_SHOT the pending intent can fire only once; request code 0 is shared by every
        // notification built here.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notif_drink)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26, and creating one with an id that is already registered
        // does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        // A fixed id of 0 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("From: ${remoteMessage.from}")

        Log.i("Message data payload: ${remoteMessage.data}")
        // For long-running tasks (10 seconds or more) use WorkManager.
        scheduleJob()

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.i("Message Notification Body: ${it.body}")
            // toString on a null body gives the text "null", which then appears as the
            // notification content.
            sendNotification(it.body.toString())
        }
    }

    /**
     * Called if the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        Log.i("Refreshed token")

        // The call only writes a log line, so the token is not stored or sent anywhere.
        sendRegistrationToServer(token)
    }

    /**
     * Schedule async work using WorkManager.
     */
    private fun scheduleJob() {
        // The request has no constraints and no input data.
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
            .build()
        WorkManager.getInstance(this)
            .beginWith(work)
            .enqueue()
    }

    private fun handleNow() {
        Log.i("Short lived task is done.")
    }

    /**
     * Only logs that a token would be sent; nothing is sent.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        Log.i("sendRegistrationTokenToServer()")
    }
}
