/*
 * A property delegate builds a fragment's view binding on first read and drops it after the
 * fragment's view is destroyed, so each new view of the same fragment gets its own binding.
 */
package com.obsavo.statemachine.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.annotation.MainThread
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingProperty<T : ViewBinding>(
        private val builder: (LayoutInflater) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var viewBinding: T? = null
    private val lifecycleObserver = BindingLifecycleObserver()

    @MainThread
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = viewBinding
            ?: thisRef.let {
                it.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                builder(it.layoutInflater).also { viewBinding = it }.apply {
                    // The view's lifecycle is set as owner, so data-binding observers stop with
                    // the view that they update.
                    if (this is ViewDataBinding) this.lifecycleOwner = thisRef.viewLifecycleOwner
                }
            }

    private inner class BindingLifecycleObserver : LifecycleObserver {
        private val mainHandler = Handler(Looper.getMainLooper())

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Posted so fragment code in the same destroy pass, such as onDestroyView, can still
            // read the binding before it is cleared.
            mainHandler.post {
                viewBinding = null
            }
        }
    }
}
