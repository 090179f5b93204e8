package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Map;

import net.jcip.annotations.ThreadSafe;

/**
 * Local Control Client forward send message.
 */
@ThreadSafe
public final class ClientForwardSendRequest extends AbstractContextInjectable {
    /**
     * Session.
     */
    private final InternalSessionId theSession;

    /**
     * Message to be sent.
     */
    private final Content theContent;

    /**
     * Destination topic path.
     */
    private final String theTopicPath;

    /**
     * Send options.
     */
    private final SendOptions theSendOptions;

    /**
     * Session properties.
     */
    private final Map<String, String> theSessionProperties;


    /**
     * Constructor.
     *
     * @param theSession the session.
     * @param theTopicPath the topic path.
     * @param theContent the message to be sent.
     * @param theSendOptions the send options.
     * @param theSessionProperties the session properties.
     */
    public ClientForwardSendRequest(
            InternalSessionId theSession,
            String theTopicPath,
            Content theContent,
            SendOptions theSendOptions,
            Map<String, String> theSessionProperties) {

        // Delegates with a null conversation ID, for sends that carry no conversation.
        this(theSession, theTopicPath, theContent, theSendOptions, theSessionProperties, null);
    }


    /**
     * Constructor.
     *
     * @param theSession the session.
     * @param theTopicPath the topic path.
     * @param theContent the message to be sent.
     * @param theSendOptions the send options.
     * @param theSessionProperties the session properties.
     * @param theConversationId the conversation id, can be <code>null</code>.
     */
    public ClientForwardSendRequest(
            InternalSessionId theSession,
            String theTopicPath,
            Content theContent,
            SendOptions theSendOptions,
            Map<String, String> theSessionProperties,
            ConversationId theConversationId) {

        // The conversation ID is held by the superclass, which exposes it through getContext for
        // the serialiser.
        super(theConversationId);
        this.theSession = theSession;
        this.theContent = theContent;
        this.theTopicPath = theTopicPath;
        this.theSendOptions = theSendOptions;
        this.theSessionProperties = theSessionProperties;
    }


    /**
     * @return the session.
     */
    public InternalSessionId getSession() {
        return theSession;
    }


    /**
     * @return the target topic path.
     */
    public String getTopicPath() {
        return theTopicPath;
    }


    /**
     * @return the message.
     */
    public Content getContent() {
        return theContent;
    }


    /**
     * @return the send options.
     */
    public SendOptions getSendOptions() {
        return theSendOptions;
    }


    /**
     * @return the (non-<code>null</code>) session properties.
     */
    public Map<String, String> getSessionProperties() {
        return theSessionProperties;
    }


    @Override
    public int hashCode() {
        // Starts from the superclass hash, then folds in each local field with the 31 multiplier.
        // All five local fields must be non-null.
        int result = super.hashCode();
        result = 31 * result + theContent.hashCode();
        result = 31 * result + theSession.hashCode();
        result = 31 * result + theSendOptions.hashCode();
        result = 31 * result + theTopicPath.hashCode();
        result = 31 * result + theSessionProperties.hashCode();
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The cast below relies on super.equals returning false for anything that is not a
        // ClientForwardSendRequest.
        if (!super.equals(obj)) {
            return false;
        }
        ClientForwardSendRequest other = (ClientForwardSendRequest) obj;
        return theContent.equals(other.theContent)
                && theSession.equals(other.theSession)
                && theSendOptions.equals(other.theSendOptions)
                && theTopicPath.equals(other.theTopicPath)
                && theSessionProperties.equals(other.theSessionProperties);
    }


    @Override
    public String toString() {
        // Shows session, topic path, options, properties and content length in bytes, but not the
        // content or the conversation ID.
        return String.format("%s[%s, %s, %s, %s, %d bytes]",
                getClass().getSimpleName(),
                theSession,
                theTopicPath,
                theSendOptions,
                theSessionProperties,
                theContent.length());
    }
}
