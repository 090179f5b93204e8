/*
 * Encodes and decodes a list of topic views as a collection in which each element is a name
 * string, a specification string and a list of role strings. readUnchecked and write pass the
 * private readView and writeView to the inherited list helpers as per-element functions, so those
 * two methods must keep the same field order.
 */
package com.dortaria.diffusion.topics.views;

import com.dortaria.diffusion.client.features.control.topics.views.TopicView;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Serialise {@link ListTopicViewsResult}s.
 *
 */
@CommandSerialiser(
        spec = "list-topic-views-result",
        valueType = ListTopicViewsResult.class)
public final class ListTopicViewsResultSerialiser extends AbstractSerialiser<ListTopicViewsResult> {

    /**
     * Constructor.
     */
    public ListTopicViewsResultSerialiser() {
        // Nothing to do
    }

    @Override
    protected ListTopicViewsResult readUnchecked(InputStream in) throws IOException {
        return new ListTopicViewsResult(readList(in, this::readView));
    }

    private TopicView readView(InputStream in) throws IOException {
        String name = EncodedDataCodec.readString(in);
        String specification = EncodedDataCodec.readString(in);
        // Roles are copied into a HashSet, so duplicate role strings on the wire collapse and
        // their order is not kept; TopicViewImpl then wraps this set read-only.
        Set<String> roles = new HashSet<>(readStrings(in));

        return new TopicViewImpl(name, specification, roles);
    }

    @Override
    public void write(OutputStream out, ListTopicViewsResult value) throws IOException {
        // Each view is written by writeView in turn inside the collection encoding.
        writeCollection(out, this::writeView, value.getViews());
    }

    private void writeView(OutputStream out, TopicView value) throws IOException {
        EncodedDataCodec.writeString(out, value.getName());
        EncodedDataCodec.writeString(out, value.getSpecification());
        writeStrings(out, value.getRoles());
    }
}
