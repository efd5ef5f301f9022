/*
 * Registers the app's shared dependencies in a Koin module, with each binding handing construction
 * to a separate definition function that receives the scope and the injection parameters. Store,
 * the exit counter and the thread executor are singles, so every consumer gets one shared
 * instance. The ads providers, the use cases and the preview view model are factories, so each
 * lookup builds a new object.
 */
package com.vellaza.appcore.dagger

import com.vellaza.appcore.exit_views.GetEntranceImageUseCase
import com.vellaza.appcore.managers.StatisticsUseCase
import com.vellaza.appcore.preview.BasePreviewViewModel
import com.obsavo.android.dagger.Store
import com.obsavo.android.helpers.actions.SharedPreferencesCounter
import com.obsavo.viewmodel.executor.ThreadExecutor
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider
import com.obsavo.wallpaper_support.ads.AdsTimeProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val davidWallpapersModule: Module = module {
    single<Store>{
        storeDefinition(this, it)
    }

    // The qualifier is part of the lookup key, so consumers must ask for this counter by the same
    // "EXIT_COUNTER" name; a plain SharedPreferencesCounter lookup won't resolve to it.
    single<SharedPreferencesCounter>(named("EXIT_COUNTER")) {
        exitCounterDefinition(this, it)
    }

    factory<AdsTimeProvider> {
        adsTimeProviderDefinition(this, it)
    }

    factory<AdsPatternShowProvider> {
        adsPatternShowProviderDefinition(this, it)
    }

    single<ThreadExecutor>{
        threadExecutorDefinition(this, it)
    }

    factory<GetEntranceImageUseCase>{
        getEntranceImageUseCaseDefinition(this, it)
    }

    factory<StatisticsUseCase>{
        statisticsUseCaseDefinition(this, it)
    }

    factory<BasePreviewViewModel>{
        basePreviewViewModelDefinition(this, it)
    }
}
