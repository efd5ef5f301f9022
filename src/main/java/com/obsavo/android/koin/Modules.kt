/*
 * Koin modules: the application one binds PostExecutionThread to a single UiThread, and the
 * activity and fragment ones are empty.
 */
package com.obsavo.android.koin

import com.obsavo.viewmodel.executor.PostExecutionThread
import com.obsavo.viewmodel.executor.UiThread
import org.koin.dsl.module

val wpApplicationModule = module {
    single<PostExecutionThread> { UiThread() }
}

val wpActivityModule = module { }

val wpFragmentModule = module { }
