/*
 * Posts a persistent status-bar notification showing how much the user has drunk today against the
 * daily norm, and when the next reminder fires. buildNotification sums today's drink volumes from
 * Realm and renders them into a custom RemoteViews layout. Volumes appear in millilitres or fluid
 * ounces depending on the user's measurement system, and the notification is posted under a fixed
 * id. Calling it again rebuilds the whole view from the given StateModel and replaces the previous
 * notification.
 */
package com.ab.drinkwaterapp.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.logger.Log
import io.realm.Realm
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToolbarNotificationHandler @Inject constructor(private val context: Context) {

    companion object {
        /**
         * Fixed id, so every post replaces the same notification instead of stacking new ones.
         */
        const val TOOLBAR_NOTIFICATION_ID = 3548
    }

    /**
     * Builds the ongoing toolbar notification with today's drink progress.
     */
    fun buildNotification(state: StateModel) {
        Log.i("Update toolbar notification")
        val myCalendar: Calendar = Calendar.getInstance()
        var mCounter: Long = 0
        // Opens a Realm instance on the calling thread; it is closed once today's drinks are read.
        val realm = Realm.getDefaultInstance()

        // Calendar.MONTH is zero-based, so one is added to match the stored month; for example
        // March is queried as 3.
        val realmQuery = realm.where(DrinkEntity::class.java)
            .equalTo("day", myCalendar.get(Calendar.DAY_OF_MONTH))
            .equalTo("month", myCalendar.get(Calendar.MONTH) + 1)
            .equalTo("year", myCalendar.get(Calendar.YEAR))

        val res = realmQuery.findAll()
        for (item in res) {
            // mCounter accumulates raw capacities in millilitres; conversion happens only when the
            // values are rendered.
            mCounter += item.capacity!!
        }
        // Closed only after the loop, because the query results are tied to this Realm instance.
        realm.close()

        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The extra tells the opened activity that the tap came from this notification;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with request code
        // 0.
        resultIntent.putExtra("add_drink", 1)
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val view = RemoteViews(context.packageName, R.layout.notification_static)

        if (state.settings.volumeUnitType == MeasurementSystem.METRIC) {
            view.setTextViewText(
                R.id.current,
                mCounter.toString()
            )
            view.setTextViewText(
                R.id.total,
                "/" + context.resources.getString(
                    R.string.value_ml,
                    "${state.drink.dailyDrinkNorm}"
                )
            )
        } else {
            view.setTextViewText(R.id.current, Utils.mlTofl(mCounter).toString())
            view.setTextViewText(
                R.id.total,
                "/" + context.resources.getString(
                    R.string.value_fl,
                    Utils.mlTofl(state.drink.dailyDrinkNorm).toString()
                )
            )
        }
        val nexAlert = Date(state.settings.nextAlertTime)
        // Shows the next alert in 24-hour form in the default time zone, for example 14:30.
        val formatter: DateFormat = SimpleDateFormat("HH:mm")
        val timeFor: String = formatter.format(nexAlert)
        view.setTextViewText(R.id.time, timeFor)
        // Percent of the norm with truncation against a bar maximum of 100: 750 ml of a 2000 ml
        // norm gives 75000 / 2000 = 37.5, shown as 37.
        view.setProgressBar(
            R.id.pbCurrent,
            100,
            ((mCounter * 100).toFloat() / state.drink.dailyDrinkNorm).toInt(),
            false
        )
        // The notification is ongoing and not auto-cancelled, so tapping or swiping does not
        // remove it, and setOnlyAlertOnce keeps repeated updates silent.
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "51")
                .setSmallIcon(R.drawable.ic_notif_drink)
                .setCustomContentView(view)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setVibrate(longArrayOf(-1))
                .setOngoing(true)
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(TOOLBAR_NOTIFICATION_ID, mBuilder.build())
    }
}
