/*
 * Turns a byte-level binary delta between two CBOR-encoded JSON values into a structural delta: a
 * map of removed old values and a map of inserted new values, each keyed by JSON pointer. The
 * constructor feeds the binary delta's match and insert instructions to a DeltaVisitor. The
 * visitor keeps an offset into each value and a SpanParser over each value to map byte ranges to
 * pointer and value spans. It holds at most one pending remove and one pending insert, so an equal
 * pair at the same pointer, ignoring array indexes, cancels out. When the instructions are used
 * up, end flushes the pending entries and collapses any structure whose elements all changed into
 * one entry. ChangeMapImpl then exposes both maps as read-only maps keyed by string.
 */
package com.dortaria.diffusion.datatype.json.impl;

import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.internal.BinaryDeltaParser;
import com.dortaria.diffusion.datatype.internal.InternalBinaryDelta;
import com.dortaria.diffusion.datatype.json.JSON;
import com.dortaria.diffusion.datatype.json.JSONDelta;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.NotThreadSafe;

/**
 * Delta implementation for JSON.
 */
@Immutable
final class JSONDeltaImpl implements JSONDelta {

    /**
     * Removed values are byte copies taken out of the old value.
     */
    private final JSONPointerMap<JSON> removed = new JSONPointerMap<>();
    /**
     * Inserted values are views that share the new value's byte array.
     */
    private final JSONPointerMap<JSON> inserted = new JSONPointerMap<>();

    /**
     * When the binary delta has no changes, both maps stay empty and hasChanges returns false.
     */
    JSONDeltaImpl(JSONImpl oldValue, JSONImpl newValue, InternalBinaryDelta binaryDiff) {
        if (binaryDiff.hasChanges()) {
            DeltaVisitor visitor = new DeltaVisitor(oldValue, newValue);

            // The binary delta is used to generate a more correct representation of the JSON deltas
            BinaryDeltaParser parser = binaryDiff.createParser();
            // Each call to next handles one instruction: either a match of old bytes (offset,
            // length) or an insert. Only the insert's length is passed on, because the inserted
            // bytes already sit in newValue at the visitor's newOffset. The loop stops when next
            // returns false.
            while (parser.next(visitor::match, (b, o, l) -> visitor.insert(l))) {
                // Process a complete BinaryDelta
            }
            // Must run after the loop, because it handles old bytes after the last match and
            // flushes the pending entries.
            visitor.end();
        }
    }

    /**
     * Makes a view with no copy: for a value at array offset 10, a part at offset 3 with length 4
     * covers array bytes 13 to 16.
     */
    private static JSONImpl partOf(JSONImpl value, int offset, int length) {
        return new JSONImpl(value.bytes(), value.offset() + offset, length);
    }

    /**
     * Copies the range into a new array, so the result starts at offset 0 and does not hold on to
     * the old value's array.
     */
    private static JSONImpl copyPartOf(JSONImpl value, int offset, int length) {
        final int start = value.offset() + offset;
        final byte[] bytes = Arrays.copyOfRange(value.bytes(), start, start + length);
        return new JSONImpl(bytes, 0, length);
    }

    /**
     * Compares the part's bytes with the given range of the value, where offset is relative to the
     * value.
     */
    private static boolean isPartOf(JSONImpl part, JSONImpl value, int offset, int length) {
        return part.equalBytes(value.bytes(), value.offset() + offset, length);
    }

    /**
     * Every call wraps the same underlying pointer map in a new view.
     */
    @Override
    public ChangeMap removed() {
        return new ChangeMapImpl(removed);
    }

    @Override
    public ChangeMap inserted() {
        return new ChangeMapImpl(inserted);
    }

    @Override
    public boolean hasChanges() {
        return removed.size() != 0 || inserted.size() != 0;
    }

    @Override
    public String toString() {
        // Starts with room for about ten characters per change, and the builder grows if the text
        // is longer.
        return new StringBuilder((removed.size() + inserted.size()) * 10)
            .append("REMOVE ")
            .append(removed)
            .append(" INSERT ")
            .append(inserted)
            .toString();
    }

    /**
     * Adapts a pointer-map entry to Map.Entry by giving the pointer's string form as the key.
     * Equality and hashing come from the wrapped entry.
     */
    private static final class ChangeMapEntry implements Map.Entry<String, JSON> {

        private final JSONPointerMap<JSON>.Entry entry;

        private ChangeMapEntry(JSONPointerMap<JSON>.Entry entry) {
            this.entry = entry;
        }

        @Override
        public String getKey() {
            return entry.getPointer().toString();
        }

        @Override
        public JSON getValue() {
            return entry.getValue();
        }

        /**
         * Changes are read-only.
         */
        @Override
        public JSON setValue(JSON value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ChangeMapEntry)) {
                return false;
            }
            ChangeMapEntry that = (ChangeMapEntry) o;

            return entry.equals(that.entry);
        }

        @Override
        public int hashCode() {
            return entry.hashCode();
        }

        @Override
        public String toString() {
            return entry.toString();
        }
    }

    /**
     * Read-only map from pointer strings to values. AbstractMap builds the remaining operations
     * from entrySet. containsKey and get parse the key and look it up in the pointer map instead
     * of scanning the entries, so a key that is not a String causes a ClassCastException.
     */
    @Immutable
    private static final class ChangeMapImpl extends AbstractMap<String, JSON> implements ChangeMap {

        /**
         * One shared set view, whose iterator reads parts live.
         */
        private final Set<Map.Entry<String, JSON>> entrySet = new ChangeSet();
        private final JSONPointerMap<JSON> parts;

        ChangeMapImpl(JSONPointerMap<JSON> parts) {
            this.parts = parts;
        }

        @Override
        public boolean containsKey(Object string) {
            JSONPointer pointer = JSONPointer.parse((String) string);
            return parts.contains(pointer);
        }

        @Override
        public JSON get(Object string) {
            JSONPointer pointer = JSONPointer.parse((String) string);
            return parts.get(pointer);
        }

        @Override
        public Set<Map.Entry<String, JSON>> entrySet() {
            return entrySet;
        }

        /**
         * Wraps the sub-map that parts.descendants returns for the parsed prefix.
         */
        @Override
        public ChangeMap descendants(String prefix) {
            JSONPointer prefixPointer = JSONPointer.parse(prefix);
            JSONPointerMap<JSON> childParts = parts.descendants(prefixPointer);
            return new ChangeMapImpl(childParts);
        }

        /**
         * Wraps the sub-map that parts.intersection returns for the parsed prefix.
         */
        @Override
        public ChangeMap intersection(String prefix) {
            JSONPointer prefixPointer = JSONPointer.parse(prefix);
            JSONPointerMap<JSON> childParts = parts.intersection(prefixPointer);
            return new ChangeMapImpl(childParts);
        }

        /**
         * The size comes straight from the pointer map. Each entry is wrapped as it is iterated,
         * and remove throws.
         */
        private final class ChangeSet extends AbstractSet<Map.Entry<String, JSON>> {

            @Override
            public Iterator<Map.Entry<String, JSON>> iterator() {
                // Wrap the pointer-based iterator to convert JSONPointer keys to string keys
                final Iterator<JSONPointerMap<JSON>.Entry> iterator = parts.iterator();
                return new Iterator<Map.Entry<String, JSON>>() {

                    @Override
                    public boolean hasNext() {
                        return iterator.hasNext();
                    }

                    @Override
                    public Map.Entry<String, JSON> next() {
                        return new ChangeMapEntry(iterator.next());
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }

                };
            }

            @Override
            public int size() {
                return ChangeMapImpl.this.parts.size();
            }

        }

    }

    /**
     * Records a structure that a SpanParser reported through splitStructureEnd: its element count
     * and its start and byte length within its value. These records let the whole structure
     * replace its element entries when every element changed.
     */
    @Immutable
    private static final class SplitStructure {

        private final int elements;
        private final int start;
        private final int length;

        SplitStructure(int elements, int start, int length) {
            this.elements = elements;
            this.start = start;
            this.length = length;
        }
    }

    /**
     * Keeps only the most recent span it is given, so spanning a range with it yields just the
     * last value. Split structure ends still go into the shared map, as they do for the main
     * consumers.
     */
    @NotThreadSafe
    private static final class LastResult implements SpanParser.ResultConsumer {

        private JSONPointer last;
        private int lastStart;
        private int lastLength;
        private final JSONPointerMap<SplitStructure> splitStructures;

        LastResult(JSONPointerMap<SplitStructure> splitStructures) {
            this.splitStructures = splitStructures;
        }

        @Override
        public void accept(JSONPointer pointer, int start, int length) {
            this.last = pointer;
            this.lastStart = start;
            this.lastLength = length;
        }

        /**
         * False when the spanned range produced no value at all.
         */
        boolean foundLast() {
            return last != null;
        }

        void consumeLast(SpanParser.ResultConsumer consumer) {
            consumer.accept(last, lastStart, lastLength);
        }

        @Override
        public void splitStructureEnd(JSONPointer pointer, int elements, int start, int length) {
            splitStructures.put(pointer, new SplitStructure(elements, start, length));
        }

    }

    /**
     * Walks the binary delta's instructions in order. oldOffset and newOffset are the positions in
     * each value, relative to its start, that the instructions have covered so far. Each parser
     * must never fall behind its offset, which checkInvariants enforces.
     */
    @NotThreadSafe
    private final class DeltaVisitor {

        private final JSONPointerMap<SplitStructure> removedSplitStructures = new JSONPointerMap<>();
        private final JSONPointerMap<SplitStructure> insertedSplitStructures = new JSONPointerMap<>();
        private final JSONImpl oldValue;
        private final JSONImpl newValue;
        private final SpanParser oldParser;
        private final SpanParser newParser;
        private int oldOffset = 0;
        private int newOffset = 0;
        /**
         * The remove or insert most recently reported but not yet committed, kept so that the
         * opposite side can still cancel it.
         */
        private JSONPointer pendingRemove = null;
        private JSONImpl pendingRemoveValue = null;
        private JSONPointer pendingInsert = null;
        private JSONImpl pendingInsertValue = null;

        /**
         * Reports spans of the new value. An insert whose pointer, ignoring indexes, and bytes
         * equal the pending remove drops that remove and records nothing. Otherwise it becomes the
         * pending insert, and the previous pending remove is committed.
         */
        private final SpanParser.ResultConsumer insert = new SpanParser.ResultConsumer() {

            // JSON value at start to be inserted
            @Override
            public void accept(JSONPointer pointer, int start, int length) {
                if (pendingRemove != null
                    && pendingRemove.equalIgnoringIndexes(pointer)
                    && isPartOf(pendingRemoveValue, newValue, start, length)) {
                    // If matches a pending removal, glue these together (e.g. 123 -> 124 can be a set rather than
                    // remove/insert pair)
                    pendingRemove = null;
                    pendingRemoveValue = null;
                }
                else {
                    // addInsert commits the previous pending insert. addRemove(null, null) commits
                    // the pending remove and clears it, so a later insert cannot cancel it.
                    addInsert(pointer, partOf(newValue, start, length));
                    addRemove(null, null);
                }
            }

            @Override
            public void splitStructureEnd(JSONPointer pointer, int elements, int start, int length) {
                insertedSplitStructures.put(pointer, new SplitStructure(elements, start, length));
            }

        };

        /**
         * Mirrors the insert consumer for spans of the old value. Removed bytes are copied, while
         * inserted bytes are only viewed.
         */
        private final SpanParser.ResultConsumer remove = new SpanParser.ResultConsumer() {

            // JSON value at start to be removed
            @Override
            public void accept(JSONPointer pointer, int start, int length) {
                if (pendingInsert != null
                        && pendingInsert.equalIgnoringIndexes(pointer)
                        && isPartOf(pendingInsertValue, oldValue, start, length)) {
                    // If matches a pending insert, glue these together (e.g. 123 -> 124 can be a set rather than
                    // remove/insert pair)
                    pendingInsert = null;
                    pendingInsertValue = null;
                }
                else {
                    addRemove(pointer, copyPartOf(oldValue, start, length));
                    addInsert(null, null);
                }
            }

            @Override
            public void splitStructureEnd(JSONPointer pointer, int elements, int start, int length) {
                removedSplitStructures.put(pointer, new SplitStructure(elements, start, length));
            }

        };

        private DeltaVisitor(JSONImpl oldValue, JSONImpl newValue) {
            this.oldValue = oldValue;
            this.newValue = newValue;
            this.oldParser = new SpanParser(oldValue);
            this.newParser = new SpanParser(newValue);
        }

        /**
         * The old bytes between oldOffset and the start of the match were skipped, so they are
         * deleted. For example, with oldOffset 5 and a match at offset 9 with length 4, old bytes
         * 5 to 8 are handled as a deletion, then bytes 9 to 12 as the match.
         */
        void match(int offset, int length) {
            // Preceding deletion
            int matchOldOffset = oldOffset;
            final int matchOldLength = offset - matchOldOffset;
            handleDelete(matchOldOffset, matchOldLength);
            handleMatch(offset, length);
        }

        /**
         * Reports each old value up to the end of the deleted range as a remove. If spanTo returns
         * non-zero, or the parser ends past the range end because a value crosses it, the new
         * parser is moved on to the next value from newOffset + 1, so a matching insert can cancel
         * the pending remove.
         */
        private void handleDelete(int offset, int length) {
            checkInvariants();
            int matchOldEnd = offset + length;
            try {
                // Nothing to do when the old parser has already passed the deleted range.
                if (oldParser.nextByte() < matchOldEnd) {
                    if (oldParser.spanTo(matchOldEnd, remove) != 0 || oldParser.nextByte() > matchOldEnd) {
                        // Try to get a removed key/index for any added items
                        newParser.spanToNext(newOffset + 1, insert);
                    }
                }
            }
            catch (IOException e) {
                throw new InvalidDataException(e);
            }
        }

        /**
         * Moves both offsets past the matched bytes, then moves both parsers up to those new
         * offsets. Values that lie wholly inside the match are unchanged and are discarded, except
         * the last one on each side.
         */
        private void handleMatch(int offset, int length) {
            checkInvariants();
            final int matchNewOffset = newOffset;
            final int matchNewLength = length;
            final int matchOldEnd = offset + length;
            // The match has the same length on both sides, so newOffset moves forward by the old
            // length.
            newOffset += matchNewLength;
            oldOffset = matchOldEnd;

            final int nextOld = oldParser.nextByte();
            final int nextNew = newParser.nextByte();
            try {
                // When only the new parser has run ahead of this position, the old value at the
                // match start is spanned first, and the reverse in the else branch. This way the
                // pending remove and insert meet in the order that lets them cancel.
                if (nextNew > matchNewOffset && nextOld == offset) {
                    // Try to get a removed key/index before any added items at this position
                    oldParser.spanToNext(offset + 1, remove);
                }
                else if (nextOld > offset && nextNew == matchNewOffset) {
                    // Try to get an added key/index before any removed items at this position
                    newParser.spanToNext(matchNewOffset + 1, insert);
                }

                // Now record the last key / index, if present
                final LastResult lastRemoved = new LastResult(removedSplitStructures);
                final LastResult lastInserted = new LastResult(insertedSplitStructures);
                // Spans to each match end. Only the final value on each side is kept, and only it
                // can stretch past the end.
                oldParser.spanTo(matchOldEnd, lastRemoved);
                newParser.spanTo(newOffset, lastInserted);

                final boolean extendsMatchOld = lastRemoved.foundLast() && oldParser.nextByte() > matchOldEnd;
                final boolean extendsMatchNew = lastInserted.foundLast() && newParser.nextByte() > newOffset;

                // Recorded when the last value overruns the match end in old or new, so a value
                // partly inside a match is reported on both sides.
                if (extendsMatchOld || extendsMatchNew) {
                    // When either last value runs past the match end, the value is only partly
                    // matched, so both last values are reported. They go through the normal
                    // consumers, so identical bytes still cancel.
                    if (lastRemoved.foundLast()) {
                        lastRemoved.consumeLast(remove);
                    }
                    if (lastInserted.foundLast()) {
                        lastInserted.consumeLast(insert);
                    }
                }
                return;
            }
            catch (IOException e) {
                throw new InvalidDataException(e);
            }
        }

        /**
         * Inserted bytes run from newOffset to newOffset + length. For example, newOffset 20 and
         * length 6 give new values up to byte 26 as inserts. When a value spans past that point,
         * the old parser moves on to its next value so a removal can pair with it.
         */
        void insert(int length) {
            checkInvariants();
            newOffset += length;
            try {
                int nextValue = newParser.nextByte();
                // Already past the inserted bytes, so there is nothing to report.
                if (nextValue < newOffset) {
                    if (newParser.spanTo(newOffset, insert) != 0 || newParser.nextByte() > newOffset) {
                        // Try to find removed key/index for the new item to span all three
                        oldParser.spanToNext(oldOffset + 1, remove);
                    }
                }
            }
            catch (IOException e) {
                throw new InvalidDataException(e);
            }
        }

        /**
         * Treats the old bytes after the last match as deleted. For example, with length 50 and
         * oldOffset 42, bytes 42 to 49 are deleted.
         */
        void end() {
            handleDelete(oldOffset, oldValue.length() - oldOffset);
            // Commits whatever is still pending on both sides. This must come before the structure
            // replacement, which reads the maps.
            addInsert(null, null);
            addRemove(null, null);
            // Removes are replaced before inserts, and each side reads only its own maps.
            replaceFullRemovedStructures();
            replaceFullInsertedStructures();
        }

        /**
         * Commits any previous pending insert and then holds the new one. With null arguments it
         * only commits and clears.
         */
        private void addInsert(JSONPointer pointer, JSONImpl value) {
            if (pendingInsert != null) {
                inserted.put(pendingInsert, pendingInsertValue);
            }
            pendingInsert = pointer;
            pendingInsertValue = value;
        }

        private void addRemove(JSONPointer pointer, JSONImpl value) {
            if (pendingRemove != null) {
                removed.put(pendingRemove, pendingRemoveValue);
            }
            pendingRemove = pointer;
            pendingRemoveValue = value;
        }

        /**
         * A parser behind its offset means the instructions do not describe these two values in
         * order.
         */
        private void checkInvariants() {
            // The parsers must have consumed everything up to the current offsets
            if (oldParser.nextByte() < oldOffset) {
                throw new InvalidDataException("Invalid binary delta");
            }
            if (newParser.nextByte() < newOffset) {
                throw new InvalidDataException("Invalid binary delta");
            }
        }

        private void replaceFullRemovedStructures() {
            // Post-order, so nested structures are replaced before their parents
            Iterator<JSONPointerMap<SplitStructure>.Entry> iterator =
                removedSplitStructures.postOrder();
            while (iterator.hasNext()) {
                JSONPointerMap<SplitStructure>.Entry structureEntry = iterator.next();
                SplitStructure splitStructure = structureEntry.getValue();
                JSONPointerMap<JSON>.Entry entry =
                    removed.getEntry(structureEntry.getPointer());
                // The entry replaces its children only when its child count equals the structure's
                // element count, which means every element changed. For example, an array of 3 at
                // /a with entries /a/0, /a/1 and /a/2 becomes one entry at /a that holds the whole
                // array.
                if (entry != null && entry.numberOfChildren() == splitStructure.elements) {
                    entry.setValue(copyPartOf(oldValue, splitStructure.start, splitStructure.length));
                    entry.removeDescendants();
                }
            }
        }

        private void replaceFullInsertedStructures() {
            // Post-order, so nested structures are replaced before their parents
            Iterator<JSONPointerMap<SplitStructure>.Entry> iterator =
                insertedSplitStructures.postOrder();
            while (iterator.hasNext()) {
                JSONPointerMap<SplitStructure>.Entry structureEntry = iterator.next();
                SplitStructure splitStructure = structureEntry.getValue();
                JSONPointerMap<JSON>.Entry entry =
                    inserted.getEntry(structureEntry.getPointer());
                if (entry != null && entry.numberOfChildren() == splitStructure.elements) {
                    // On the inserted side the whole structure is a view into the new value, not a
                    // copy.
                    entry.setValue(partOf(newValue, splitStructure.start, splitStructure.length));
                    entry.removeDescendants();
                }
            }
        }

    }
}
