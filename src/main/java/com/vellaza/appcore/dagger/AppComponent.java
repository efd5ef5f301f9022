/*
 * Declares what the application's Dagger graph hands out. It has accessors for code outside
 * injection, such as the Koin definitions and RetrofitModule, and an injector for the splash
 * screen. Its Builder receives the Application and the file and network modules before build.
 */
package com.vellaza.appcore.dagger;

import android.app.Application;
import android.content.Context;

import com.obsavo.android.DeviceConfig;
import com.obsavo.android.dagger.DefaultActionProvider;
import com.obsavo.android.dialogs.WPLogger;
import com.obsavo.android.helpers.actions.SharedPreferencesCounter;
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider;
import com.obsavo.wallpaper_support.ads.AdsTimeProvider;
import com.obsavo.wallpaper_support.dagger.FileManagerModule;
import com.obsavo.wallpaper_support.files.FileManager;
import com.vellaza.appcore.PatternValueHolder;
import com.vellaza.appcore.SplashscreenActivity;

import pl.obsavo.network.dagger.NetworkModule;
import pl.obsavo.network.retrofit.HttpClientProvider;
import pl.obsavo.network.retrofit.RetrofitBuilder;

/**
 * The application's component; DaggerAppComponent implements it.
 */
public interface AppComponent {

    AdsPatternShowProvider getAdsPatternProvider();

    AdsTimeProvider getAdsTimeProvider();

    WPLogger getLogger();

    RetrofitBuilder getRetrofitBuilder();

    DefaultActionProvider getDefaultActions();

    DeviceConfig getDeviceConfigProvider();

    String getDeviceLanguage();

    String getUniqueAppId();

    /**
     * Returns a FileManager over the folder given to FileManagerModule.
     */
    FileManager getFileManager();

    ServersProvider getServersProvider();

    void inject(SplashscreenActivity activity);

    SharedPreferencesCounter getHintCounter();

    PatternValueHolder getPatternValueHolder();

    HttpClientProvider getOkHttpBuilder();

    Context getContext();

    interface Builder {
        Builder application(Application application);

        Builder fileModule(FileManagerModule fileManagerModule);

        Builder networkModule(NetworkModule networkModule);

        /**
         * FileManagerModule and NetworkModule take constructor arguments, so Dagger cannot create
         * them itself; both must be passed in before build.
         */
        AppComponent build();
    }
}
