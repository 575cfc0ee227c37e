package ua.telviro.service;

/**
 * Parameters of one command run by the sync service; the request id is echoed back in the
 * result events so the caller can match them to its request.
 */
abstract class CommandParams {

    final int mRequestId;

    CommandParams(int requestId) {
        mRequestId = requestId;
    }
}
