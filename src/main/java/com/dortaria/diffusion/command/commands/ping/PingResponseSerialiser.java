/*
 * Serialises a PingResponse as nothing at all. write puts no bytes on the stream, and
 * readUnchecked reads none and returns the shared PING_RESPONSE constant, so every decoded
 * response is that one object.
 */
package com.dortaria.diffusion.command.commands.ping;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Ping response serialiser.
 */
@Immutable
@CommandSerialiser(
        spec = "ping-response",
        valueType = PingResponse.class)
public final class PingResponseSerialiser extends AbstractSerialiser<PingResponse> {

    @Override
    public PingResponse readUnchecked(InputStream inputStream) {
        // No bytes are consumed here, and that must stay so while write emits nothing.
        return PingResponse.PING_RESPONSE;
    }

    @Override
    public void write(OutputStream outputStream, PingResponse pingResponse) {
        // NOOP
    }
}
