/*
 * Holds only the Context it is given; StoreModule and storeDefinition build it.
 */
package com.obsavo.android.dagger

import android.content.Context

class Store(val context: Context)
