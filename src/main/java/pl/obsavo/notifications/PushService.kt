package pl.obsavo.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The push service's entry into the app: hands tokens and messages to WPNotification.
 */
class PushService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Runs for each new token; WPNotification registers it off the main thread.
        WPNotification.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Every message replaces the one shown before.
        WPNotification.showNotification(message.title, message.body)
    }
}
