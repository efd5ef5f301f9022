/*
 * Fetches entrance or exit content from a server and downloads its image into a temporary png
 * file, handing back the file and the content together through a Single. buildUseCaseObservable
 * builds the query URL from the type, the app's unique id, the device language and the package
 * name. It calls exitApi, rejects empty answers, then chains downloadFile. The executors are
 * passed to the SingleUseCase base.
 */
package com.vellaza.appcore.exit_views

import android.content.Context
import android.net.Uri
import android.util.Log
import com.vellaza.appcore.dagger.getDaggerAppComponent
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.obsavo.viewmodel.executor.PostExecutionThread
import com.obsavo.viewmodel.executor.ThreadExecutor
import com.obsavo.wallpaper_support.files.FileManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.Locale

class GetEntranceImageUseCase
internal constructor(
    private val fileManager: FileManager,
    private val context: Context,
    private val exitApi: ExitApi,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : SingleUseCase<GetEntranceImageUseCase.EntranceResult, GetEntranceImageUseCase.EntranceType>(
    threadExecutor,
    postExecutionThread
) {

    // Both fields are nullable in the type, but every result built here sets both.
    data class EntranceResult(val file: File?, val content: EntranceContent?)

    // The constant's name also becomes the temp file name, so ENTRANCE and EXIT each get their own
    // cached file.
    enum class EntranceType(val url: String) {
        ENTRANCE("https://wallpapers-app.example/android/powiadomienie_start.php"),
        EXIT("https://wallpapers-app.example/android/powiadomienie_wyjdz.php")
    }

    override fun buildUseCaseObservable(params: EntranceType): Single<EntranceResult> {
        val fileWithMatchingExtensionInCache = fileManager.getTmpFileWithExt(params.name, "png")
        val appUniqueId = getDaggerAppComponent().uniqueAppId
        // The old file is removed before each request, so downloadFile's exists check usually
        // leads to a fresh download. The boolean that delete returns is ignored.
        fileWithMatchingExtensionInCache.delete()
        val packageName = context.packageName
        val url =
            "${params.url}?id_tel=$appUniqueId&jezyk=${Locale.getDefault().language}&typ=v2&wersja_app=3.5.2&com=$packageName"
        return exitApi.getEntranceInfo(url).flatMap {
            // "brak" status or no image means there is nothing to show
            if (it.status == "brak" || it.images.isNullOrEmpty()) {
                // Throwing inside flatMap makes the Single fail with this exception, so
                // subscribers get an error rather than an empty result.
                throw IllegalArgumentException("brak")
            }
            // The images field is used directly as the download URL, so it must hold a single URL
            // string.
            downloadFile(it, it.images, fileWithMatchingExtensionInCache)
        }
    }

    private fun downloadFile(
        content: EntranceContent,
        url: String,
        file: File,
    ): Single<EntranceResult> {
        // singleOrError needs exactly one onNext before completion; each success branch emits once
        // and then completes.
        return Observable.create<EntranceResult> { emitter ->
            if (!file.exists()) {
                var destUri: Uri? = null
                try {
                    destUri = Uri.fromFile(file)
                } catch (e: Exception) {
                }
                if (destUri == null) {
                    emitter.onError(RuntimeException("Invalid uri"))
                }
                // execute runs the download on the subscribing thread, and the listener settles
                // the emitter before create returns.
                DownloadTask.Builder(url, destUri!!) // if available on download cache, we skip another download
                    .setPassIfAlreadyCompleted(true)
                    .build()
                    .execute(
                        object : DownloadListener2() {
                            override fun taskStart(task: DownloadTask) =
                                Unit

                            override fun taskEnd(
                                task: DownloadTask,
                                cause: EndCause,
                                realCause: Exception?,
                            ) {
                                // Every cause except COMPLETED, such as an error or a cancel,
                                // becomes the same "Missing file" error, and realCause is dropped.
                                when (cause) {
                                    EndCause.COMPLETED -> {
                                        emitter.onNext(EntranceResult(file, content))
                                        emitter.onComplete()
                                    }

                                    else -> {
                                        emitter.onError(RuntimeException("Missing file"))
                                    }
                                }
                            }
                        }
                    )
            } else {
                // This branch is reached only if the earlier delete left the file in place; the
                // existing file is returned without downloading.
                emitter.onNext(EntranceResult(file, content))
                emitter.onComplete()
            }
        }.singleOrError()
    }

    private fun parseExampleOfJsonObject(url: String): Single<String> {
        return Single.just(url).map { url2 ->
            downloadJson(url2)
        }
    }


    // A new OkHttpClient is made for each call. It returns the response body as text, or logs the
    // IOException and returns an empty string.
    private fun downloadJson(url: String): String {
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(url)
            .build()

        try {
            client.newCall(request).execute().use { response ->
                return response.body!!.string()
            }
        } catch (e: IOException) {
            Log.e("MainActivity", "downloadJson: ", e)
        }
        return ""
    }
}
