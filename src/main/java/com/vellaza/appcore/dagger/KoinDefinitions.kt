/*
 * Factory functions shaped as Koin definitions, each taking the scope and its parameters; none of
 * them reads params. Some build objects from Koin's Android context or other Koin definitions. The
 * ads providers and the file manager come from the Dagger component, which links the two
 * containers. Those calls need DaggerProvider to hold the component first, or the cast in
 * getDaggerAppComponent fails.
 */
package com.vellaza.appcore.dagger

import com.obsavo.android.dagger.Store
import com.obsavo.android.helpers.actions.SharedPreferencesCounter
import com.obsavo.viewmodel.executor.JobExecutor
import com.obsavo.viewmodel.executor.ThreadExecutor
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider
import com.obsavo.wallpaper_support.ads.AdsTimeProvider
import com.vellaza.appcore.exit_views.GetEntranceImageUseCase
import com.vellaza.appcore.managers.StatisticsUseCase
import com.vellaza.appcore.preview.BasePreviewViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun storeDefinition(scope: Scope, params: ParametersHolder): Store =
    Store(scope.androidContext())

/**
 * scope.get() resolves the Store, for example from storeDefinition. The EXIT_COUNTER name keeps
 * this counter apart from the HINT_COUNTER one that Dagger builds.
 */
internal fun exitCounterDefinition(scope: Scope, params: ParametersHolder): SharedPreferencesCounter =
    SharedPreferencesCounter(scope.get(), "EXIT_COUNTER")

internal fun adsTimeProviderDefinition(scope: Scope, params: ParametersHolder): AdsTimeProvider =
    getDaggerAppComponent().adsTimeProvider

internal fun adsPatternShowProviderDefinition(scope: Scope, params: ParametersHolder): AdsPatternShowProvider =
    getDaggerAppComponent().adsPatternProvider

internal fun threadExecutorDefinition(scope: Scope, params: ParametersHolder): ThreadExecutor =
    JobExecutor()

/**
 * The file manager comes from Dagger. The last three arguments are resolved from Koin by the types
 * of the use case's constructor parameters.
 */
internal fun getEntranceImageUseCaseDefinition(scope: Scope, params: ParametersHolder): GetEntranceImageUseCase =
    GetEntranceImageUseCase(
        getDaggerAppComponent().fileManager,
        scope.androidContext(),
        scope.get(),
        scope.get(),
        scope.get()
    )

internal fun statisticsUseCaseDefinition(scope: Scope, params: ParametersHolder): StatisticsUseCase =
    StatisticsUseCase()

internal fun basePreviewViewModelDefinition(scope: Scope, params: ParametersHolder): BasePreviewViewModel =
    BasePreviewViewModel()
