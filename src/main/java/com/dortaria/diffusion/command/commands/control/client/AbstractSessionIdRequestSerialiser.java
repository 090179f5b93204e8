package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link AbstractSessionIdRequest}s.
 */
@Immutable
abstract class AbstractSessionIdRequestSerialiser<T extends AbstractSessionIdRequest>
    extends AbstractSerialiser<T> {

    /**
     * Session ID serialiser.
     */
    private final SessionIdSerialiser sessionIdSerialiser;

    /**
     * Constructor.
     * @param sessionIdSerialiser serialiser for session IDs.
     */
    AbstractSessionIdRequestSerialiser(
            SessionIdSerialiser sessionIdSerialiser) {

        this.sessionIdSerialiser = sessionIdSerialiser;
    }

    /**
     * The session ID is always written first and the subclass fields after it, so readUnchecked
     * must consume it first.
     */
    @Override
    public final void write(OutputStream stream, T command) throws IOException {
        sessionIdSerialiser.write(stream, command.getSessionId());
        completeWrite(stream, command);
    }

    @Override
    public final T readUnchecked(InputStream stream) throws IOException {
        // Reads the session ID before the subclass reads its own fields, mirroring write.
        // completeRead receives the ID already read and must not read it again.
        return completeRead(stream, sessionIdSerialiser.read(stream));
    }

    /**
     * Completed the read of the command from the given {@link InputStream} given the previously read {@link
     * InternalSessionId}.
     *
     * @param stream the {@link InputStream} from which the command is read.
     * @param sessionID the session ID associated with this command.
     * @return the command read from the {@link InputStream}.
     * @throws IOException if an error occurs reading from the {@link InputStream}.
     */
    protected abstract T completeRead(InputStream stream, InternalSessionId sessionID) throws IOException;

    /**
     * Completes the writing of the command to the given {@link OutputStream}.
     *
     * @param stream the {@link OutputStream} to which the command is written.
     * @param command the command to be written.
     * @throws IOException if an error occurs writing to the {@link OutputStream}.
     */
    protected abstract void completeWrite(OutputStream stream, T command) throws IOException;

}
