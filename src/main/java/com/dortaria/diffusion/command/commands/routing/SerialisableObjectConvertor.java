package com.dortaria.diffusion.command.commands.routing;

/**
 * A conversion for an object.
 *
 */
public interface SerialisableObjectConvertor {

    /**
     * Convert a serialisable object to an object.
     *
     * @param serialisableObject
     *            the serialisable object.
     * @return the object.
     * @throws SerialisableObjectException
     *             if problem during conversion.
     */
    Object fromSerialisableObject(SerialisableObject serialisableObject) throws SerialisableObjectException;

    /**
     * Convert an object to a serialisable object.
     *
     * @param object
     *            to convert.
     * @return the serialisable object.
     */
    SerialisableObject toSerialisableObject(Object object);
}
