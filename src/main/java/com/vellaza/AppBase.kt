/*
 * Runs once at application start: it sets the intent actions and application id used by
 * ApplicationBase, stores the numeric category id from resources in StaticValues, initializes
 * Fresco, ads and App Center, and then starts Koin with the module list from getModules.
 */
package com.vellaza

import com.vellaza.appcore.ApplicationBase
import com.vellaza.appcore.dagger.davidWallpapersModule
import com.vellaza.appcore.retrofit.retrofitModule
import com.vellaza.core.StaticValues
import com.facebook.drawee.backends.pipeline.Fresco
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.fenneza.vellaza.R
import com.obsavo.android.koin.wpActivityModule
import com.obsavo.android.koin.wpApplicationModule
import com.obsavo.android.koin.wpFragmentModule
import com.obsavo.wallpaper_support.ads.AdsUtils
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module

@Suppress("unused")
class AppBase: ApplicationBase() {
    override fun onCreate() {
        super.onCreate()
        mMainIntentAction = "com.vellaza.motorcycles.itemsList"
        mPreviewIntentAction = "com.vellaza.motorcycles.previewActivity"
        mApplicationId = "com.vellaza.motorcycles"

        val idApp = resources.getString(R.string.id_app)
        // toInt throws NumberFormatException if the id_app string resource is not a plain integer,
        // which aborts startup.
        StaticValues.AppCategoryId = idApp.toInt()

        Fresco.initialize(this)
        AdsUtils.initialize(this)
        // A no-op handler makes RxJava drop errors it cannot deliver to any subscriber instead of
        // passing them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { }
        AppCenter.start(this, "YOUR_APP_CENTER_SECRET", Analytics::class.java, Crashes::class.java)
        startKoin {
            androidLogger()
            androidContext(this@AppBase)
            // With overriding disabled, two modules that declare the same definition make
            // startKoin fail at launch.
            allowOverride(false)
            modules(getModules())
        }
    }

    private fun getModules(): List<Module> = listOf(
        viewModelModule,
        wpApplicationModule,
        wpActivityModule,
        wpFragmentModule,
        davidWallpapersModule,
        retrofitModule
    )
}
