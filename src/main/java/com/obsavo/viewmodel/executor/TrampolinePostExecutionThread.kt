/*
 * Supplies a post-execution scheduler that runs work on the calling thread rather than switching
 * threads.
 */
package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class TrampolinePostExecutionThread : PostExecutionThread {

    /**
     * Trampoline queues nested work until the current task finishes.
     */
    override val scheduler: Scheduler = Schedulers.trampoline()
}
