package com.dortaria.diffusion.command.commands.send;

import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * The request to send a messaging send.
 */
@Immutable
public final class MessagingSendRequest {

    private final String path;
    private final DataType<?> requestDataType;
    private final IBytes request;

    /**
     * Constructor
     *
     * @param path the path to send the message to
     * @param requestDataType the message schema
     * @param request the message request
     */
    public MessagingSendRequest(String path, DataType<?> requestDataType, IBytes request) {
        this.path = path;
        this.requestDataType = requestDataType;
        this.request = request;
    }

    /**
     * Gets the path.
     * @return the path.
     */
    public String getPath() {
        return path;
    }

    /**
     * Gets the data type.
     *
     * @return the meessage schema
     */
    public DataType<?> getDataType() {
        return requestDataType;
    }

    /**
     * Gets the request.
     * @return the request.
     */
    public IBytes getRequest() {
        return request;
    }

    /**
     * Every field is dereferenced here, in equals and in toString, so none of them may be null.
     */
    @Override
    public int hashCode() {
        return (31 * path.hashCode() + requestDataType.hashCode()) * 31 + request.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // An instanceof check is enough because the class is final.
        if (!(o instanceof MessagingSendRequest)) {
            return false;
        }

        final MessagingSendRequest request = (MessagingSendRequest) o;

        // The data type is compared by identity, so two requests are equal only when they hold the
        // same DataType instance, such as one looked up by name from a shared DataTypes registry.
        return path.equals(request.path)
                && requestDataType == request.requestDataType
                && this.request.equals(request.request);

    }

    @Override
    public String toString() {
        return String.format("%s[%s, %s, %s]", getClass().getSimpleName(), path, requestDataType.getTypeName(), request);
    }

}
