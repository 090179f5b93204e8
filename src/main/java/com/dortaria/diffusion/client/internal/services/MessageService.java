/*
 * Delivers messages sent to this session to the local message streams registered for the message
 * path. The registry supplies the matching streams. With none, the request fails with
 * UNHANDLED_MESSAGE and a description naming the session and path. Otherwise every stream gets the
 * same content and receive context, and the request is then acknowledged.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.features.Messaging;
import com.dortaria.diffusion.client.internal.routing.ReceiveContextImpl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.streams.MessageStreamRegistry;
import com.dortaria.diffusion.command.commands.send.SendRequest;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Set;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Message service implementation.
 */
@ThreadSafe
public final class MessageService implements CommandService<SendRequest, Void, InternalSession> {

    private final static Logger LOG = I18nLogger.getLogger(MessageService.class);

    /**
     * Lookup of streams by message path; it is only read here.
     */
    private final MessageStreamRegistry registry;

    /**
     * {@link MessageService} constructor.
     *
     * @param registry registry of the registered streams
     */
    public MessageService(MessageStreamRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onRequest(
            InternalSession session,
            SendRequest request,
            ServiceCallback<Void> callback) {
        final String path = request.getMessagePath();
        final Set<Messaging.MessageStream> streamsToNotify = registry.getStreamsToNotify(path);

        // An empty set fails the request instead of acknowledging it, so the sender learns that
        // the message was not handled.
        if (streamsToNotify.isEmpty()) {
            InternalSessionId sessionId = session.getSessionId();
            LOG.info("MESSAGING_NO_STREAMS", sessionId, path);
            callback.fail(
                    ErrorReason.UNHANDLED_MESSAGE,
                    "Session " + sessionId + " has no registered streams for message sent to path '" +
                            request.getMessagePath() + "'");
            return;
        }

        Content content = request.getContent();
        ReceiveContextImpl context = new ReceiveContextImpl(request.getSendOptions().getHeaderList());

        // Each stream is called inside its own try, so an exception from one is logged and the
        // remaining streams are still notified.
        for (Messaging.MessageStream stream : streamsToNotify) {
            try {
                stream.onMessageReceived(path, content, context);
            } catch (Exception e) {
                LOG.error("MESSAGING_STREAM_EXCEPTION", stream, e);
            }
        }

        // The acknowledgement is sent after all streams have been called, even if some of them
        // threw.
        callback.respond(null);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
