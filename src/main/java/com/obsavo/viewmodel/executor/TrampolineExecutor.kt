package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Executor that runs each task immediately on the calling thread
 */
class TrampolineExecutor : ThreadExecutor {

    /**
     * Wraps this executor, so scheduled work runs synchronously inside whatever thread calls
     * schedule.
     */
    override val scheduler: Scheduler = Schedulers.from(this)

    override fun execute(r: Runnable) {
        // Runs inline with no queue; a throwing task propagates to the caller.
        r.run()
    }
}
