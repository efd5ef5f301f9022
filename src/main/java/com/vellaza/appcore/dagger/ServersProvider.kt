package com.vellaza.appcore.dagger

import android.content.Context
import com.vellaza.core.StaticValues

class ServersProvider(val context: Context) {

    /**
     * The server at StaticValues.ServerAddress, read on each call; null while the address is empty.
     */
    val currentServer: Server?
        get() = StaticValues.ServerAddress?.takeIf { it.isNotEmpty() }?.let { Server(it) }

    /**
     * Read on each call, so it follows changes to StaticValues.ServerAddress.
     */
    fun isDownloadEnabled(): Boolean = currentServer != null

    class Server(private val address: String) {
        /**
         * No slash is added: address "a/" and id 7 give "a/thumbs/7.png".
         */
        fun getWallpaperThumb(id: Int): String = "${address}thumbs/$id.png"
    }
}
