/*
 * Result carries a status plus optional data and error, and the companion factories build one
 * result for each status. The onSuccess, onFailure and onLoading extensions run their callback
 * only when the status matches, then return the same result so calls can be chained. map keeps the
 * status and error and transforms only the data.
 */
package com.bank.domain.model

data class Result<out T>(
    val status: Status,
    val data: T?,
    val error: Error?
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        /**
         * The error is always null here, but data may be null.
         */
        fun <T> success(data: T?): Result<T> =
            Result(status = Status.SUCCESS, data = data, error = null)

        /**
         * The error is required and the data is optional, so a failure can still carry partial
         * data.
         */
        fun <T> failure(error: Error, data: T? = null): Result<T> =
            Result(status = Status.ERROR, data = data, error = error)

        fun <T> loading(data: T? = null): Result<T> =
            Result(status = Status.LOADING, data = data, error = null)
    }

    data class Error(
        val errors: List<ErrorDomain>,
        val errCode: Int? = null,
    ) {
        /**
         * Wraps the message in a single ProtocolError.
         */
        constructor(
            message: String,
            errCode: Int? = null
        ) : this(
            errors = listOf(
                ProtocolError(message)
            ),
            errCode = errCode
        )
        constructor(
            error: ErrorDomain,
            errCode: Int? = null
        ) : this(
            errors = listOf(error),
            errCode = errCode
        )
    }
}

/**
 * Asserts that data is non-null, so a SUCCESS result must carry data before this is called.
 */
inline fun <T> Result<T>.onSuccess(action: (data: T) -> Unit): Result<T> {
    if (status == Result.Status.SUCCESS) {
        action(data!!)
    }
    return this
}

/**
 * Asserts that error is non-null; results built with failure always meet this.
 */
inline fun <T> Result<T>.onFailure(action: (error: Result.Error) -> Unit): Result<T> {
    if (status == Result.Status.ERROR) {
        action(error!!)
    }
    return this
}

/**
 * Data is passed through as it is, so it may be null.
 */
inline fun <T> Result<T>.onLoading(action: (data: T?) -> Unit): Result<T> {
    if (status == Result.Status.LOADING) {
        action(data)
    }
    return this
}

/**
 * Keeps status and error and replaces the data with [transform] applied to it, so a loading or
 * failed result stays loading or failed with the new data.
 */
inline fun <T, R> Result<T>.map(transform: (data: T?) -> R?): Result<R> =
    Result(status = status, data = transform(data), error = error)
