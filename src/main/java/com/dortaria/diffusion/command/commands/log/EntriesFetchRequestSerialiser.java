/*
 * Turns an EntriesFetchRequest into bytes and back. write puts the first entry's sequence ID and
 * then the entry count on the stream as two 64-bit values, and readUnchecked reads them back in
 * that same order to build a new request.
 */
package com.dortaria.diffusion.command.commands.log;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Binary serialiser for entry fetch requests
 */
@Immutable
@CommandSerialiser(
        spec = "log-entries-fetch-request",
        valueType = EntriesFetchRequest.class)
public final class EntriesFetchRequestSerialiser extends AbstractSerialiser<EntriesFetchRequest> {

    @Override
    protected EntriesFetchRequest readUnchecked(InputStream inputStream) throws IOException {
        // The first value read must be the first entry, because write puts getFirstEntry on the
        // stream before getEntryCount.
        final long firstEntry = EncodedDataCodec.readInt64(inputStream);
        final long entryCount = EncodedDataCodec.readInt64(inputStream);
        return new EntriesFetchRequest(firstEntry, entryCount);
    }

    @Override
    public void write(OutputStream outputStream, EntriesFetchRequest initialFetch) throws IOException {
        // Swapping these two writes would swap firstEntry and entryCount for every reader.
        EncodedDataCodec.writeInt64(outputStream, initialFetch.getFirstEntry());
        EncodedDataCodec.writeInt64(outputStream, initialFetch.getEntryCount());
    }
}
