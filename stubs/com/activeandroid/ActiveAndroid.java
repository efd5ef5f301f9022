/*
 * Stand-in for ActiveAndroid (the ORM, not served): initialize opens the app's database.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
    }
}
