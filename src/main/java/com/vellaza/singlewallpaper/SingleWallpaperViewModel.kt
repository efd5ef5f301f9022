/*
 * MVI view model whose state holds one wallpaper, empty at first. A Loaded event replaces the
 * state with one that carries the event's wallpaper.
 */
package com.vellaza.singlewallpaper

import com.obsavo.statemachine.MviViewModel
import com.obsavo.viewmodel.executor.PostExecutionThread
import com.vellaza.core.models.Wallpaper

class SingleWallpaperViewModel(postExecutionThread: PostExecutionThread) :
    MviViewModel<SingleWallpaperViewModel.State, SingleWallpaperViewModel.MainEvent>(State(null), postExecutionThread) {

    /**
     * Kept apart from the state: reduce neither reads nor writes it.
     */
    var wallpaper: Wallpaper? = null

    data class State(val wallpaper: Wallpaper?)

    sealed class MainEvent {
        class Loaded(val wallpaper: Wallpaper) : MainEvent()
    }

    override fun reduce(state: State, event: MainEvent): State = when (event) {
        is MainEvent.Loaded -> State(event.wallpaper)
    }
}
