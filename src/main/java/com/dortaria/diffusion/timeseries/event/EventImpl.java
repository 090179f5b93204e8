/*
 * Holds an event's own metadata, the original event's metadata and a value, and answers the
 * sequence, timestamp and author queries from its own metadata. Whether it is an edit is decided
 * by reference. createEvent stores the same metadata object twice when the original equals it, and
 * only differing references mark an edit.
 */
package com.dortaria.diffusion.timeseries.event;

import com.dortaria.diffusion.client.features.TimeSeries;

import net.jcip.annotations.Immutable;

/**
 * Concrete implementation of {@link TimeSeries.Event}.
 *
 * @param <V> the event value type
 */
@Immutable
public final class EventImpl<V> implements TimeSeries.Event<V> {

    /**
     * Create an event.
     *
     * @param metadata the metadata for this event
     * @param originalEvent the metadata for the original event
     * @param value the event value
     * @return the event
     */
    public static <T> EventImpl<T> createEvent(TimeSeries.EventMetadata metadata,
                                               TimeSeries.EventMetadata originalEvent,
                                               T value) {
        // Example: metadata (5, 100, "a") and a separate but equal original (5, 100, "a") yield a
        // plain event, because the original is replaced by the metadata instance.
        return new EventImpl<>(
            metadata,
            originalEvent.equals(metadata) ? metadata : originalEvent,
            value);
    }

    private final TimeSeries.EventMetadata metadata;
    private final TimeSeries.EventMetadata originalEvent;
    private final V value;

    private EventImpl(TimeSeries.EventMetadata metadata,
                      TimeSeries.EventMetadata originalEvent,
                      V value) {
        this.metadata = metadata;
        this.originalEvent = originalEvent;
        this.value = value;
    }

    @Override
    public long sequence() {
        return metadata.sequence();
    }

    @Override
    public long timestamp() {
        return metadata.timestamp();
    }

    @Override
    public String author() {
        return metadata.author();
    }

    @Override
    public V value() {
        return value;
    }

    @Override
    public TimeSeries.EventMetadata originalEvent() {
        // A plain event serves as its own original.
        return isEditEvent() ? originalEvent : this;
    }

    @Override
    public boolean isEditEvent() {
        return metadata != originalEvent;
    }

    @Override
    public <T> EventImpl<T> withValue(T newValue) {
        // Both metadata references are reused, so an edit stays an edit and a plain event stays
        // plain.
        return new EventImpl<>(metadata, originalEvent, newValue);
    }

    @Override
    public int hashCode() {
        // For a plain event the same metadata is hashed twice, which is consistent with equals
        // comparing both fields.
        return (metadata.hashCode()
                * 31 + originalEvent.hashCode())
                * 31 + value.hashCode();
    }

    @Override
    // CHECKSTYLE IGNORE CyclomaticComplexity FINE
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventImpl)) {
            return false;
        }
        final EventImpl<?> other = (EventImpl<?>) obj;
        // The originals are compared field by field through equalMetadata, which works with any
        // EventMetadata implementation.
        return metadata.equals(other.metadata)
                && EventMetadataImpl.equalMetadata(originalEvent, other.originalEvent)
                && value.equals(other.value());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(64);
        if (isEditEvent()) {
            sb.append("Edit of [")
              .append(originalEvent)
              .append("] ");
        }
        sb.append('[')
          .append(metadata.toString())
          .append("] ")
          .append(value);
        return sb.toString();
    }
}
