package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.commands.send.SendRequest;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java8.util.Objects;

import net.jcip.annotations.ThreadSafe;

/**
 * A send request from a particular client.
 */
@ThreadSafe
public final class ClientSendRequest {

    /**
     * All fields are final and assigned once in the constructor, and the class has no setters.
     */
    private final InternalSessionId session;
    private final Content content;
    private final String topicPath;
    private final SendOptions options;

    /**
     * Create a new send request from a client.
     *
     * @param session the client's session id
     * @param topicPath the topic to the send the data to
     * @param content the content to send
     * @param options the send options
     */
    public ClientSendRequest(InternalSessionId session, String topicPath, Content content, SendOptions options) {
        this.session = session;
        this.content = content;
        this.topicPath = topicPath;
        this.options = options;
    }

    /**
     * @return the client's session id
     */
    public InternalSessionId getSession() {
        return session;
    }

    /**
     * @return the topic to send the data to
     */
    public String getTopicPath() {
        return topicPath;
    }

    /**
     * @return the content to send
     */
    public Content getContent() {
        return content;
    }

    /**
     * @return the send options
     */
    public SendOptions getSendOptions() {
        return options;
    }

    /**
     * @return a {@link SendRequest} representing the client request.
     */
    public SendRequest asSendRequest() {
        // The session id is not carried into the SendRequest; only topic, content and options are.
        return new SendRequest(topicPath, content, options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(session, topicPath, content, options);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is enough here because the class is final, so no subclass can make equality
        // asymmetric.
        if (!(obj instanceof ClientSendRequest)) {
            return false;
        }
        ClientSendRequest other = (ClientSendRequest) obj;
        // equals dereferences every field, so all four are expected to be non-null.
        return content.equals(other.content) &&
            session.equals(other.session) &&
            options.equals(other.options) &&
            topicPath.equals(other.topicPath);
    }

    @Override
    public String toString() {
        // Only the content length is printed, not the content itself.
        return String.format(
            "%s[%s, %s, %s, %d bytes]",
            getClass().getSimpleName(),
            session,
            topicPath,
            options,
            content.length());
    }

}
