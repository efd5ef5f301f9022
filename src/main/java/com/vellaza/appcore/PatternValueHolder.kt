/*
 * Holds only the Store it is given; AppModule builds it.
 */
package com.vellaza.appcore

import com.obsavo.android.dagger.Store

class PatternValueHolder(val store: Store)
