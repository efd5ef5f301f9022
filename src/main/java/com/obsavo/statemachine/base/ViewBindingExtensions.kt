/*
 * These shortcuts create view bindings: activities and fragments get lifecycle-aware cached
 * delegates, view groups inflate at once into themselves, and dialogs get a lazy value.
 */
package com.obsavo.statemachine.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.obsavo.android.requireLayoutInflater
import kotlin.properties.ReadOnlyProperty

fun <T : ViewBinding> Activity.viewBinding(builder: (LayoutInflater) -> T): ReadOnlyProperty<AppCompatActivity, T> =
    ActivityViewBindingProperty(builder)

fun <T : ViewBinding> Fragment.viewBinding(builder: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(builder)

/**
 * Passing true as the last argument makes generated inflate methods attach the layout to this
 * group.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(builder: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    builder(context.requireLayoutInflater(), this, true)

fun <T : ViewBinding> ViewGroup.viewBinding(builder: (LayoutInflater, ViewGroup) -> T): T =
    builder(context.requireLayoutInflater(), this)

/**
 * Built on first access and kept for the dialog's lifetime; nothing clears it.
 */
fun <T : ViewBinding> Dialog.viewBinding(builder: (LayoutInflater) -> T): Lazy<T> =
    lazy { builder(layoutInflater) }
