/*
 * Dagger module supplying a WPLogger and both ads providers. getLogger is unscoped, so each
 * provider it feeds gets a newly built logger.
 */
package com.obsavo.wallpaper_support.dagger;

import com.obsavo.android.dialogs.WPLogger;
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider;
import com.obsavo.wallpaper_support.ads.AdsTimeProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class AdsConfigModule {

    @Provides
    WPLogger getLogger() {
        return new WPLogger();
    }

    @Provides
    AdsPatternShowProvider getAdsPatternProvider(WPLogger logger) {
        return new AdsPatternShowProvider(logger);
    }

    @Provides
    AdsTimeProvider getAdsTimeProvider(WPLogger logger) {
        return new AdsTimeProvider(logger);
    }
}
