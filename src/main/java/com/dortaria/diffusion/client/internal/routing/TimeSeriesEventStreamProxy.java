/*
 * A value stream proxy whose declared value class is the raw TimeSeries.Event class. It keeps the
 * event value class in a separate field because the generic argument of the class literal is lost.
 * Time series cache entries check that class with canReadAs.
 */
package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.features.Topics;

/**
 * {@link ValueStreamProxy} implementation that supplies
 * {@link com.dortaria.diffusion.client.features.TimeSeries.Event} values.
 *
 *
 */
/* package */final class TimeSeriesEventStreamProxy<V> extends ValueStreamProxy<TimeSeries.Event<V>> {

    private final Class<? extends V> eventValueClass;

    @SuppressWarnings({ "unchecked", "rawtypes" })
    /* package */ TimeSeriesEventStreamProxy(Class<? extends V> eventValueClass, Topics.ValueStream<TimeSeries.Event<V>> timeSeriesValueStream) {
        // The raw cast is needed because TimeSeries.Event.class has type Class<TimeSeries.Event>,
        // not Class<TimeSeries.Event<V>>.
        super((Class) TimeSeries.Event.class, timeSeriesValueStream);
        this.eventValueClass = eventValueClass;
    }

    public Class<? extends V> getEventValueClass() {
        return eventValueClass;
    }

}
