/*
 * Wraps a SignatureException in an IOException whose message is built from the given text, a
 * hyphen and the exception's own message.
 */
package com.bank;

import java.io.IOException;
import java.security.SignatureException;

public class SignatureExceptionMapper {
    public static IOException wrapSignatureError(String message, SignatureException e) {
        return new IOException(BuilderIntAppender.startBuilder(message, "-").append(e.getMessage()).toString());
    }
}
