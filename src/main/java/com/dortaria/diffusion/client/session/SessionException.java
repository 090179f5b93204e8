package com.dortaria.diffusion.client.session;

/**
 * A runtime exception associated with a session operation.
 *
 */
public class SessionException extends RuntimeException {

    /**
     * This is a fixed serialization identifier. Changing it stops instances serialized under the
     * current value from deserializing.
     */
    private static final long serialVersionUID = 4656998400937006125L;

    /**
     * Default constructor.
     */
    public SessionException() {
        // This is unchecked, so session methods may throw it without declaring it.
        super();
    }

    /**
     * Constructs a session exception with a reason message.
     *
     * @param message The message with the reason of the exception.
     */
    public SessionException(String message) {
        super(message);
    }

    /**
     * Constructs a session exception with an underlying cause.
     *
     * @param cause The cause of the exception
     */
    public SessionException(Throwable cause) {
        // The message becomes the cause's toString, or null when the cause is null.
        super(cause);
    }

    /**
     * Constructs a session exception with reason message and an underlying
     * cause.
     *
     * @param message The message with the reason of the exception.
     * @param cause The cause of the exception.
     */
    public SessionException(String message, Throwable cause) {
        super(message, cause);
    }

}
