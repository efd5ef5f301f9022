/*
 * Holds only the Context it is given and keeps no other state.
 */
package com.obsavo.android

import android.content.Context

class DeviceConfig(val context: Context)
