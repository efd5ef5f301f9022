package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * Executor on which use cases do their work
 */
interface ThreadExecutor : Executor {
    /**
     * SingleUseCase passes this scheduler to subscribeOn to do the work.
     */
    val scheduler: Scheduler
}
