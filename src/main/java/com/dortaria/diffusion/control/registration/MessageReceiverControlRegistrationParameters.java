/*
 * Holds the registration key for a message receiver: the service ID and control group in the base
 * class, plus a topic path and an ordered list of property keys. Equality needs all four values to
 * match, and the order of the list counts. The hash covers only the topic path and the keys.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.control.ControlGroup;

import java.util.Collections;
import java.util.List;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * The parameters for the message receiver service for registration with the service manager.
 *
 */
@Immutable
public final class MessageReceiverControlRegistrationParameters extends ControlRegistrationParameters {

    private final String theTopicPath;
    private final List<String> thePropertyKeys;

    /**
     * Constructor.
     *
     * @param receiverService definition
     * @param controlGroup control group
     * @param topicPath topic path
     * @param propertyKeys property keys
     */
    public MessageReceiverControlRegistrationParameters(
            final ServiceDefinition<?,?> receiverService,
            final ControlGroup controlGroup,
            final String topicPath,
            final List<String> propertyKeys) {
        // Reduces the service definition to its ID and delegates, so both constructors end in the
        // same field assignments.
        this(receiverService.getID(),
            controlGroup,
            topicPath,
            propertyKeys);
    }

    MessageReceiverControlRegistrationParameters(
            final int serviceID,
            final ControlGroup controlGroup,
            final String topicPath,
            final List<String> propertyKeys) {
        super(serviceID, controlGroup);
        theTopicPath = topicPath;
        thePropertyKeys = propertyKeys;
    }

    /**
     * @return topic path
     */
    public String getTopicPath() {
        return theTopicPath;
    }

    /**
     * @return property keys
     */
    public List<String> getPropertyKeys() {
        // Returns a read-only view over the stored list, so callers cannot change it through this
        // getter. Changes made to the list that was passed to the constructor still show through
        // the view.
        return Collections.unmodifiableList(thePropertyKeys);
    }

    @Override
    public int hashCode() {
        // The hash leaves out the service ID and group. Instances that differ only in those values
        // share a hash but still compare unequal, which keeps hashCode consistent with equals.
        return Objects.hash(theTopicPath, thePropertyKeys);
    }

    /**
     * {@inheritDoc}
     *
     * @param obj Object
     * @return equals
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            final MessageReceiverControlRegistrationParameters that = (MessageReceiverControlRegistrationParameters) obj;
            return (theTopicPath.equals(that.theTopicPath)) &&
                    thePropertyKeys.equals(that.thePropertyKeys);
        }
    }

    @Override
    public String toStringDetails() {
        return super.toStringDetails() + ", " + theTopicPath + ", " + thePropertyKeys;
    }
}
