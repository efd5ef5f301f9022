/*
 * Drives the app's push service as Android would: it resolves the service from the manifest by the
 * messaging action, creates it with Robolectric, and calls its token and message callbacks
 * directly. The token test waits for the registration request to reach the local wallpaper server.
 * The message test reads the posted notification from the shadow notification manager.
 */
package com.vellaza

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import com.fenneza.vellaza.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.vellaza.appcore.SplashscreenActivity
import com.vellaza.appcore.dagger.getDaggerAppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wallpaperserver.WallpaperServer
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** The push service finds the app's service by its action, as Android would. */
    private fun pushService(): FirebaseMessagingService {
        // setPackage limits resolution to this app's own manifest, so only this package's service
        // can be picked.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(name) as Class<Service>
        return Robolectric.buildService(service, intent).create().get() as FirebaseMessagingService
    }

    @Test
    fun newTokenIsRegisteredWithTheServer() = WallpaperServer(File("src/test/server")).use { server ->
        pushService().onNewToken("token-1")
        Host.waitFor { server.registrations.isNotEmpty() }
        // Splits the query on "&" and each pair at its first "=", without URL-decoding:
        // "token_fcm=token-1&jezyk=en_US" gives token_fcm to token-1 and jezyk to en_US.
        val params = server.registrations.single().query.split("&")
            .associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("token-1", params["token_fcm"])
        assertEquals(app.getString(R.string.id_app), params["application_id"])
        assertEquals(getDaggerAppComponent().uniqueAppId, params["android_id"])
        // Here the full locale, such as "en_US", is expected, not only the language.
        assertEquals(Locale.getDefault().toString(), params["jezyk"])
    }

    @Test
    fun messageShowsANotificationThatOpensTheApp() {
        pushService().onMessageReceived(RemoteMessage("New wallpapers", "Ten new motorcycles"))
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New wallpapers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(R.drawable.ic_launcher, notification.smallIcon.resId)
        // The shadow returns the intent saved in the content PendingIntent, so tapping the
        // notification opens the splash screen.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashscreenActivity::class.java.name, tap.component!!.className)
    }
}
