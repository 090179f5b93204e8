package com.dortaria.diffusion.io.nio;

import net.jcip.annotations.NotThreadSafe;

/**
 * The attachment required to be associated with a channel key.
 *
 */
@NotThreadSafe
public final class KeyAttachment {
    /**
     * Set by setWriteCallback and cleared by each get, so a callback is handed out at most once
     * per set.
     */
    private SelectorOpCallback writeCallback;
    /**
     * Fixed for the life of the attachment, and reused for every read-ready event on the channel.
     */
    private final InboundTask readTask;
    /**
     * @param readTask to use to reserve a thread for processing when data
     * becomes available for the channel to which this key is attached.
     */
    public KeyAttachment(InboundTask readTask) {
        this.readTask = readTask;
    }
    /**
     * @return the attached read task.
     */
    public InboundTask getReadTask() {
        return readTask;
    }
    /**
     * Set the write callback.
     *
     * @param writeCallback called when the channel becomes ready for write
     */
    public void setWriteCallback(SelectorOpCallback writeCallback) {
        this.writeCallback = writeCallback;
    }
    /**
     * @return the write callback set by {@link #setWriteCallback(SelectorOpCallback)}
     * and clears it from the key attachment to prevent a reference leak preventing GC.
     */
    public SelectorOpCallback getWriteCallback() {
        SelectorOpCallback result = writeCallback;
        writeCallback = null;
        return result;
    }
}
