/*
 * Shows one row per sport with its name, icon and an event count, and highlights the row at
 * selectedPosition. selectSportId picks that row from a sport id, reports the chosen
 * GeneralSportCount to the listener and rebinds every row. Binding then colours the highlighted
 * row and swaps its icon for the red variant. displayMode decides which count appears, with
 * favCounts consulted only in mode 3. Icons depend on the provider given by AppConfig.currentTab,
 * whose two handled ordinals use different sport id tables.
 */
package app.velderio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.CommonUtils2;
import app.sbk.util2.OddsFormatter;
import app.util.AppConfig;
import app.util.SportType;
import app.util.UiHelper;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.GeneralSportCount;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

public final class SportTypeAdapter extends RecyclerView.Adapter {
	/**
	 * An index into sportCounts, not a sport id; within this class only selectSportId sets it.
	 */
	public int selectedPosition;
	/**
	 * Set false at the end of the first selectSportId call on a non-empty list.
	 */
	public boolean firstLoad = true;
	/**
	 * Receives the chosen sport; it is cast to SportBookLobbyFragment before use.
	 */
	public JalveDorObserver listener;

	public List sportCounts = new ArrayList<>();

	/**
	 * Used only when displayMode is 3, to count the event ids listed for each sport.
	 */
	public List favCounts = kotlin.collections.CollectionsKt.emptyList();

	/**
	 * 0 live, 1 today, 2 early, 3 favourite entries, 4 outright counts; any other value shows 0.
	 */
	public int displayMode;

	public final void selectSportId(int sportId) {
		// With no sports nothing is selected and firstLoad stays true.
		if (sportCounts.isEmpty()) {
			return;
		}
		// Starts from the last index; replaced by the sport id when one matches
		int target = ((kotlin.collections.IndexedValue) kotlin.collections.CollectionsKt.first(kotlin.collections.CollectionsKt.withIndex(sportCounts))).getIndex();
		ArrayList matching = new ArrayList<>();
		for (Object item : sportCounts) {
			if (((GeneralSportCount) item).getSportId() == sportId) {
				matching.add(item);
			}
		}
		// On a match, target briefly holds the sport id itself, e.g. selecting sport 5 among ids
		// [1, 3, 5] sets target to 5.
		if (!matching.isEmpty()) {
			target = ((GeneralSportCount) kotlin.collections.CollectionsKt.first(matching)).getSportId();
		}
		ArrayList selected = new ArrayList<>();
		for (Object item : sportCounts) {
			// Filters by target, which is either the matched sport id or, with no match, the index
			// 0 used as an id, so a sport whose id is 0 would then be picked.
			if (((GeneralSportCount) item).getSportId() == target) {
				selected.add(item);
			}
		}
		if (!selected.isEmpty()) {
			// Converts back to a position: in the example above the item with id 5 sits at index
			// 2, which becomes selectedPosition.
			target = sportCounts.indexOf(kotlin.collections.CollectionsKt.first(selected));
			JalveDorObserver listener = this.listener;
			if (listener != null) {
				GeneralSportCount count = (GeneralSportCount) kotlin.collections.CollectionsKt.first(selected);
				((SportBookLobbyFragment) listener).onSportSelected(count);
			}
		} else {
			// When nothing matched, both the first and later loads end on the first sport, because
			// target is still 0 here.
			try {
				GeneralSportCount count = (GeneralSportCount) kotlin.collections.CollectionsKt.first(sportCounts);
				if (!firstLoad) {
					count = (GeneralSportCount) sportCounts.get(target);
					target = sportCounts.indexOf(count);
				}
				JalveDorObserver listener = this.listener;
				if (listener != null) {
					((SportBookLobbyFragment) listener).onSportSelected(count);
				}
			} catch (Exception e) {
				JalveDorObserver listener = this.listener;
				if (listener != null) {
					GeneralSportCount count = (GeneralSportCount) sportCounts.get(0);
					((SportBookLobbyFragment) listener).onSportSelected(count);
				}
				target = 0;
			}
		}
		this.selectedPosition = target;
		this.firstLoad = false;
		// Rebinds every row so the previously highlighted row loses its colour and the new one
		// gains it.
		this.notifyItemRangeChanged(0, this.getItemCount());
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		SportTypeViewHolder holder = (SportTypeViewHolder) viewHolder;
		GeneralSportCount sportType = (GeneralSportCount) this.sportCounts.get(position);
		SportTypeAdapter adapter = holder.adapter;
		boolean selected = position == adapter.selectedPosition;
		String name = OddsFormatter.getSportName(sportType.getSportId(), AppConfig.currentTab);
		TextView sportName = holder.sportNameText;
		sportName.setText(name);
		int colorRes;
		if (selected) {
			colorRes = R.color.n8sbk_selected_sport_type;
		} else {
			colorRes = R.color.n8sbk_unselected_sport_type;
		}
		// Name and count share one colour so the whole row reads as selected or not.
		UiHelper.setTextColorRes(sportName, colorRes);
		TextView countText = holder.sportCountText;
		UiHelper.setTextColorRes(countText, colorRes);
		int sportId = sportType.getSportId();
		// Only ordinals 0 and 1 have icon tables; any other provider throws
		// NoWhenBranchMatchedException while binding.
		int provider = AppConfig.currentTab.ordinal();
		// Each provider numbers its sports differently
		String iconName;
		// Ids missing from a table fall back to the soccer icon; the same id differs by provider,
		// e.g. 15 is table tennis for provider 0 but darts for provider 1.
		if (provider == 0) {
			SportType iceHockey = SportType.ICE_HOCKEY;
			switch (sportId) {
				case 1:
					iconName = "ic_soccer";
					break;
				case 2:
					iconName = "ic_field_hockey";
					break;
				case 3:
					iconName = "ic_basketball";
					break;
				case 4:
					iconName = "ic_rugby";
					break;
				case 5:
					iconName = "ic_tennis";
					break;
				case 6:
					iconName = "ic_america_football";
					break;
				case 7:
					iconName = "ic_baseball";
					break;
				case 8:
					iconName = "ic_handball";
					break;
				case 12:
					iconName = "ic_golf";
					break;
				case 13:
					iconName = "ic_volleyball";
					break;
				case 14:
					iconName = "ic_cricket";
					break;
				case 15:
					iconName = "ic_table_tennis";
					break;
				case 16:
					iconName = "ic_snooker";
					break;
				case 18:
					iconName = "ic_virtual_nations_cup";
					break;
				case 19:
					iconName = "ic_boxing";
					break;
				case 20:
					iconName = "ic_dart";
					break;
				case 24:
					iconName = "ic_waterpolo";
					break;
				case 47:
					iconName = "ic_badminton";
					break;
				case 51:
					iconName = "ic_volleyball";
					break;
				case 92:
					iconName = "ic_virtual_soccer_spain_league";
					break;
				case 94:
					iconName = "ic_motorsport";
					break;
				case 177:
					iconName = "ic_virtual_soccer_league";
					break;
				case 178:
					iconName = "ic_virtual_basketball";
					break;
				default:
					iconName = "ic_soccer";
					break;
			}
		} else if (provider == 1) {
			switch (sportId) {
				case 1:
					iconName = "ic_soccer";
					break;
				case 2:
					iconName = "ic_basketball";
					break;
				case 3:
					iconName = "ic_tennis";
					break;
				case 6:
					iconName = "ic_athletics";
					break;
				case 7:
					iconName = "ic_badminton";
					break;
				case 8:
					iconName = "ic_baseball";
					break;
				case 11:
					iconName = "ic_boxing";
					break;
				case 13:
					iconName = "ic_cricket";
					break;
				case 15:
					iconName = "ic_dart";
					break;
				case 18:
					iconName = "ic_field_hockey";
					break;
				case 19:
					iconName = "ic_america_football";
					break;
				case 21:
					iconName = "ic_golf";
					break;
				case 23:
					iconName = "ic_handball";
					break;
				case 25:
					iconName = "ic_ice_hockey";
					break;
				case 29:
					iconName = "ic_motorsport";
					break;
				case 31:
					iconName = "ic_rugby";
					break;
				case 32:
					iconName = "ic_sailing";
					break;
				case 34:
					iconName = "ic_snooker";
					break;
				case 36:
					iconName = "ic_table_tennis";
					break;
				case 40:
					iconName = "ic_volleyball";
					break;
				case 41:
					iconName = "ic_waterpolo";
					break;
				case 45:
					iconName = "ic_funbet";
					break;
				case 51:
					iconName = "ic_financialbets";
					break;
				default:
					iconName = "ic_soccer";
					break;
			}
		} else {
			throw new kotlin.NoWhenBranchMatchedException();
		}
		if (selected) {
			// Selected rows use the red variant, e.g. "ic_tennis" becomes "ic_red_tennis".
			iconName = kotlin.text.StringsKt.replace(iconName, "ic_", "ic_red_", false);
		}
		Context context = holder.itemView.getContext();
		Resources resources;
		Integer drawableId;
		if (context != null && (resources = context.getResources()) != null) {
			// Resolves names such as "n8sbk_ic_red_tennis" at runtime, so both the plain and red
			// drawables must exist in the app package for every name above.
			drawableId = resources.getIdentifier("n8sbk_".concat(iconName), "drawable", context.getPackageName());
		} else {
			drawableId = null;
		}
		if (drawableId != null) {
			int resId = drawableId.intValue();
			Activity activity = UiHelper.getCurrentActivity();
			// The id is looked up through the holder's context but the drawable is loaded through
			// the current activity.
			Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, resId);
			holder.sportIcon.setImageDrawable(drawable);
		}
		// Cleared first because holders are recycled: a row whose count is hidden must not keep
		// another sport's count text or click handler.
		countText.setText("");
		holder.sportTypeLayout.setOnClickListener(null);
		if (!sportType.getHideCount()) {
			int mode = adapter.displayMode;
			int count;
			if (mode == 0) {
				count = sportType.getLiveCount();
			} else if (mode == 1) {
				count = sportType.getTodayCount();
			} else if (mode == 2) {
				count = sportType.getEarlyCount();
			} else if (mode == 3) {
				GeneralFavCount favCount = null;
				// Takes the first entry for this sport; a missing entry or a missing id list
				// counts as 0.
				for (Object item : adapter.favCounts) {
					if (((GeneralFavCount) item).getSportId() == sportType.getSportId()) {
						favCount = (GeneralFavCount) item;
						break;
					}
				}
				if (favCount != null) {
					List<Integer> eventMatchIds = favCount.getEventMatchIds();
					if (eventMatchIds != null) {
						count = eventMatchIds.size();
					} else {
						count = 0;
					}
				} else {
					count = 0;
				}
			} else if (mode == 4) {
				count = sportType.getOutrightCount();
			} else {
				count = 0;
			}
			// Shown in brackets, e.g. 12 live events gives "(12)".
			countText.setText("(" + count + ")");
			// The click listener is attached only when the count is shown. Rows that hide their
			// count have any earlier listener cleared above.
			DispatchClickListener clickListener = new DispatchClickListener(adapter, position, sportType, 2);
			holder.sportTypeLayout.setOnClickListener(clickListener);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_sport_type, parent, false);
		// Every row uses the same layout; the viewType argument is not consulted.
		return new SportTypeViewHolder(this, view);
	}

	@Override
	public final int getItemCount() {
		return this.sportCounts.size();
	}

	@Override
	public final long getItemId(int position) {
		// The sport id serves as the item id, so ids are distinct only while the sport ids in the
		// list are distinct.
		return ((GeneralSportCount) this.sportCounts.get(position)).getSportId();
	}
}
