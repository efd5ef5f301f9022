/*
 * Stand-in for the push service (Firebase messaging, not served): the service that hands the
 * app a new token and the messages that arrive. Nothing delivers pushes here; whoever hosts
 * the app calls these.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
