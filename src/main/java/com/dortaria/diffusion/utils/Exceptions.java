package com.dortaria.diffusion.utils;

import java.io.EOFException;
import java.io.IOException;
import java.net.BindException;

/**
 * Utils to support Exception operations.
 */
public final class Exceptions {

    private Exceptions() {
        // prevent instantiation
    }

    /**
     * Find the first instance of a specified Exception type or descendant thereof in a cause chain.
     *
     * @param throwable raw Exception/Throwable
     * @param type Throwable subclass to search for
     * @return First instance of the specified Exception type or descendant
     */
    private static <T extends Throwable> T firstInstanceOf(Throwable throwable, Class<T> type) {
        // Checks the supplied throwable itself before its causes; returns null when none match.
        Throwable search = throwable;
        while (search != null) {
            if (type.isInstance(search)) {
                return type.cast(search);
            }
            search = search.getCause();
        }
        return null;
    }

    /**
     * See if a Throwable chain contains a IOExceptions known to be of an acceptable nature.
     *
     * @param throwable The Throwable chain to be checked
     * @return True if the chain contains an EOF/Connection error, false otherwise
     * @see #acceptableCloseDescription(Throwable)
     */
    public static boolean isAcceptableClose(Throwable throwable) {
        return acceptableCloseDescription(throwable) != null;
    }

    /**
     * See if a Throwable chain contains a IOExceptions known to be of an acceptable nature.
     *
     * @param throwable The Throwable chain to be checked
     * @return An Acceptable exception description if the chain can be considered an acceptable close (e.g. EOF or
     *         disconnection), null if not
     */
    public static String acceptableCloseDescription(Throwable throwable) {

        // Only the outermost IOException is examined here; deeper ones are reached through the
        // recursive call below.
        final IOException ex = firstInstanceOf(throwable, IOException.class);
        if (ex == null) {
            return null;
        }

        // Any EOFException counts, whatever its message.
        if (ex instanceof EOFException) {
            return "EOF";
        } else {

            final String msg = ex.getMessage();
            if (msg != null) {
                for (final String d : ACCEPTABLE_CLOSE_DESCRIPTIONS) {
                    // A description matches whether it begins or ends the message, so text added
                    // on either side is tolerated. The whole message is returned, not the matched
                    // description.
                    if (msg.startsWith(d) || msg.endsWith(d)) {
                        return msg;
                    }
                }
            }
        }

        // Cycle round again in case of nested IO exceptions
        return acceptableCloseDescription(ex.getCause());
    }

    /**
     * List of acceptable IOException descriptions
     */
    private static final String[] ACCEPTABLE_CLOSE_DESCRIPTIONS = {
        "An existing connection was forcibly closed by the remote host", "Connection reset by peer", "Broken pipe",
        "An established connection was aborted by the software in your host machine", "Connection refused",
        "Inbound closed before receiving peer's close_notify: possible truncation attack?"};

    /**
     * Check to see if a supplied exception contains a {@link BindException}
     *
     * @param th {@link Exception}
     * @return true if yes, false if no
     */
    public static boolean isBindException(Exception th) {
        // A null argument returns false.
        Throwable tmp = th;
        while (tmp != null) {
            if (tmp instanceof BindException) {
                return true;
            }
            tmp = tmp.getCause();
        }
        return false;
    }
}
