/*
 * Holds only the WPLogger it is given; AdsConfigModule builds it.
 */
package com.obsavo.wallpaper_support.ads

import com.obsavo.android.dialogs.WPLogger

class AdsPatternShowProvider(val logger: WPLogger)
