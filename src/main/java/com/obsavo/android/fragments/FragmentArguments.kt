/*
 * Property delegates backed by a fragment's arguments Bundle. parcelableArg and stringArg are both
 * built on the private argument helper, which takes a Bundle read and write function. nonNull
 * wraps either one so that a missing value becomes an error.
 */
package com.obsavo.android.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Values are kept in the fragment's arguments under the property's name, so they survive the
 * fragment being recreated.
 */
fun <T : Parcelable> parcelableArg(): ReadWriteProperty<Fragment, T?> =
    argument({ getParcelable(it) }, { key, value -> putParcelable(key, value) })

fun stringArg(): ReadWriteProperty<Fragment, String?> = argument(Bundle::getString, Bundle::putString)

fun <T : Any> nonNull(delegate: ReadWriteProperty<Fragment, T?>): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        // Reading throws IllegalStateException naming the property when the stored value is
        // missing or null. Writing passes straight through.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            checkNotNull(delegate.getValue(thisRef, property)) { "${property.name} is not set" }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
            delegate.setValue(thisRef, property, value)
    }

private fun <T> argument(read: Bundle.(String) -> T?, write: Bundle.(String, T?) -> Unit) =
    object : ReadWriteProperty<Fragment, T?> {
        // With no arguments Bundle yet, this yields null instead of creating one.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
            thisRef.arguments?.read(property.name)

        // The first write on a fragment without arguments creates a Bundle and installs it. Later
        // writes reuse that Bundle.
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).write(property.name, value)
        }
    }
