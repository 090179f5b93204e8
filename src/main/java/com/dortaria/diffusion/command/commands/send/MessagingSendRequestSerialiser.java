/*
 * Encodes a MessagingSendRequest as three fields in order: the path string, the data type's name
 * as a string, and the message bytes. When reading, the type name is looked up in the DataTypes
 * registry given to the constructor, so the reader's registry must know the writer's type name.
 * The body is always read back as an ArrayIBytes, whatever IBytes implementation was written.
 */
package com.dortaria.diffusion.command.commands.send;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * The serialisation of {@link MessagingSendRequest}.
 * <pre>
 * &lt;messaging-send-request&gt; &#61;
 *   path &#124;
 *   data-type &#124;
 *   body &#124;
 * </pre>
 */
@Immutable
@CommandSerialiser(
    spec = "messaging-send-request",
    valueType = MessagingSendRequest.class)
public final class MessagingSendRequestSerialiser
        extends AbstractSerialiser<MessagingSendRequest> {

    private final DataTypes dataTypes;

    /**
     * Constructor
     *
     * @param dataTypes
     *            the registered data types
     */
    public MessagingSendRequestSerialiser(DataTypes dataTypes) {
        this.dataTypes = dataTypes;
    }

    @Override
    protected MessagingSendRequest readUnchecked(InputStream in) throws IOException {
        final String path = EncodedDataCodec.readString(in);
        // Only the data type's name goes on the wire; getByName turns it back into a DataType
        // taken from the injected registry.
        final DataType<?> requestDataType = dataTypes.getByName(EncodedDataCodec.readString(in));
        final ArrayIBytes request = new ArrayIBytes(EncodedDataCodec.readByteArray(in));
        return new MessagingSendRequest(path, requestDataType, request);
    }

    @Override
    public void write(OutputStream out, MessagingSendRequest messagingSendRequest) throws IOException {
        // Write the path.
        EncodedDataCodec.writeString(out, messagingSendRequest.getPath());
        // Write the data type.
        EncodedDataCodec.writeString(out, messagingSendRequest.getDataType().getTypeName());
        // Write the message as a length-prefixed byte array.
        final IBytes request = messagingSendRequest.getRequest();
        // The length goes first as a 32-bit int and copyTo then writes the bytes; readUnchecked
        // reads this field back with EncodedDataCodec.readByteArray.
        EncodedDataCodec.writeInt32(out, request.length());
        request.copyTo(out);
    }

}
