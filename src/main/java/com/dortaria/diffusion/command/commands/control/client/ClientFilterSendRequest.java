package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;

import java8.util.Objects;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * The message to send to clients matching a filter.
 */
@Immutable
@ThreadSafe
public final class ClientFilterSendRequest {

    /**
     * The filter of sessions to which the message should be sent.
     */
    private final String theSessionFilter;

    /**
     * The message content.
     */
    private final Content theContent;

    /**
     * The topic path.
     */
    private final String theTopicPath;

    /**
     * The SendOptions.
     */
    private final SendOptions theOptions;

    /**
     * Constructor.
     *
     * @param theSessionFilter the filter of sessions to which the message should be sent.
     * @param theTopicPath the topic path.
     * @param theContent the message content.
     * @param theOptions cannot be <code>null</code>.
     */
    public ClientFilterSendRequest(
            String theSessionFilter,
            String theTopicPath,
            Content theContent,
            SendOptions theOptions) {

        // Fields are final and assigned once here, which the immutable and thread-safe annotations
        // rely on.
        this.theSessionFilter = theSessionFilter;
        this.theContent = theContent;
        this.theTopicPath = theTopicPath;
        this.theOptions = theOptions;
    }

    /**
     * @return Returns the filter of sessions to which the message should be sent.
     */
    public String getSessionFilter() {
        return theSessionFilter;
    }

    /**
     * @return Returns the topic path.
     */
    public String getTopicPath() {
        return theTopicPath;
    }

    /**
     * @return Returns the message content.
     */
    public Content getContent() {
        return theContent;
    }

    /**
     * @return the SendOptions (cannot be <code>null</code>).
     */
    public SendOptions getSendOptions() {
        return theOptions;
    }

    /**
     * Uses Objects.hash over the same four fields that equals compares, keeping hash and equality
     * consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(theSessionFilter, theTopicPath, theContent, theOptions);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClientFilterSendRequest other = (ClientFilterSendRequest) obj;
        // Calls equals on each of this request's fields, so none of them may be null when equality
        // is tested.
        return theContent.equals(other.theContent)
                && theSessionFilter.equals(other.theSessionFilter)
                && theOptions.equals(other.theOptions)
                && theTopicPath.equals(other.theTopicPath);
    }

    @Override
    public String toString() {
        // Prints the content's length in bytes rather than the content itself, so large payloads
        // do not fill the string.
        return String.format("%s[%s, %s, %s, %d bytes]",
                getClass().getSimpleName(),
                theSessionFilter,
                theTopicPath,
                theOptions,
                theContent.length());
    }

}
