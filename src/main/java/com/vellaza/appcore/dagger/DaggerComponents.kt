package com.vellaza.appcore.dagger

import androidx.fragment.app.Fragment
import com.obsavo.android.dagger.DaggerProvider

/**
 * The component that ApplicationBase stored in DaggerProvider when it was created.
 */
fun getDaggerAppComponent(): AppComponent = DaggerProvider.component as AppComponent

/**
 * Ignores the fragment; throws if DaggerProvider holds no component yet.
 */
val Fragment.daggerAppComponent: AppComponent
    get() = getDaggerAppComponent()
