package com.vellaza

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.vellaza.core.models.Wallpaper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wallpaperserver.WallpaperServer
import java.io.File

/**
 * The README's start, not a test: Robolectric creates the Application from the manifest, then
 * this starts the launcher activity as Android's launcher does, and, on the wallpaper server's
 * stand-in, the preview screen as the list screen would; it prints what happened and saves the
 * screens under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The !! fails if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Shown: ${splash.javaClass.name}, finishing: ${splash.isFinishing}")
        // nextStartedActivity removes the intent it returns and gives null when nothing was
        // started.
        println("It started: ${shadowOf(splash).nextStartedActivity}")
        save(splash, "splash")

        // Fresco is restarted before the preview loads any image.
        Host.startFrescoOnJavaMemory()
        WallpaperServer(File("src/test/server")).use { server ->
            val preview = Host.openPreview(Wallpaper(1), Wallpaper(2))
            println("Shown: ${preview.javaClass.name} with wallpapers 1 and 2")
            Host.waitForImage(preview)
            save(preview, "preview")
            Host.changePage(preview, "2")
            Host.waitForImage(preview)
            save(preview, "preview-page-2")
            println("The server received: ${server.requests}")
        }
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // createBitmap throws if the window has not been laid out to a non-zero size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target folder must already exist, or opening the stream throws.
        val file = File("target/screen-$name.png")
        // PNG is lossless, so the quality argument is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
