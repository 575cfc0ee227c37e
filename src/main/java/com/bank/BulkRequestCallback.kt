/*
 * Handles the server's answer to a batch send of log entries. On success, or on a failure whose
 * status code StatusCodes.shouldDiscard accepts, the batch is deleted from the owner's store and
 * counted as delivered. Any other failure keeps the entries stored and reports a failed delivery.
 */
package com.bank

class BulkRequestCallback(
    @JvmField val closeService: LogEntryOwner,
    @JvmField val list: List<LogEntry>
) : RequestCallback {

    override fun onSuccess(response: String) {
        val tag = LogEntryOwner.TAG
        LogUtils.log(tag, "onSuccess(): ", "response = [", response, "]")
        closeService.store.delete(list)
        DeliveryTracker.onDelivered()
    }

    override fun onHeaders(str: String, headers: Map<*, *>) {
        RequestCallback.Defaults.onHeaders(this, headers, str)
    }

    override fun onFailure(statusCode: Int?, response: String?, throwable: Exception?) {
        val tag = LogEntryOwner.TAG
        LogUtils.log(tag, "onFailure(): ", "statusCode = [", statusCode, "], response = [", response, "], throwable = [", throwable, "]")
        if (StatusCodes.shouldDiscard(statusCode)) {
            closeService.store.delete(list)
            DeliveryTracker.onDelivered()
            return
        }
        DeliveryTracker.onDeliveryFailed()
    }
}
