package com.dortaria.diffusion.flowcontrol;

import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;

import java8.util.function.Supplier;

import net.jcip.annotations.ThreadSafe;

/**
 * Measures {@link ConversationSet} {@linkplain ConversationSet#estimatedSize()
 * size} to calculate back pressure.
 * <p>
 * The measured set can be {@linkplain #setConversationSetToMeasure changed}.
 */
@ThreadSafe
public final class ConversationSetFlowMeasurement implements FlowMeasurement {
    /**
     * Per-thread switch, so one thread can opt out of this measurement without affecting other
     * threads or other instances.
     */
    private static final FastThreadLocal<Boolean> SUPPRESSED =
            FastThreadLocal.withInitial((Supplier<Boolean>) () -> Boolean.FALSE);

    /**
     * Volatile so a set swapped in by one thread is seen by threads measuring concurrently.
     */
    private volatile ConversationSet conversations;
    private final int maximumSize;

    /**
     * Initial constructor.
     * 
     * @param conversations the initial conversation set measured
     * @param maximumSize the maximum size {@link ConversationSet#estimatedSize}
     */
    public ConversationSetFlowMeasurement(
        ConversationSet conversations, int maximumSize) {
        this.conversations = conversations;
        this.maximumSize = maximumSize;
    }

    @Override
    public double toPressure(PressureCalculator pressureCalculator) {
        // A suppressed thread gets 0.0 without reading the set or calling the calculator.
        return SUPPRESSED.get()
            ? 0.0
            : pressureCalculator.toPressure(conversations.estimatedSize(), maximumSize);
    }

    /**
     * Change the {@link ConversationSet} being measured.
     * 
     * @param newConversations the new set
     */
    public void setConversationSetToMeasure(ConversationSet newConversations) {
        conversations = newConversations;
    }

    /**
     * Disables this measurement for the current thread, so that it reports
     * no pressure.
     */
    public static void disableForThread() {
        SUPPRESSED.set(true);
    }

    /**
     * Enables this measurement for the current thread.
     */
    public static void enableForThread() {
        SUPPRESSED.set(false);
    }

    @Override
    public String toString() {
        // Reads the volatile field once so the name and size printed come from the same set, even
        // if it is replaced meanwhile.
        ConversationSet conversations = this.conversations; // snapshot
        return String.format(
            "%s, size=%d, max=%d",
            conversations,
            conversations.estimatedSize(),
            maximumSize);
    }
}
