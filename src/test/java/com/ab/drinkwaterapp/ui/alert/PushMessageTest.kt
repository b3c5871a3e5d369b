/*
 * Delivers one push message straight to MyFirebaseMessagingService. It expects exactly one posted
 * notification, carrying the message's notification text, and exactly one WorkManager entry tagged
 * with MyWorker's class name.
 */
package com.ab.drinkwaterapp.ui.alert

import android.app.NotificationManager
import android.content.Context
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.ab.drinkwaterapp.AppDriver
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun pushMessagePostsNotificationAndQueuesWorker() {
        val app = AppDriver.app
        Robolectric.setupContentProvider(InitializationProvider::class.java) // starts WorkManager as the manifest asks
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage("fcm", emptyMap(), RemoteMessage.Notification("Time to drink")))
        // single() throws when there is no notification or more than one, so this also checks the
        // count.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Time to drink", shadowOf(notification).contentText)
        // get() blocks until WorkManager answers the tag query.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get()
        assertEquals(1, work.size)
    }
}
