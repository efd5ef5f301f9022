/*
 * Checks the entrance and exit image use case against a local wallpaper server. For each type it
 * runs the use case through Koin, waits on the main looper for its single result, and compares the
 * downloaded temporary file, the reported content and the server's query with what the server's
 * data folder holds. A server with an empty folder gives a failure instead.
 */
package com.vellaza

import com.liulishuo.okdownload.OkDownloadProvider
import com.vellaza.appcore.dagger.getDaggerAppComponent
import com.vellaza.appcore.exit_views.EntranceContent
import com.vellaza.appcore.exit_views.GetEntranceImageUseCase
import com.vellaza.appcore.exit_views.GetEntranceImageUseCase.EntranceResult
import com.vellaza.appcore.exit_views.GetEntranceImageUseCase.EntranceType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import wallpaperserver.WallpaperServer
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EntranceImageTest {

    /**
     * A fresh empty folder for each test, used as the data folder of a server that has no images.
     */
    @get:Rule
    val emptyFolder = TemporaryFolder()

    private val data = File("src/test/server")

    @Before
    fun setUp() {
        // Android creates the manifest's providers and reports free storage by itself.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().cacheDir, 1000, 1000, 1000)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun downloadsTheServersEntranceAndExitImages() = WallpaperServer(data).use { server ->
        for ((type, name) in listOf(EntranceType.ENTRANCE to "entrance", EntranceType.EXIT to "exit")) {
            // getOrThrow rethrows the use case's error, so a failed download fails the test here.
            val result = run(type).getOrThrow()
            val tmpFile = getDaggerAppComponent().fileManager.getTmpFileWithExt(type.name, "png")
            assertEquals(tmpFile, result.file)
            assertArrayEquals(File(data, "$name.png").readBytes(), tmpFile.readBytes())
            assertEquals(EntranceContent("ok", "https://wallpapers-app.example/$name.png"), result.content)
        }
        // Entrance ran before exit, so the first two .php requests arrive in that order.
        val (entrance, exit) = server.requests.filter { it.path.endsWith(".php") }
        assertEquals("/android/powiadomienie_start.php", entrance.path)
        assertEquals("/android/powiadomienie_wyjdz.php", exit.path)
        // The query carries only the locale's language, for example "en", while the push
        // registration sends the full locale.
        assertEquals(
            "id_tel=${getDaggerAppComponent().uniqueAppId}&jezyk=${Locale.getDefault().language}" +
                "&typ=v2&wersja_app=3.5.2&com=com.vellaza.motorcycles",
            entrance.query
        )
    }

    @Test
    fun aServerWithoutAnImageAnswersBrak() = WallpaperServer(emptyFolder.root).use {
        // With no entrance.png in its folder, the server answers status "brak", and the use case
        // fails with that word as its message.
        assertEquals("brak", run(EntranceType.ENTRANCE).exceptionOrNull()?.message)
    }

    private fun run(type: EntranceType): Result<EntranceResult> {
        var result: Result<EntranceResult>? = null
        GlobalContext.get().get<GetEntranceImageUseCase>().execute(type)
            .subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        Host.waitFor { result != null }
        // If no result arrives within Host.waitFor's 100 steps, result is still null here and the
        // !! throws.
        return result!!
    }
}
