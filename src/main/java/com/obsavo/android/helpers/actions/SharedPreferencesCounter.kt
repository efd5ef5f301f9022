/*
 * Holds a Store and a name; AppModule and exitCounterDefinition build it under different names.
 */
package com.obsavo.android.helpers.actions

import com.obsavo.android.dagger.Store

class SharedPreferencesCounter(val store: Store, val name: String)
