/*
 * Encodes message receiver registration parameters as the base service ID and control group, then
 * the topic path string, then the property keys through the inherited string-list helpers.
 * completeRead picks up after the base fields and reads the last two values in the same order.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.ControlGroupSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link MessageReceiverControlRegistrationParameters}.
 *
 */
@CommandSerialiser(
    spec = "message-receiver-control-registration-parameters",
    valueType = MessageReceiverControlRegistrationParameters.class)
@Immutable
public class MessageReceiverControlRegistrationParametersSerialiser
    extends AbstractControlRegistrationParametersSerialiser<MessageReceiverControlRegistrationParameters> {

    /**
     * Constructor.
     *
     * @param controlGroupSerialiser serialiser
     */
    public MessageReceiverControlRegistrationParametersSerialiser(
            final ControlGroupSerialiser controlGroupSerialiser) {
        super(controlGroupSerialiser);
    }

    @Override
    public void write(OutputStream stream, MessageReceiverControlRegistrationParameters value) throws IOException {
        super.write(stream, value);
        EncodedDataCodec.writeString(stream, value.getTopicPath());
        // The keys are written from the read-only view that the getter returns, in the order the
        // list holds them.
        writeStrings(stream, value.getPropertyKeys());
    }

    @Override
    protected
    MessageReceiverControlRegistrationParameters completeRead(
            InputStream stream, int id, ControlGroup controlGroup)
        throws IOException {

        // The topic path is read before the keys, matching write, and the decoded list goes
        // straight into the new parameters object.
        final String topicPath = EncodedDataCodec.readString(stream);
        final List<String> propertyKeys = readStrings(stream);

        return new MessageReceiverControlRegistrationParameters(id,
            controlGroup,
            topicPath,
            propertyKeys);
    }
}
