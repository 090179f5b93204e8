package com.n8.sbk.view.sportbook;

import android.view.View;
import android.widget.AdapterView;

import app.util.FloatingPlayer;

/**
 * The soccer details' stream picker (shown when the event has more than one stream): the picked stream plays in the
 * screen's player (FloatingPlayer.onPageChanged switches only to another stream and only once switching is enabled).
 */
public final class StreamSelectedListener implements AdapterView.OnItemSelectedListener {
    private final SoccerSportDetailsFragment fragment;

    public StreamSelectedListener(SoccerSportDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FloatingPlayer player = fragment.liveStreamUtils;
        if (player != null) {
            player.onPageChanged(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
