/*
 * Callback contract for a market screen. It covers taps and long presses on odds, event headers,
 * details, favorites and leagues, plus a market odds tap that also carries the previous market
 * line id. It also covers submitting a list of leagues, reload and two refresh signals.
 */
package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

import java.util.List;

public interface MarketActionListener {
    void onEventDetailsClick(Event event);

    void onOddsClick(int index, JalveDorSelectedDetails selectedDetails, Event event, WagerSelectionInfo selectionInfo);

    void onOddsLongClick(int index, JalveDorSelectedDetails selectedDetails, Event event, WagerSelectionInfo selectionInfo);

    void onLeagueClick(int leagueId, int idToScroll);

    void onEventHeaderClick(Event event, int index);

    void onEventSelected(Event event);

    /**
     * Unlike onOddsClick, this also carries the id of the market line that was in place before.
     */
    void onMarketOddsClick(int index, int previousMarketlineId, JalveDorSelectedDetails selectedDetails, Event event,
                           WagerSelectionInfo selectionInfo);

    void onEventFavoriteClick(Event event);

    /**
     * Receives a raw List; the element type is not fixed by this interface.
     */
    void submitLeagues(List games);

    void onOddsChanged(int index, JalveDorSelectedDetails selectedDetails, Event event, WagerSelectionInfo selectionInfo);

    void onReload();

    void onRefresh();

    /** The parlay's picks changed (the bet slip badge is redrawn). */
    void onRefresh2();
}
