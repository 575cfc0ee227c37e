/*
 * Immutable holder of an int code and a message, read through getError and getMessage; it is not
 * an EventBus.Event subtype.
 */
package ua.telviro.service.events;

public class RequestProductsError {
    private final int mCode;
    private final String mMessage;

    public RequestProductsError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getError(){
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
