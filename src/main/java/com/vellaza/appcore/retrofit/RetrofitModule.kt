/*
 * Koin module with one ExitApi, created on first request from the Dagger component's Retrofit
 * builder.
 */
package com.vellaza.appcore.retrofit

import com.vellaza.appcore.dagger.getDaggerAppComponent
import com.vellaza.appcore.exit_views.ExitApi
import org.koin.dsl.module

val retrofitModule = module {
    single<ExitApi> { getDaggerAppComponent().retrofitBuilder.build().create(ExitApi::class.java) }
}
