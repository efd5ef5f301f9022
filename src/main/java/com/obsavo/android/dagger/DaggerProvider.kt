package com.obsavo.android.dagger

/**
 * Keeps the application's Dagger component for code that has no reference to the application.
 */
object DaggerProvider {

    /**
     * Null until initComponent runs; each later call replaces it.
     */
    var component: Any? = null
        private set

    fun initComponent(component: Any) {
        this.component = component
    }
}
