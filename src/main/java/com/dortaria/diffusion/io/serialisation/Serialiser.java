package com.dortaria.diffusion.io.serialisation;

/**
 * Reads and writes values of a type.
 *
 * @param <T> the value type
 */
public interface Serialiser<T> extends ReadSerialiser<T>, WriteSerialiser<T> {
}
