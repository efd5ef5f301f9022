/*
 * Declares no members; AdsConfigModule builds it for both ads providers.
 */
package com.obsavo.android.dialogs

class WPLogger
