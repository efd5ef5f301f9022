/*
 * Dagger module for app-wide objects. It offers the Application as the Context and builds the
 * server provider from that Context. It builds the hint counter and the pattern holder from a
 * Store.
 */
package com.vellaza.appcore.dagger;

import android.app.Application;
import android.content.Context;

import com.obsavo.android.dagger.DefaultActionProvider;
import com.obsavo.android.dagger.Store;
import com.obsavo.android.helpers.actions.SharedPreferencesCounter;
import com.vellaza.appcore.PatternValueHolder;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    DefaultActionProvider getDefaultActions() {
        return new DefaultActionProvider();
    }

    @Provides
    Context provideContext(Application application) {
        // Every provider here that takes a Context gets the Application, so none of them holds an
        // activity.
        return application;
    }

    @Provides
    ServersProvider getServersProvider(Context context) {
        return new ServersProvider(context);
    }

    @Provides
    SharedPreferencesCounter getHintCounter(Store store) {
        // The name keeps this counter apart from the EXIT_COUNTER one that Koin builds.
        return new SharedPreferencesCounter(store, "HINT_COUNTER");
    }

    @Provides
    PatternValueHolder getPatternValueHolder(Store store) {
        return new PatternValueHolder(store);
    }
}
