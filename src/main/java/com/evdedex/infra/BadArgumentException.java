package com.evdedex.infra;

/**
 * Thrown by the SDK's entry points when a call lacks what it needs (e.g. showing a conversation before the SDK
 * was initialized with its brand).
 */
public class BadArgumentException extends Exception {
    public BadArgumentException(String message) {
        super(message);
    }
}
