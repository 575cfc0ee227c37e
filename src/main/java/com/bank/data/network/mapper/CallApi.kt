package com.bank.data.network.mapper

import com.bank.data.common.DomainMapperWithHttpCode
import com.bank.domain.model.Result
import retrofit2.HttpException
import retrofit2.Response

/**
 * Handles API calls with standardized error handling by routing all exceptions
 * (e.g., network, parsing) through a [CloudErrorMapper].
 *
 * This function wraps an API call in a try-catch block. On success, it returns
 * [Result.success] with the data. On failure, it delegates to the [CloudErrorMapper]
 * to parse the [Exception] into a domain-specific [Result.Error] and return it
 * wrapped in [Result.failure].
 *
 * @param mapper An instance of [CloudErrorMapper] to handle exception mapping.
 * @param T The expected domain model type of the result.
 * @param isShowErrorScreen A flag to indicate if a 500-level error should be handled differently,
 * potentially redirecting to a dedicated error screen.
 * @param call A suspending lambda that performs the actual API call and returns the result of type [T].
 * @return An instance of [Result] wrapping either the successful data of type [T] or a [Result.Error] domain model.
 */
suspend fun <T> callApi(
    mapper: CloudErrorMapper,
    isShowErrorScreen: Boolean = false,
    call: suspend () -> T
): Result<T> =
    try {
        // Only Exception subclasses are caught, so any Throwable that is not an Exception
        // propagates to the caller unchanged.
        Result.success(call())
    } catch (e: Exception) {
        // Coroutine cancellation is also an Exception, so it ends up here and is returned as
        // ErrorCancel rather than rethrown.
        Result.failure(mapper.mapToDomainErrorException(e, isShowErrorScreen))
    }

/**
 * The same as [callApi] with the mapper as receiver, for call sites written as mapper.callApi { }.
 */
@JvmName("callApiWithMapper")
suspend fun <T> CloudErrorMapper.callApi(
    isShowErrorScreen: Boolean = false,
    call: suspend () -> T
): Result<T> = callApi(this, isShowErrorScreen, call)

/**
 * Executes an API call that is expected to return a custom response object which needs to be transformed.
 * This function adds status code validation before attempting transformation.
 *
 * @param mapper An instance of [CloudErrorMapper] to handle exception mapping.
 * @param E The final domain model type of the result.
 * @param T The API DTO type that implements [DomainMapperWithHttpCode].
 * @param call A suspending lambda that returns a [Response] containing an object that can be transformed based on status code.
 * @return An instance of [Result] wrapping either the successful domain data of type [E] or a [Result.Error].
 */
suspend fun <E, T : DomainMapperWithHttpCode<E>> callApiWithCode(
    mapper: CloudErrorMapper,
    call: suspend () -> Response<T>
): Result<E> = try {
    val response = call()
    // A non-2xx status counts as failure even when a body was parsed, so the mapper's status-code
    // branches apply.
    if (!response.raw().isSuccessful) {
        throw HttpException(response)
    }
    // A successful status with no body is also thrown as HttpException, so it goes through the
    // mapper's catch-all branch for that code.
    val data = response.body() ?: throw HttpException(response)
    Result.success(data.mapToDomainModel(response.raw().code))
} catch (e: Exception) {
    // No isShowErrorScreen is passed here, so a 500 from this path always uses false.
    Result.failure(mapper.mapToDomainErrorException(e))
}
