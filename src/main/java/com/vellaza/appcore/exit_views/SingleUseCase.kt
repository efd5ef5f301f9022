package com.vellaza.appcore.exit_views

import com.obsavo.viewmodel.executor.PostExecutionThread
import com.obsavo.viewmodel.executor.ThreadExecutor
import io.reactivex.rxjava3.core.Single

/**
 * A use case that gives one result: its work runs on the thread executor and the result is
 * delivered on the post-execution thread.
 */
abstract class SingleUseCase<T : Any, in Params : Any>(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread,
) {
    /**
     * Builds the work only; nothing runs until the caller subscribes.
     */
    protected abstract fun buildUseCaseObservable(params: Params): Single<T>

    /**
     * Work runs on the executor's scheduler and the result arrives on the post-execution
     * scheduler.
     */
    fun execute(params: Params): Single<T> = buildUseCaseObservable(params)
        .subscribeOn(threadExecutor.scheduler)
        .observeOn(postExecutionThread.scheduler)
}
