package com.obsavo.wallpaper_support.files

import android.content.Context
import java.io.File

/**
 * Temporary files live in the app's cache, in a folder of the given name, and last until the
 * next start.
 */
class FileManager(private val context: Context, private val folder: String) {

    private val tmpDir: File
        get() = File(context.cacheDir, folder).apply { mkdirs() }

    /**
     * With name "a" and ext "jpg" the file is a.jpg in that folder.
     */
    fun getTmpFileWithExt(name: String, ext: String): File = File(tmpDir, "$name.$ext")

    fun clearFilesOnStart() {
        // A null listing deletes nothing; the folder itself is kept.
        tmpDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
