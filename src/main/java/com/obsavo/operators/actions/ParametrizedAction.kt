/*
 * One-method action on a parameter; being a fun interface, it can be implemented with a lambda.
 */
package com.obsavo.operators.actions

fun interface ParametrizedAction<T> {
    fun execute(param: T)
}
