/*
 * Singleton that holds the push settings stored by init: the app context, small icon, tap intent
 * and a function turning a token into a registration URL. onNewToken sends a GET to that URL on an
 * IO thread and only logs failures. showNotification posts under one fixed id, so each message
 * replaces the last. init must run before either method, because both read lateinit fields.
 */
package pl.obsavo.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Push notifications: registers the push service's token with the server and shows the
 * messages that arrive.
 */
object WPNotification {

    private const val CHANNEL_ID = "wallpapers"
    private const val NOTIFICATION_ID = 1

    private lateinit var context: Context
    private var icon = 0
    private var startIntent: Intent? = null
    private lateinit var registrationUrl: (String) -> String
    /**
     * Created on the first token registration and reused after that.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * [registrationUrl] builds the server's registration URL for a token; it only runs once a
     * token arrives, after the application is created.
     */
    fun init(context: Context, icon: Int, startIntent: Intent?, registrationUrl: (String) -> String) {
        this.context = context
        this.icon = icon
        this.startIntent = startIntent
        this.registrationUrl = registrationUrl
    }

    fun getDefaultStartIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)

    fun onNewToken(token: String) {
        Completable.fromAction {
            // The response is closed at once; an HTTP error status does not count as a failure,
            // only a thrown exception does.
            client.newCall(Request.Builder().url(registrationUrl(token)).build()).execute().close()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e("WPNotification", "token registration failed", it) })
    }

    fun showNotification(title: String?, text: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android 8.0 on. Creating one with an existing id keeps
        // that channel, so this can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val tap = startIntent?.let {
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, updated to the latest intent. With no startIntent, tapping opens
            // nothing.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Auto-cancel removes the notification when it is tapped.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        // The fixed id 1 means a new message replaces the notification still on screen instead of
        // adding another.
        manager.notify(NOTIFICATION_ID, notification)
    }
}
