package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.core.Scheduler

/**
 * Thread on which the results of use cases are delivered
 */
interface PostExecutionThread {
    /**
     * SingleUseCase passes this scheduler to observeOn to deliver results.
     */
    val scheduler: Scheduler
}
