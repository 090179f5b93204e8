/*
 * Anything that can supply an error message as a string.
 */
package com.v9.app.data.services.model.base;

public interface ResponseErrorMessage {
    String getMessage();
}
