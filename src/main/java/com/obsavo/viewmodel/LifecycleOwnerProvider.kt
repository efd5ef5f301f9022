/*
 * Exposes a LifecycleOwner that the implementer supplies, for observing with a lifecycle.
 */
package com.obsavo.viewmodel

import androidx.lifecycle.LifecycleOwner

interface LifecycleOwnerProvider {
    val lifecycleOwner: LifecycleOwner
}
