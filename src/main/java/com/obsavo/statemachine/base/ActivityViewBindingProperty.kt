/*
 * A property delegate builds an activity's view binding on first read, caches it, and drops it
 * once the activity is destroyed, so a later read builds a fresh one.
 */
package com.obsavo.statemachine.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ActivityViewBindingProperty<T : ViewBinding>(
        private val builder: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T> {

    private var viewBinding: T? = null
    private val lifecycleObserver = BindingLifecycleObserver()

    @MainThread
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T = viewBinding
            ?: thisRef.let {
                it.lifecycle.addObserver(lifecycleObserver)
                builder(it.layoutInflater).also { viewBinding = it }.apply {
                    // Data binding needs a lifecycle owner so its LiveData expressions keep the
                    // views updated.
                    if (this is ViewDataBinding) this.lifecycleOwner = thisRef
                }
            }

    private inner class BindingLifecycleObserver : LifecycleObserver {
        private val mainHandler = Handler(Looper.getMainLooper())

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Clearing is posted rather than done inline, so code still running in this destroy
            // pass can read the binding.
            mainHandler.post {
                viewBinding = null
            }
        }
    }
}
