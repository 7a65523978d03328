/*
 * Turns each incoming Parse push into a system notification. onPushReceive reads the JSON payload
 * from the "com.parse.Data" extra and parses it into a WideMessage with Gson. It then posts a
 * MessageReceivedEvent on the shared EventBus and shows a notification that opens SplashActivity
 * when tapped. If the extras are missing or the JSON is malformed, the exception goes to the catch
 * and is only logged, so no notification appears.
 */
package com.evletor.apps.picks.utils.helpers.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.events.MessageReceivedEvent
import com.evletor.apps.picks.models.WideMessage
import com.evletor.apps.picks.ui.splash.SplashActivity
import com.google.gson.Gson
import com.parse.ParsePushBroadcastReceiver
import java.util.Random
import timber.log.Timber

class PushBroadcastReceiver : ParsePushBroadcastReceiver() {


    companion object {
        /**
         * A random int serves as the notification id, so each push normally gets its own
         * notification instead of replacing the last one. Two pushes can still draw the same id.
         */
        private val NOTIFICATION_ID_GENERATOR = Random()
    }

    /**
     * super.onPushReceive is never called, so the base receiver's own handling of the push does
     * not run.
     */
    override fun onPushReceive(context: Context, intent: Intent) {
        try {

            // Extract the payload from the intent.
            val json = intent.extras!!.getString("com.parse.Data")

            // Build the WideMessage object from the payload.
            val wideMessage = Gson().fromJson(json, WideMessage::class.java) ?: return


            // Tell any listeners a new message is available.
            EventBus.sharedInstance.postMessageReceivedEvent(MessageReceivedEvent("newMessage"))


            // The pending intent for when the user clicks the message notification
            val contentIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(context, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


            // Create the notification data
            val builder = NotificationCompat.Builder(context, "PushNotification.CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_stat_football)
                .setContentTitle(wideMessage.title)
                .setContentText(wideMessage.alert)

                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setGroupSummary(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)


            // Issue the notification


            val style = NotificationCompat.BigTextStyle(builder)
            val notification = style.build()

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Posting under a fresh id adds the notification beside any that are already shown.
            manager.notify(NOTIFICATION_ID_GENERATOR.nextInt(), notification)
        } catch (e: Exception) {

            // The exception is passed to Timber, so the stack trace is logged along with the
            // message.
            Timber.e(e, "Error while creating Push Notification")
        }

    }

}
