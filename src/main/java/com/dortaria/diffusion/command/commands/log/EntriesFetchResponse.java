package com.dortaria.diffusion.command.commands.log;

import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.java7.Java7;

import net.jcip.annotations.Immutable;

/**
 * Entries in the replication stream log
 */
@Immutable
public final class EntriesFetchResponse {

    private final long firstEntry;
    private final long entryCount;
    private final long maxEntriesAvailable;
    private final long firstLineNumber;
    /**
     * The entries are kept as encoded bytes and are not decoded here. Their equality and hash come
     * from the IBytes implementation.
     */
    private final IBytes entries;

    /**
     * Constructor
     *
     * @param firstEntry           Sequence ID of the first entry in the returned set
     * @param entryCount           Requested number of entries to obtain
     * @param maxEntriesAvailable  The number of entries in the log (so the last index can be calculated)
     * @param firstLineNumber      The line number in the file of the first entry in the set
     * @param entries              The encoded entries
     */
    public EntriesFetchResponse(long firstEntry, long entryCount, long maxEntriesAvailable, long firstLineNumber,
        IBytes entries) {
        super();
        this.firstEntry = firstEntry;
        this.entryCount = entryCount;
        this.maxEntriesAvailable = maxEntriesAvailable;
        this.firstLineNumber = firstLineNumber;
        this.entries = entries;
    }
    /**
     * First record in this reply
     * @return record index
     */
    public long getFirstEntry() {
        return firstEntry;
    }

    /**
     * Number of records requested
     * @return record count
     */
    public long getEntryCount() {
        return entryCount;
    }

    /**
     * Number of records available in the log
     * @return record count
     */
    public long getMaxEntriesAvailable() {
        return maxEntriesAvailable;
    }

    /**
     * First line number in this reply
     * @return line number (not record index)
     */
    public long getFirstLineNumber() {
        return firstLineNumber;
    }

    /**
     * The entries
     * @return the bytes
     */
    public IBytes getEntries() {
        return entries;
    }


    @Override
    public int hashCode() {
        // The hash includes entryCount twice and leaves out maxEntriesAvailable. Equal objects
        // still get equal hashes, because every hashed field is also compared in equals.
        int hash = 31 * Java7.longHashCode(firstEntry) + Java7.longHashCode(entryCount);
        hash = 31 * hash + Java7.longHashCode(firstLineNumber);
        hash = 31 * hash + Java7.longHashCode(entryCount);
        // The entries must not be null, or hashCode, equals and toString all throw
        // NullPointerException.
        return 31 * hash + entries.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        // All four numbers and the entry bytes must match for two responses to be equal.
        final EntriesFetchResponse other = (EntriesFetchResponse) object;
        if (firstEntry != other.firstEntry) {
            return false;
        }
        if (entryCount != other.entryCount) {
            return false;
        }
        if (maxEntriesAvailable != other.maxEntriesAvailable) {
            return false;
        }
        if (firstLineNumber != other.firstLineNumber) {
            return false;
        }
        return entries.equals(other.entries);
    }

    private static final int INITIAL_STRING_BUFFER_CAPACITY = 128;
    private static final int SMALL_BYTE_ITERATION_DUMP = 8;

    @Override
    public String toString() {
      final StringBuilder builder = new StringBuilder(INITIAL_STRING_BUFFER_CAPACITY);
      // The label text reads "EntriesFetchRequest" even though this object is a response. Anyone
      // searching logs should look for that text.
      builder.append("EntriesFetchRequest [firstEntry=");
      builder.append(firstEntry);
      builder.append(", entryCount=");
      builder.append(entryCount);
      builder.append(", maxEntriesAvailable=");
      builder.append(maxEntriesAvailable);
      builder.append(", firstLineNumber=");
      builder.append(firstLineNumber);
      builder.append(", entries=");
      // At most SMALL_BYTE_ITERATION_DUMP (8) bytes of entries are rendered as hex, so large
      // payloads do not flood the log.
      this.entries.appendHex(builder, SMALL_BYTE_ITERATION_DUMP);
      builder.append(']');
      return builder.toString();
    }
}
