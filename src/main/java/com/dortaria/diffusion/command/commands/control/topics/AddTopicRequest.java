/*
 * Holds an immutable add-topic request made of a topic path, an integer details reference, topic
 * details and optional initial content. Equality and hashing cover all four values, with two null
 * contents treated as equal. toString appends a content section only when content is present.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;

import net.jcip.annotations.Immutable;

/**
 * Request to add a topic.
 *
 */
@Immutable
public final class AddTopicRequest {

    private final String theTopicPath;
    private final int theDetailsReference;
    private final InternalTopicDetails theTopicDetails;
    /**
     * May be null, meaning no initial content, which the request serialiser encodes as a 0 flag
     * byte.
     */
    private final Content theContent;

    /**
     * Constructor.
     *
     * @param topicPath the topic path
     * @param detailsReference the topic details reference
     * @param topicDetails the topic details
     * @param content the initial content, or null
     */
    public AddTopicRequest(
        final String topicPath,
        final int detailsReference,
        final InternalTopicDetails topicDetails,
        final Content content) {

        theTopicPath = topicPath;
        theDetailsReference = detailsReference;
        theTopicDetails = topicDetails;
        theContent = content;
    }

    /**
     * @return topic path
     */
    public String getTopicPath() {
        return theTopicPath;
    }

    /**
     * @return topic details
     */
    public InternalTopicDetails getTopicDetails() {
        return theTopicDetails;
    }

    /**
     * @return content
     */
    public Content getContent() {
        return theContent;
    }

    /**
     * @return topic details reference
     */
    public int getReference() {
        return theDetailsReference;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same runtime class, not just an AddTopicRequest type check.
        if (obj == null) {
            return false;
        } else if (!getClass().equals(obj.getClass())) {
            return false;
        }

        final AddTopicRequest other = (AddTopicRequest) obj;
        // Path, reference and details are compared directly, while content goes through
        // equalsContent so that a null content on this side is handled.
        return theTopicPath.equals(other.theTopicPath)
            && theDetailsReference == other.theDetailsReference
            && theTopicDetails.equals(other.theTopicDetails)
            && equalsContent(other);
    }

    /**
     * Two null contents count as equal, and a null content here against a non-null one gives
     * false. Otherwise the comparison is delegated to the content's own equals.
     */
    private boolean equalsContent(AddTopicRequest other) {
        if (theContent == null) {
            return other.theContent == null;
        }
        return theContent.equals(other.theContent);
    }

    @Override
    public int hashCode() {
        // Starts from 17*31 = 527 plus the path hash, then folds in each later field after
        // multiplying by 31. For example, a path hash of 1 and a reference of 2 give 528*31+2 =
        // 16370 before the details are added.
        int hash = 17 * 31 + theTopicPath.hashCode();
        hash = hash * 31 + theDetailsReference;
        hash = hash * 31 + theTopicDetails.hashCode();
        // Skipping null content keeps hashes equal for requests that equalsContent treats as
        // equal.
        if (theContent != null) {
            hash = hash * 31 + theContent.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("Add Topic :");
        b.append(theTopicPath);
        b.append('[');
        b.append(theDetailsReference);
        b.append("] (");
        b.append(theTopicDetails);
        b.append(')');
        // Without content the text ends after the details, as in "Add Topic :a[5] (details)"; with
        // content a trailing " [content]" section is added.
        if (theContent != null) {
            b.append(" [");
            b.append(theContent);
            b.append(']');
        }
        return b.toString();
    }
}
