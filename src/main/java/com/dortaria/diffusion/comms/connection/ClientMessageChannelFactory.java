/*
 * Builds the message channel for one transport on top of a network channel that has already
 * completed its handshake. CascadeDriverImpl keeps one factory per transport and hands the
 * matching one back in CascadeResult.
 */
package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.message.MessageChannelListener;
import com.dortaria.diffusion.messagechannel.MessageChannelMultiplexerClient;

public interface ClientMessageChannelFactory {
    /**
     * clientReconnectTime is passed separately from ConnectionInfo, because both shown
     * implementations set the info's reconnect time to Integer.MAX_VALUE.
     */
    MessageChannel create(
        ConnectionResponse connectionResponse,
        NetworkChannel networkChannel,
        ServerDetails serverDetails,
        InternalConnectionType connectionType,
        ConnectionCapabilities connectionCapabilities,
        MessageChannelMultiplexerClient client,
        MessageChannelListener messageChannelListener,
        int clientReconnectTime)
            throws ConnectionException;
}
