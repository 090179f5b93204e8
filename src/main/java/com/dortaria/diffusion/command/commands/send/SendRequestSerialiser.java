/*
 * Encodes a SendRequest as the message path string, then the content through the ContentSerialiser
 * passed in, then the send options through the SendOptionsSerialiser passed in. It reads the three
 * back in that same order. Both helper serialisers are set at construction and used for writing
 * and reading alike, so their formats define the last two fields.
 */
package com.dortaria.diffusion.command.commands.send;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.types.SendOptionsSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serializes a {@link SendRequest}.
 */
@CommandSerialiser(
    spec = "send-request",
    valueType = SendRequest.class)
public class SendRequestSerialiser extends AbstractSerialiser<SendRequest> {

    private final ContentSerialiser cSerialiser;
    private final SendOptionsSerialiser oSerialiser;

    /**
     * Constructor
     *
     * @param cSerialiser
     *            a serialiser for message content.
     * @param oSerialiser
     *            a serialiser for message send options.
     */
    public SendRequestSerialiser(ContentSerialiser cSerialiser, SendOptionsSerialiser oSerialiser) {
        this.cSerialiser = cSerialiser;
        this.oSerialiser = oSerialiser;
    }

    @Override
    public void write(OutputStream out, SendRequest t) throws IOException {
        // write as: { string(path), encoded-content, encoded-options }
        EncodedDataCodec.writeString(out, t.getMessagePath());
        cSerialiser.write(out, t.getContent());
        oSerialiser.write(out, t.getSendOptions());
    }

    @Override
    protected SendRequest readUnchecked(InputStream in) throws IOException {
        // Reading must follow write's order of path, content and options: each field starts where
        // the one before it ended, and the stream carries no field tags.
        final String messagePath = EncodedDataCodec.readString(in);
        final Content content = cSerialiser.read(in);
        final SendOptions options = oSerialiser.read(in);

        // Passes the decoded parts straight to the constructor with no further checks.
        return new SendRequest(messagePath, content, options);
    }

}
