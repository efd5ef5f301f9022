package com.obsavo.wallpaper_support.ads

import com.obsavo.android.dialogs.WPLogger

/**
 * Holds only the WPLogger it is given; AdsConfigModule builds it.
 */
class AdsTimeProvider(val logger: WPLogger)
