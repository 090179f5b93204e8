/*
 * Encodes and decodes a topic view creation result as a list of error reports followed, only when
 * that list is empty, by the view's name, specification and roles. Reading and writing mirror each
 * other: both decide from the error list alone whether the view fields follow. A result carrying
 * errors therefore never carries a view on the wire. The error list goes through the injected
 * error report serialiser, and the view goes through the string codec and the inherited
 * string-list helpers.
 */
package com.dortaria.diffusion.topics.views;

import com.dortaria.diffusion.client.features.control.topics.views.TopicView;
import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.types.ErrorReportSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serialise {@link CreateTopicViewResult}s.
 *
 */
@CommandSerialiser(
    spec = "create-topic-view-result",
    valueType = CreateTopicViewResult.class)
public final class CreateTopicViewResultSerialiser extends AbstractSerialiser<CreateTopicViewResult> {

    private final ErrorReportSerialiser errorReportSerialiser;

    /**
     * Constructor.
     *
     * @param errorReportSerialiser the error report serialiser
     */
    public CreateTopicViewResultSerialiser(ErrorReportSerialiser errorReportSerialiser) {
        this.errorReportSerialiser = errorReportSerialiser;
    }

    @Override
    protected CreateTopicViewResult readUnchecked(InputStream in) throws IOException {
        List<ErrorReport> errors = readList(in, errorReportSerialiser);
        // The view is read only when no errors came first; with errors the decoded result holds a
        // null view.
        TopicView view = errors.isEmpty() ? readView(in) : null;
        return new CreateTopicViewResult(view, errors);
    }

    @Override
    public void write(OutputStream out, CreateTopicViewResult value) throws IOException {
        writeCollection(out, errorReportSerialiser, value.getErrors());

        // A view set alongside errors is not written, so it does not survive a round trip; with no
        // errors the view must be non-null, since writeView calls its getters.
        if (value.getErrors().isEmpty()) {
            writeView(out, value.getView());
        }
    }

    private static TopicView readView(InputStream in) throws IOException {
        String name = EncodedDataCodec.readString(in);
        String specification = EncodedDataCodec.readString(in);
        Set<String> roles = new HashSet<>(readStrings(in));

        return new TopicViewImpl(name, specification, roles);
    }

    private static void writeView(OutputStream out, TopicView view) throws IOException {
        EncodedDataCodec.writeString(out, view.getName());
        EncodedDataCodec.writeString(out, view.getSpecification());
        writeStrings(out, view.getRoles());
    }
}
