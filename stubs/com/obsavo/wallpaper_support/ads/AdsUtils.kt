/*
 * Stand-in for the ads SDK's start: no ads are shown here, so there is nothing to start.
 */
package com.obsavo.wallpaper_support.ads

import android.content.Context

object AdsUtils {
    fun initialize(context: Context) {}
}
