/*
 * Base fragment that exposes its view lifecycle as lifecycle owner and holds one
 * CompositeDisposable, disposed in onDestroy before super, so subscriptions added to it end with
 * the fragment.
 */
package com.obsavo.android.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.obsavo.viewmodel.DisposablesOwner
import com.obsavo.viewmodel.LifecycleOwnerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModelFragment :
    Fragment(),
    LifecycleOwnerProvider,
    DisposablesOwner {

    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
