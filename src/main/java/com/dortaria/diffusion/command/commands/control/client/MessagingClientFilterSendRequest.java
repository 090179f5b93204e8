/*
 * Value object for a request aimed at the sessions that match a filter. It pairs a conversation id
 * with the filter, path, data type and request bytes. equals and hashCode cover all five fields
 * and accept null in any of them, so instances with the same field values compare equal and hash
 * alike.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import net.jcip.annotations.Immutable;

/**
 * A request sent to the sessions that match a filter.
 */
@Immutable
public final class MessagingClientFilterSendRequest {
    private final ConversationId conversationId;
    private final String filter;
    private final String path;
    private final DataType dataType;
    private final IBytes request;

    /**
     * @param conversationId the conversationId
     * @param filter the filter
     * @param path the path
     * @param dataType the dataType
     * @param request the request
     */
    public MessagingClientFilterSendRequest(ConversationId conversationId, String filter, String path, DataType dataType, IBytes request) {
        this.conversationId = conversationId;
        this.filter = filter;
        this.path = path;
        this.dataType = dataType;
        this.request = request;
    }

    /**
     * @return the conversationId
     */
    public ConversationId getConversationId() {
        return conversationId;
    }

    /**
     * @return the filter
     */
    public String getFilter() {
        return filter;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return the dataType
     */
    public DataType getDataType() {
        return dataType;
    }

    /**
     * @return the request
     */
    public IBytes getRequest() {
        return request;
    }

    /**
     * Starts at 17 and folds in each field as 31 * result plus the field's hash, using 0 for a
     * null field, in the same order equals checks them. With all five fields null this gives 17,
     * 527, 16337, 506447, 15699857 and finally 486695567.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (conversationId == null ? 0 : conversationId.hashCode());
        result = 31 * result + (filter == null ? 0 : filter.hashCode());
        result = 31 * result + (path == null ? 0 : path.hashCode());
        result = 31 * result + (dataType == null ? 0 : dataType.hashCode());
        result = 31 * result + (request == null ? 0 : request.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class comparison rather than instanceof; because the class is final, the two
        // give the same answer here.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final MessagingClientFilterSendRequest other = (MessagingClientFilterSendRequest) obj;
        // Each field is checked for null before equals is called, so two null fields count as
        // equal and no null receives an equals call.
        return (conversationId == null ? other.conversationId == null : conversationId.equals(other.conversationId))
            && (filter == null ? other.filter == null : filter.equals(other.filter))
            && (path == null ? other.path == null : path.equals(other.path))
            && (dataType == null ? other.dataType == null : dataType.equals(other.dataType))
            && (request == null ? other.request == null : request.equals(other.request));
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, in brackets after the simple class name.
        return getClass().getSimpleName() + "[" + conversationId + ", " + filter + ", " + path + ", " + dataType + ", " + request + "]";
    }
}
