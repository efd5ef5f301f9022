/*
 * Dagger module that wraps the injected Context in a Store.
 */
package com.obsavo.android.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreModule {

    @Provides
    Store getStore(Context context) {
        return new Store(context);
    }
}
