/*
 * Dagger module that supplies a DeviceConfig around the injected Context, the default locale's
 * language code, and a random id per install kept in private shared preferences.
 */
package com.obsavo.android.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.obsavo.android.DeviceConfig;

import java.util.Locale;
import java.util.UUID;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceConfigModule {

    private static final String PREFERENCES = "device_config";
    private static final String UNIQUE_APP_ID = "unique_app_id";

    @Provides
    DeviceConfig getDeviceConfigProvider(Context context) {
        return new DeviceConfig(context);
    }

    @Provides
    String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * One random id per install: made on the first call and kept in the app's preferences.
     */
    @Provides
    String getUniqueAppId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A null here means no id has been stored yet, which is what triggers making one.
        String id = preferences.getString(UNIQUE_APP_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk later, so later
            // calls in the process read the same id.
            preferences.edit().putString(UNIQUE_APP_ID, id).apply();
        }
        return id;
    }
}
