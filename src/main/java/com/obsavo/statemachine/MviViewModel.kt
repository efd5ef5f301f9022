/*
 * Runs a reducer-driven state machine: events passed to invoke are serialized, moved to the
 * post-execution scheduler and folded by reduce into states held by a BehaviorSubject. bindState
 * turns that state into LiveData for the UI.
 */
package com.obsavo.statemachine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsavo.viewmodel.AbstractViewModel
import com.obsavo.viewmodel.executor.PostExecutionThread
import com.obsavo.viewmodel.mapNotNull
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class MviViewModel<State : Any, Event : Any>(
    initialState: State,
    private val postExecutionThread: PostExecutionThread
) :
    AbstractViewModel() {

    private val events = PublishSubject.create<Event>()
    private val state = BehaviorSubject.create<State>()

    init {
        launch {
            events
                .serialize()
                .observeOn(postExecutionThread.scheduler)
                .scan(initialState) { state, event -> reduce(state, event) }
                .subscribe { state.onNext(it) }
        }
    }

    fun <T> bindState(transformer: (State) -> T?): LiveData<T> {
        val liveData = MutableLiveData<T>()
        launch {
            state
                .distinctUntilChanged { data -> data.hashCode() }
                .mapNotNull { transformer(it) }
                .distinctUntilChanged { it.hashCode() }
                .observeOn(postExecutionThread.scheduler)
                .subscribe { liveData.value = it }
        }
        return liveData
    }

    operator fun invoke(event: Event) {
        events.onNext(event)
    }

    fun setTestState(testState: State) {
        // This skips reduce; the next event is still reduced from scan's last state, not from this
        // one.
        state.onNext(testState)
    }

    /**
     * Returns the latest state, blocking until the subject holds one.
     */
    fun getCurrentState(): State = state.blockingFirst()

    protected abstract fun reduce(state: State, event: Event): State
}
