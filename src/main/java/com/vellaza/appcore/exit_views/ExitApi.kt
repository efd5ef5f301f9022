/*
 * Retrofit API whose one call fetches entrance content from a full URL given per call, not from
 * the base address.
 */
package com.vellaza.appcore.exit_views

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ExitApi {
    @GET
    fun getEntranceInfo(@Url url: String): Single<EntranceContent>
}
