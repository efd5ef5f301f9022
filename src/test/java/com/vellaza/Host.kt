package com.vellaza

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.fenneza.vellaza.R
import com.vellaza.appcore.ApplicationBase
import com.vellaza.core.models.Wallpaper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's part, for the tests and the start: what Android does by itself and Robolectric
 * does not.
 */
object Host {

    /**
     * Fresco keeps images in native memory through Android's native libraries, which a JVM does
     * not have: the host starts Fresco again on Java memory (this needs Robolectric's native
     * graphics to decode).
     */
    fun startFrescoOnJavaMemory() {
        // Fresco is shut down first so that the config with Java memory is the one in use.
        val app = RuntimeEnvironment.getApplication()
        Fresco.shutDown()
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
    }

    /** Starts the activity that ApplicationBase.getPreviewIntent resolves to, as the list screen would. */
    fun openPreview(vararg wallpapers: Wallpaper): PreviewActivity {
        val app = RuntimeEnvironment.getApplication()
        // The activity is resolved through the manifest rather than named, so the test follows
        // whatever class the intent maps to.
        val intent = ApplicationBase.getPreviewIntent(app)
            .putParcelableArrayListExtra(PreviewActivity.EXTRA_WALLPAPERS, arrayListOf(*wallpapers))
        val activity = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(activity) as Class<PreviewActivity>, intent).setup().get()
    }

    fun currentPage(preview: PreviewActivity) = preview.findViewById<ViewPager>(R.id.pager).let {
        // Takes the child at the item's index, which is that item's page only while the pager's
        // children stay in item order from the first.
        it.getChildAt(it.currentItem)
    }

    /** Opens the page-change dialog from the current page's index, types [typed] and presses OK. */
    fun changePage(preview: PreviewActivity, typed: String) {
        currentPage(preview).findViewById<View>(R.id.elementIndex).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's layout comes from appcore, so its id is in that module's R.
        dialog.findViewById<EditText>(com.vellaza.appcore.R.id.etb_page)!!.setText(typed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the looper so the page change has happened by the time this returns.
        idle()
    }

    /**
     * Moves the looper clock 500 ms and runs the tasks that fall due, delayed ones too.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Waits until the current page shows its image and has hidden its progress container. */
    fun waitForImage(preview: PreviewActivity) = waitFor {
        val page = currentPage(preview)
        // A non-zero aspect ratio means the image's size is known, so it serves as the sign that
        // it loaded.
        page.findViewById<SimpleDraweeView>(R.id.my_image_view).aspectRatio != 0f &&
            page.findViewById<View>(R.id.progressContainer).visibility == View.GONE
    }

    /** Runs the main looper, one [step] at a time, until [condition] holds, for ten seconds at most. */
    fun waitFor(step: () -> Unit = { idle() }, condition: () -> Boolean) {
        // Up to 100 rounds: each sleeps 50 ms of real time so other threads can deliver, and the
        // default step moves the looper clock 500 ms.
        repeat(100) {
            // Gives up silently when time runs out; callers assert afterwards.
            if (condition()) return
            step()
            Thread.sleep(50)
        }
    }
}
