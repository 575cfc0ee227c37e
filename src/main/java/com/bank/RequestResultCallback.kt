/*
 * Handles the response to a request tied to one InteractionRecord. It logs each outcome and
 * completes the presenter's request only while that record is still the presenter's target. A
 * success for a record that is no longer the target goes to RequestErrors.handleUnexpectedSuccess.
 * A failure whose status code counts as a non-retryable client error is treated like a success,
 * and any other failure goes to RequestErrors.handleFailure.
 */
package com.bank

class RequestResultCallback(
    private val presenter: RequestPresenter,
    private val target: InteractionRecord
) : ResponseCallback {

    override fun onSuccess(response: String) {
        Logger2.logFormatted(RequestPresenter.TAG, "onSuccess(): ", "response = [", response, "]")
        if (presenter.targetChecker.isTarget(target)) {
            presenter.completeRequest()
        } else {
            RequestErrors.handleUnexpectedSuccess()
        }
    }

    override fun onFailure(statusCode: Int?, response: String?, throwable: Exception?) {
        Logger2.logFormatted(
            RequestPresenter.TAG,
            "onFailure(): ",
            "statusCode = [",
            statusCode,
            "], response = [",
            response,
            "], throwable = [",
            throwable,
            "]"
        )

        // A non-retryable failure for a record that is no longer the target is dropped without any
        // handler.
        if (statusCode.isNonRetryableClientError()) {
            if (presenter.targetChecker.isTarget(target)) {
                presenter.completeRequest()
            }
        } else {
            RequestErrors.handleFailure()
        }
    }
}
