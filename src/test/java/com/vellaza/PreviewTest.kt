/*
 * Opens the preview screen on the given wallpapers and checks the current page's image, progress
 * container, page number and page-change dialog. A local wallpaper server supplies the images, and
 * Robolectric's native graphics let Fresco decode them. Each test instance makes its own server on
 * a fixed port, so tearDown closes it and restores the shared server address before stopping Koin.
 */
package com.vellaza

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.fenneza.vellaza.R
import com.vellaza.Host.currentPage
import com.vellaza.Host.idle
import com.vellaza.Host.openPreview
import com.vellaza.Host.waitFor
import com.vellaza.core.StaticValues
import com.vellaza.core.models.Wallpaper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wallpaperserver.WallpaperServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewTest {

    private val server = WallpaperServer(File("src/test/server"))

    @After
    fun tearDown() {
        server.close()
        StaticValues.ServerAddress = "https://wallpapers.example/"
        stopKoin()
    }

    @Test
    fun firstPageShowsItsWallpaper() {
        Host.startFrescoOnJavaMemory()
        val preview = openPreview(Wallpaper(1), Wallpaper(2))
        Host.waitForImage(preview)
        val page = currentPage(preview)
        // aspectRatio is width over height, so 3f / 2f means the shown thumbnail is half again as
        // wide as it is tall.
        assertEquals(3f / 2f, page.findViewById<SimpleDraweeView>(R.id.my_image_view).aspectRatio)
        assertEquals(View.GONE, page.findViewById<View>(R.id.progressContainer).visibility)
        // The page number is one-based: the first page, index 0, shows "1".
        assertEquals("1", page.findViewById<TextView>(R.id.elementIndex).text.toString())
        assertTrue("/thumbs/1.png" in server.requests.map { it.path })
    }

    @Test
    fun aFailedImageHidesTheProgress() {
        Host.startFrescoOnJavaMemory()
        val page = currentPage(openPreview(Wallpaper(3)))
        var failed = false
        @Suppress("UNCHECKED_CAST")
        (page.findViewById<SimpleDraweeView>(R.id.my_image_view).controller as AbstractDraweeController<Any, ImageInfo>)
            .addControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) { failed = true }
            })
        // The clock stands still until the failure comes in, so it comes before the 400 ms show.
        waitFor(step = { shadowOf(Looper.getMainLooper()).idle() }) { failed }
        // One more 500 ms idle runs past the delayed show, so the check below sees the container
        // after it would have appeared.
        idle()
        assertTrue(failed)
        assertEquals(View.GONE, page.findViewById<View>(R.id.progressContainer).visibility)
    }

    @Test
    fun pageNumberTypedInTheDialogMovesThePager() {
        val preview = openPreview(Wallpaper(1), Wallpaper(2))
        val pager = preview.findViewById<ViewPager>(R.id.pager)
        // Typing nothing leaves the pager on index 0, and typing "2" moves it to index 1, because
        // typed pages are one-based.
        Host.changePage(preview, "")
        assertEquals(0, pager.currentItem)
        Host.changePage(preview, "2")
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun withoutAServerThePageStaysEmpty() {
        StaticValues.ServerAddress = ""
        val page = currentPage(openPreview(Wallpaper(1)))
        idle()
        // No controller and no request mean that the page never began loading an image.
        assertNull(page.findViewById<SimpleDraweeView>(R.id.my_image_view).controller)
        assertEquals(0, server.requests.size)
    }
}
