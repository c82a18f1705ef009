/*
 * An unchecked exception with no state of its own. Each of the five constructors forwards its
 * arguments unchanged to the matching RuntimeException constructor, so code that throws it needs
 * no throws clause and callers need not catch it.
 */
package com.vallezo.android.sdk.scribble.exception;

public class TouchPointListDataException extends RuntimeException {

    public TouchPointListDataException() {
        super();
    }

    public TouchPointListDataException(String message) {
        super(message);
    }

    public TouchPointListDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public TouchPointListDataException(Throwable cause) {
        super(cause);
    }

    public TouchPointListDataException(String message, Throwable cause,
                                       boolean enableSuppression,
                                       boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
