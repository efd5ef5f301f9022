package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * MainThread (UI Thread) implementation based on a [Scheduler]
 * which will execute actions on the Android UI thread
 */
class UiThread : PostExecutionThread {

    /**
     * Work is posted to the Android main looper, so it runs later, never inline, even from the UI
     * thread.
     */
    override val scheduler: Scheduler = AndroidSchedulers.mainThread()
}
