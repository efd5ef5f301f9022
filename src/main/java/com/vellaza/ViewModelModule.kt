/*
 * Koin module that builds both view models, each with a PostExecutionThread resolved from Koin.
 */
package com.vellaza

import com.vellaza.singlewallpaper.SingleWallpaperViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { SingleWallpaperViewModel(get()) }
    viewModel { ActionSharedViewModel(get()) }
}
