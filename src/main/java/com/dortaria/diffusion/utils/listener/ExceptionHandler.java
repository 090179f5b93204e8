package com.dortaria.diffusion.utils.listener;

/**
 * Handles an exception thrown by a listener.
 */
public interface ExceptionHandler {

    /**
     * @param e the exception
     */
    void handle(RuntimeException e);
}
