package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * A rejected form: the error code, the message and the text naming the fields at fault.
 */
public class ValidationError extends NetworkResponse {
    private final int code;
    private final String message, errors;

    public ValidationError(int code, String message, String errors) {
        this.code = code;
        this.message = message;
        this.errors = errors;
    }
}
