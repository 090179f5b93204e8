/*
 * Callback receiving a clicked Event together with its list position.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.im.Event;

public interface EventClickListener {
    void onEventClick(Event event, int position);
}
