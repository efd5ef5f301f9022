package com.obsavo.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class AbstractViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Keeps the subscription that job returns until the view model is cleared.
     */
    protected fun launch(job: () -> Disposable) {
        // job runs at once; its Disposable is kept until onCleared.
        disposables.add(job())
    }

    override fun onCleared() {
        // dispose, not clear: a job added after this is disposed as soon as it is added.
        disposables.dispose()
        super.onCleared()
    }
}
