/*
 * Maps each Observable item, dropping any item that the transform turns into null.
 */
package com.obsavo.viewmodel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Maybe.fromCallable completes empty on a null result, so flatMapMaybe emits nothing for that
 * item.
 */
fun <T : Any, R : Any> Observable<T>.mapNotNull(transform: (value: T) -> R?): Observable<R> = flatMapMaybe { t: T ->
    Maybe.fromCallable<R> { transform(t) }
}
