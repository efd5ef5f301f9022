/*
 * Context and View helpers: one fetches the layout inflater system service, and the others set a
 * view VISIBLE or GONE.
 */
package com.obsavo.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View

fun Context.requireLayoutInflater(): LayoutInflater =
    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
