package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Executor that runs each task on a pooled background thread, never on the calling one
 */
class JobExecutor : ThreadExecutor {

    /**
     * Cached pool: idle threads are reused, and new threads are made without limit under load.
     */
    private val pool = Executors.newCachedThreadPool()

    /**
     * Rx work on this scheduler goes through execute and so through the pool.
     */
    override val scheduler: Scheduler = Schedulers.from(this)

    override fun execute(r: Runnable) {
        pool.execute(r)
    }
}
