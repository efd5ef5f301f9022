package com.vellaza.appcore.exit_views

/**
 * The server's answer: [images] is the image's URL; [status] "brak" means there is none.
 */
data class EntranceContent(val status: String?, val images: String?)
