package com.dortaria.diffusion.comms.websocket;

import java.nio.ByteBuffer;

/**
 * Handles the WebSocket control frames a channel receives.
 */
public interface ControlFrameHandler {

    /**
     * Ignores every control frame.
     */
    ControlFrameHandler IGNORE_CONTROL_FRAMES = new ControlFrameHandler() {
        @Override
        public void close(int responseCode, ByteBuffer payload) {
        }

        @Override
        public void ping(ByteBuffer payload) {
        }

        @Override
        public void pong(ByteBuffer payload) {
        }
    };

    /**
     * @param responseCode the status code of the close frame
     * @param payload the rest of the payload, the reason text
     */
    void close(int responseCode, ByteBuffer payload);

    /**
     * @param payload the payload of a ping frame
     */
    void ping(ByteBuffer payload);

    /**
     * @param payload the payload of a pong frame
     */
    void pong(ByteBuffer payload);
}
