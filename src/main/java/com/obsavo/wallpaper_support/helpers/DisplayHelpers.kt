package com.obsavo.wallpaper_support.helpers

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * The whole display in pixels, system bars included.
 */
fun Context.getRealDeviceSizeInPixels(): Point = Point().also {
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it)
}
