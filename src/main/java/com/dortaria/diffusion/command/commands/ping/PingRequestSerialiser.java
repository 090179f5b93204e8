/*
 * Serialises a PingRequest as nothing at all. write puts no bytes on the stream, and readUnchecked
 * reads none and returns the shared PING_REQUEST constant, so every decoded request is that same
 * instance.
 */
package com.dortaria.diffusion.command.commands.ping;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Ping request serialiser.
 */
@Immutable
@CommandSerialiser(
        spec = "ping-request",
        valueType = PingRequest.class)
public final class PingRequestSerialiser extends AbstractSerialiser<PingRequest> {

    @Override
    public PingRequest readUnchecked(InputStream inputStream) {
        // The stream is left untouched, matching the empty output of write.
        return PingRequest.PING_REQUEST;
    }

    @Override
    public void write(OutputStream outputStream, PingRequest pingRequest) {
        // NOOP
    }
}
