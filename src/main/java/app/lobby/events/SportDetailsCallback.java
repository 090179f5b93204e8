/*
 * Declares the callbacks of an events list: event selection and long click, bet option selection
 * with its category, refresh, and league submission.
 */
package app.lobby.events;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralEvent;

import java.util.List;

import app.util.ProductCategory;

/**
 * Callbacks of the sport events list.
 */
public interface SportDetailsCallback {
    void onEventSelected(GeneralEvent event);
    void onBetOptionSelected2(GeneralBetOptionData betOption, ProductCategory category);
    void onRefresh();

    void submitLeagues(List leagues);

    void onEventLongClick(GeneralEvent event);
}
