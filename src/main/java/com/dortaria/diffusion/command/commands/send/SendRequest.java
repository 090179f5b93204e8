package com.dortaria.diffusion.command.commands.send;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * Wrapper for the data needed to fulfill the send request.
 * <p>
 * This is merely a container for data being sent for a simple
 * send operation and does not do any actual work itself.
 */
@Immutable
@ThreadSafe
public final class SendRequest {

    private final String messagePath;
    private final Content content;
    private final SendOptions options;

    /**
     * Constructor.
     *
     * @param messagePath
     *            The message path
     * @param content
     *            The message data to be sent
     * @param options
     *            The send options
     */
    public SendRequest(String messagePath, Content content, SendOptions options) {
        this.messagePath = messagePath;
        this.content = content;
        this.options = options;
    }

    /**
     * @return the destination message path for this send.
     */
    public String getMessagePath() {
        return messagePath;
    }

    /**
     * @return the message data to be sent.
     */
    public Content getContent() {
        return content;
    }

    /**
     * @return the send options.
     */
    public SendOptions getSendOptions() {
        return options;
    }

    /**
     * All three fields are dereferenced here and in equals, so none may be null. The hash uses
     * only fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return messagePath.hashCode() + content.hashCode() * 31
                + options.hashCode() * 31;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class comparison; as the class is final this behaves like an instanceof check.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }

        final SendRequest request = (SendRequest) o;
        return messagePath.equals(request.messagePath) && content.equals(request.content) && options.equals(
                request.options);
    }

    /**
     * The content is left out of the text; only the path and the options appear.
     */
    @Override
    public String toString() {
        return String.format("%s(%s, %s)", getClass().getSimpleName(),
                messagePath, options);
    }

}
