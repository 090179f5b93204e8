package app.jalvedor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.util.BetListFilter;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.SportCode;
import app.util.ToastManager;
import app.util.UiHelper;
import analytics.AppHelper;

import com.n8.sbk.model.sbkmodel.PIPModel;
import com.n8.sbk.model.sbkmodel.im.Event;

/**
 * The soccer list's row clicks (EventViewHolder4 in EventListAdapter2), as the tennis and basketball rows have
 * them: built (holder, adapter, event) it toggles the event's favourite star under the soccer code; built
 * (holder, event, adapter) it handles the live stream icon: it keeps the picture-in-picture model of the stream and
 * opens the match's details, whose player starts the stream.
 */
public final class EventClickListener implements View.OnClickListener {
    public final int mode;
    public final EventViewHolder4 holder;
    public final Event event;
    public final EventListAdapter2 adapter;

    public EventClickListener(EventViewHolder4 holder, EventListAdapter2 adapter, Event event) {
        this.mode = 0;
        this.holder = holder;
        this.adapter = adapter;
        this.event = event;
    }

    public EventClickListener(EventViewHolder4 holder, Event event, EventListAdapter2 adapter) {
        this.mode = 1;
        this.holder = holder;
        this.event = event;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        UiHelper.performClickFeedback();
        int sportCode = SportCode.SOCCER.getCode();
        if (mode == 0) {
            ImageView star = holder.favStar;
            star.setSelected(!star.isSelected());
            JalveDorController controller = adapter.jalveDorCallback;
            if (controller != null && controller.favoriteListener != null) {
                controller.favoriteListener.onFavoriteChanged(event.getEventId(), sportCode);
            }
            return;
        }
        String streamUrl = holder.streamUrl;
        if (streamUrl == null || streamUrl.length() == 0) {
            return;
        }
        ToastManager toastManager = AppHelper.getSharedInstance();
        Activity activity = toastManager != null ? toastManager.activity : null;
        if (activity == null) {
            return;
        }
        BetPreferences prefs = new BetPreferences(activity);
        BetListFilter filter = BetListFilter.UNKNOWN;
        for (BetListFilter candidate : BetListFilter.values()) {
            if (candidate.id == adapter.selectedIndex) {
                filter = candidate;
                break;
            }
        }
        // The match's details screen takes the model and, for this event id, opens its stream.
        prefs.saveFloatingStream(new PIPModel(ProductCategory.IM, filter, event.getCompetition().getCompetitionId(), event.getEventId(), sportCode, sportCode, streamUrl, true));
        JalveDorController controller = adapter.jalveDorCallback;
        if (controller != null && controller.listener != null) {
            controller.listener.onEventDetailsClick(event);
        }
    }
}
