/*
 * Retrofit method annotation for HTTP DELETE requests that carry a request body.
 */
package ua.telviro.data.rest

import retrofit.http.RestMethod

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@RestMethod(value = "DELETE", hasBody = true)
annotation class DELETE_WITH_BODY(val value: String)
