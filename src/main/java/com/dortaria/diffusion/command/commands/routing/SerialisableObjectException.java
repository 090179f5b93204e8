package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.exceptions.CheckedDiffusionException;

/**
 * Base exception class for all problems that can occur during
 * convert a {@link SerialisableObject} to or from a real object of
 * the relevant type.
 *
 */
public final class SerialisableObjectException extends CheckedDiffusionException {
    /**
     * Changing this value stops Java serialisation from reading instances that were written with
     * the old value.
     */
    private static final long serialVersionUID = 2531129405367220599L;

    /**
     * Create a serialisable object exception with chained exception.
     *
     * @param message
     *            detail message for exception.
     * @param cause
     *            chained cause of the exception.
     */
    public SerialisableObjectException(String message, Throwable cause) {
        // The cause is kept so the underlying conversion failure can be traced through the chain.
        super(message, cause);
    }

    /**
     * Create a serialisable object exception.
     *
     * @param message
     *            detail message for exception.
     */
    public SerialisableObjectException(String message) {
        super(message);
    }

}
