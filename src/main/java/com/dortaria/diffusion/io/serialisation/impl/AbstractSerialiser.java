/*
 * Gives serialisers a single read entry point and static helpers for count-prefixed collections
 * and maps and flag-prefixed nullable values. Subclasses implement readUnchecked and write, and
 * callers use read, which turns any RuntimeException raised while decoding into an IOException.
 * Collections are written as a 32-bit count followed by each element, and maps as a count followed
 * by each key then its value. They are read back in the same order, with the up-front storage
 * capped by initialCapacity, so a huge count read from the stream does not allocate large storage
 * before any element arrives.
 */
package com.dortaria.diffusion.io.serialisation.impl;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.ReadSerialiser;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.WriteSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Function;
import java8.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for serialisers, with helpers for reading and writing
 * collections, maps and nullable values.
 *
 * @param <T> the type of the values this {@link Serialiser} reads and writes.
 */
public abstract class AbstractSerialiser<T> implements Serialiser<T> {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractSerialiser.class);

    /**
     * Upper bound on the capacity allocated up front for collections and maps
     * read from a stream; larger ones grow as elements are read.
     */
    private static final int MAX_INITIAL_CAPACITY = 1024;

    @Override
    public final T read(InputStream in) throws IOException {
        // Only RuntimeException is wrapped, and an IOException from readUnchecked propagates
        // unchanged. A ClassCastException inside a subclass read, for example, arrives as an
        // IOException with it as the cause, and is logged at trace level only.
        try {
            return readUnchecked(in);
        } catch (RuntimeException e) {
            LOG.trace("deserialisation error", e);
            throw new IOException(e);
        }
    }

    /**
     * Reads the argument value.
     *
     * @param in The InputStream to read from.
     * @return The value that was read.
     * @throws IOException If there is a problem reading the argument from the
     * stream.
     */
    protected abstract T readUnchecked(InputStream in) throws IOException;

    /**
     * The count is taken before iterating, so the collection must not change while it is being
     * written, or the count will not match the elements that follow. readCollection expects
     * exactly this layout.
     */
    protected static final <T> void writeCollection(
        OutputStream out, WriteSerialiser<T> serialiser, Collection<? extends T> list) throws IOException {
        int size = list.size();
        EncodedDataCodec.writeInt32(out, size);
        for (T element : list) {
            serialiser.write(out, element);
        }
    }

    protected static final <T> void writeNullable(OutputStream out, WriteSerialiser<T> serialiser, T value)
        throws IOException {
        // Writes a flag byte: 0 for null, or 1 followed by the value's own encoding.
        if (value == null) {
            EncodedDataCodec.writeByte(out, (byte) 0);
        } else {
            EncodedDataCodec.writeByte(out, (byte) 1);
            serialiser.write(out, value);
        }
    }

    protected static final <K, V> void writeMap(
        OutputStream out,
        WriteSerialiser<K> keySerialiser,
        WriteSerialiser<V> valueSerialiser,
        Map<K, V> map) throws IOException {
        // Entries go out in the map's entry-set order, so two equal HashMaps can produce different
        // byte sequences. Both readMap variants accept either order.
        int size = map.size();
        EncodedDataCodec.writeInt32(out, size);
        for (Map.Entry<K, V> entry : map.entrySet()) {
            keySerialiser.write(out, entry.getKey());
            valueSerialiser.write(out, entry.getValue());
        }
    }

    public static final void writeStringMap(OutputStream out, Map<String, String> map) throws IOException {
        // Uses EncodedDataCodec's string methods as the key and value writers, so readStringMap
        // reads the result back.
        writeMap(out, EncodedDataCodec::writeString, EncodedDataCodec::writeString, map);
    }

    protected static final <K, V> Map<K, V> readMap(InputStream in,
                                                  ReadSerialiser<K> keySerialiser,
                                                  ReadSerialiser<V> valueSerialiser)
        throws IOException {
        int size = EncodedDataCodec.readInt32(in);
        // A zero count returns an immutable empty map, while any other count returns a mutable
        // HashMap. Callers that modify the result must allow for both cases.
        if (size == 0) {
            return Collections.emptyMap();
        } else {
            // initialCapacity throws IOException on a negative count. A count of 5000 allocates
            // capacity 1024, and the map grows as entries are added.
            Map<K, V> map = new HashMap<>(initialCapacity(size));
            for (int i = 0; i < size; i++) {
                K key = keySerialiser.read(in);
                V value = valueSerialiser.read(in);
                // A duplicate key keeps the last value read, so the map can end up smaller than
                // the count.
                map.put(key, value);
            }
            return map;
        }
    }

    protected static final <K, V, M extends Map<K, V>> M readMap(
        InputStream in,
        ReadSerialiser<K> keySerialiser,
        ReadSerialiser<V> valueSerialiser,
        Supplier<M> supplier) throws IOException {
        // Unlike the other readMap, this always returns the supplied map, even for a zero count,
        // and the count is not checked: a negative value skips the loop and yields the empty
        // supplied map.
        int size = EncodedDataCodec.readInt32(in);
        M map = supplier.get();
        for (int i = 0; i < size; i++) {
            K key = keySerialiser.read(in);
            V value = valueSerialiser.read(in);
            map.put(key, value);
        }
        return map;
    }

    public static final Map<String, String> readStringMap(InputStream in) throws IOException {
        return readMap(in, EncodedDataCodec::readString, EncodedDataCodec::readString);
    }

    protected static final <T> List<T> readList(InputStream in, ReadSerialiser<? extends T> serialiser)
        throws IOException {
        // The result is an ArrayList sized by initialCapacity, so a zero count gives an empty list
        // that can still be modified.
        return readCollection(in, ArrayList::new, serialiser);
    }

    protected static final <T> T readNullable(InputStream in, ReadSerialiser<? extends T> serialiser)
        throws IOException {
        byte b = EncodedDataCodec.readByte(in);
        // Only a zero byte means null; any other flag value, not only 1, is treated as present and
        // followed by a value.
        if (b == 0) {
            return null;
        }
        return serialiser.read(in);
    }

    protected static final <T, C extends Collection<? super T>> C readCollection(
        InputStream in, Function<Integer, C> factory, ReadSerialiser<? extends T> serialiser)
        throws IOException {
        int size = EncodedDataCodec.readInt32(in);
        // The factory receives the capped capacity, not the raw count. Elements are then added one
        // by one, so a set factory drops duplicates and can end up smaller than the count.
        C collection = factory.apply(initialCapacity(size));
        for (int i = 0; i < size; i++) {
            collection.add(serialiser.read(in));
        }
        return collection;
    }

    /**
     * Rejects negative counts, which a stream read out of step can produce, and caps positive ones
     * at MAX_INITIAL_CAPACITY. For example, 10 gives 10 and 2000000 gives 1024.
     */
    private static int initialCapacity(int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid size " + size);
        }
        return Math.min(size, MAX_INITIAL_CAPACITY);
    }

    protected static final void writeStrings(OutputStream out, Collection<String> values) throws IOException {
        writeCollection(out, EncodedDataCodec::writeString, values);
    }

    protected static final List<String> readStrings(InputStream in) throws IOException {
        return readList(in, EncodedDataCodec::readString);
    }

    @Override
    public String toString() {
        // Prints the simple class name, plus the value type and spec when the class carries a
        // CommandSerialiser annotation. BooleanSerialiser, for example, prints
        // BooleanSerialiser[Boolean, boolean].
        Class<? extends AbstractSerialiser> clazz = getClass();
        CommandSerialiser serialiserAnnotation = clazz.getAnnotation(CommandSerialiser.class);
        final String className = clazz.getSimpleName();
        if (serialiserAnnotation == null) {
            return className;
        } else {
            return className + '[' + //
                serialiserAnnotation.valueType().getSimpleName() + ", " + //
                serialiserAnnotation.spec() + //
                ']';
        }
    }

}
