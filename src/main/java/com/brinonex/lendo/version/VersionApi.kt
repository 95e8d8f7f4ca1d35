package com.brinonex.lendo.version

import kotlin.coroutines.Continuation
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The version API. The continuation is an explicit parameter so that the version check's state
 * machine can pass itself; Retrofit treats the method as a suspend call.
 */
interface VersionApi {
    @GET("api/version")
    fun checkVersion(
        @Query("platform") platform: String,
        @Query("version") version: String,
        continuation: Continuation<VersionApiResponse>
    ): Any?
}
