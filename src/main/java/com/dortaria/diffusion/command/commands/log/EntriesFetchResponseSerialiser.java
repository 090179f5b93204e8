/*
 * Turns an EntriesFetchResponse into bytes and back. The four long fields go on the stream in a
 * fixed order: first entry, entry count, entries available, first line number. The encoded entries
 * follow as a length and then the raw content. readUnchecked reads the fields back in that same
 * order and wraps the entry bytes in an ArrayIBytes.
 */
package com.dortaria.diffusion.command.commands.log;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Binary serialiser for entry fetch responses
 */
@Immutable
@CommandSerialiser(
        spec = "log-entries-fetch-response",
        valueType = EntriesFetchResponse.class)
public final class EntriesFetchResponseSerialiser extends AbstractSerialiser<EntriesFetchResponse> {

    @Override
    protected EntriesFetchResponse readUnchecked(InputStream inputStream) throws IOException {
        final long firstEntry = EncodedDataCodec.readInt64(inputStream);
        final long entryCount = EncodedDataCodec.readInt64(inputStream);
        final long maxEntriesAvailable = EncodedDataCodec.readInt64(inputStream);
        final long firstLineNumber = EncodedDataCodec.readInt64(inputStream);
        // The entries are read last in one readByteArray call, so the length-then-content layout
        // from writeIBytes must be what that call accepts.
        final IBytes entries = new ArrayIBytes(EncodedDataCodec.readByteArray(inputStream));
        return new EntriesFetchResponse(firstEntry, entryCount, maxEntriesAvailable, firstLineNumber,
            entries);
    }

    @Override
    public void write(OutputStream outputStream, EntriesFetchResponse response) throws IOException {
        EncodedDataCodec.writeInt64(outputStream, response.getFirstEntry());
        EncodedDataCodec.writeInt64(outputStream, response.getEntryCount());
        EncodedDataCodec.writeInt64(outputStream, response.getMaxEntriesAvailable());
        EncodedDataCodec.writeInt64(outputStream, response.getFirstLineNumber());
        // The entries go after all four longs, so a reader can take fixed fields before the
        // variable-length block.
        writeIBytes(outputStream, response.getEntries());
    }

    private static void writeIBytes(OutputStream outputStream, final IBytes bytes) throws IOException {
        // The length is written first so the reader knows how many content bytes follow.
        EncodedDataCodec.writeInt32(outputStream, bytes.length());
        bytes.copyTo(outputStream);
    }

}
