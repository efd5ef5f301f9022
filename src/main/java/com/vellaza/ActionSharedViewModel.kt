package com.vellaza

import com.obsavo.statemachine.MviViewModel
import com.obsavo.viewmodel.executor.PostExecutionThread

/**
 * Shared by the preview screen and its pages: a page asks for another page to be shown.
 */
class ActionSharedViewModel(postExecutionThread: PostExecutionThread) :
    MviViewModel<ActionSharedViewModel.State, ActionSharedViewModel.Event>(State(null), postExecutionThread) {

    /**
     * A plain class, not a data class: every request is a new state, so asking again for the
     * page asked for last still reaches the screen.
     */
    class State(val page: Int?)

    /**
     * The start state, State(null), means that no page has been asked for yet.
     */
    sealed class Event {
        /** [page] is 1-based, as shown to the user. */
        class ChangePage(val page: Int) : Event()
    }

    /**
     * The page is passed on as given; PreviewActivity turns it into a 0-based index.
     */
    override fun reduce(state: State, event: Event): State = when (event) {
        is Event.ChangePage -> State(event.page)
    }
}
