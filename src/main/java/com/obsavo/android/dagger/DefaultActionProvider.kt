/*
 * Declares no members or state; AppModule builds one with no arguments.
 */
package com.obsavo.android.dagger

class DefaultActionProvider
