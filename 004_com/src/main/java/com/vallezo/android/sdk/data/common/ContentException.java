/*
 * Checked exception for failed content and cloud work. Its subclasses build their messages from
 * the cause: a network error, a cloud reply code, a missing path or a file that could not be
 * created.
 */
package com.vallezo.android.sdk.data.common;

import com.vallezo.android.sdk.data.utils.ResultCode;

import java.io.File;

public class ContentException extends Exception {

    public ContentException(String message) {
        super(message);
    }

    public ContentException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The timeout case has only a message and no cause.
     */
    public static ContentException timeoutException() {
        return new ContentException("request timeout");
    }

    public static class NetworkException extends ContentException {
        public NetworkException(Exception e) {
            // Keeps the original exception as the cause and repeats its message after the prefix.
            super("network error: " + e.getMessage(), e);
        }
    }

    public static class CloudException extends ContentException {
        public CloudException(ResultCode resultCode) {
            // A null ResultCode gives "code: unknown"; otherwise the code and message follow, and
            // no cause is attached.
            super("cloud error, code: " + (resultCode == null ? "unknown" : resultCode.code + ", " + resultCode.message));
        }
    }

    public static class FileNotExistException extends ContentException {
        public FileNotExistException(String path) {
            super("file not exist: " + path);
        }
    }

    public static class FileCreateException extends ContentException {
        public FileCreateException(File file) {
            // The absolute path is reported, so a relative file shows where it resolved.
            super("file can not be created: " + file.getAbsolutePath());
        }
    }
}
