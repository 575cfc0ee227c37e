/*
 * Immutable pair of an int error code and a message; unlike the sibling events it does not extend
 * EventBus.Event.
 */
package ua.telviro.service.events;

public class RequestFiltersProcessorError {
    private final int mCode;
    private final String mMessage;

    public RequestFiltersProcessorError(int error, String message) {
        mCode = error;
        mMessage = message;
    }

    public int getError() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
