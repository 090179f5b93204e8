package com.dortaria.diffusion.command.commands.log;

import com.dortaria.diffusion.java7.Java7;

import net.jcip.annotations.Immutable;

/**
 * Command to fetch the specified replication stream log entries.
 */
@Immutable
public final class EntriesFetchRequest {
    private final long firstEntry;
    private final long entryCount;

    /**
     * Constructor
     *
     * @param firstEntry The sequence ID of the first log to return
     * @param entryCount The maximum number of record log messages to obtain
     */
    public EntriesFetchRequest(long firstEntry, long entryCount) {
        super();
        this.firstEntry = firstEntry;
        this.entryCount = entryCount;
    }

    /**
     * First entry (sequence ID) to return
     * @return index
     */
    public long getFirstEntry() {
        return firstEntry;
    }

    /**
     * Maximum number of entries to return
     * @return count
     */
    public long getEntryCount() {
        return entryCount;
    }

    @Override
    public int hashCode() {
        // Firstly the first entry is folded in with multiplier 31, then the count is added. Any
        // change to the fields that equals compares must be matched here.
        return (31 * Java7.longHashCode(firstEntry)) + Java7.longHashCode(entryCount);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Exact class comparison: a different runtime class is never equal, even with the same
        // field values.
        if (getClass() != object.getClass()) {
            return false;
        }
        final EntriesFetchRequest other = (EntriesFetchRequest) object;
        if (firstEntry != other.firstEntry) {
            return false;
        }
        if (entryCount != other.entryCount) {
            return false;
        }
        return true;
    }


    @Override
    public String toString() {
        // The builder starts at 48 characters, enough for the fixed text and two small numbers;
        // longer values just make it grow.
        return new StringBuilder(48)
            .append("EntriesFetchRequest [firstEntry=")
            .append(firstEntry)
            .append(", entryCount=")
            .append(entryCount)
            .append(']')
            .toString();
    }

}
