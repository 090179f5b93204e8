/*
 * Binds one of three row kinds, chosen once by the viewType field set at construction rather than
 * by the view type RecyclerView passes in. Kind 0 shows placed combo bets from
 * PlaceBetWagerSelectionInfo items, reading combination counts and stakes from the
 * RequestPlaceBetModel in placeBetRequest. Kind 1 lists GeneralOutright competitions, and any
 * other value lists EventOutright events under first-letter section headers. Creation and binding
 * switch on the same field, so the holder built for a kind is the one cast back when binding.
 */
package app.velderio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AppHelper;
import app.jalvedor.OutrightSectionViewHolder;
import app.util.UnboxedEnums;
import app.util.PriceNumbers;
import app.util.Views;
import app.lobby.events.LeagueSectionViewHolder;
import app.misc.CommonUtils2;
import app.ui.click.ClickDispatcher;
import app.util.AppConfig;
import app.util.SharedUtils;
import app.util.UiHelper;
import com.n8.sbk.model.sbkmodel.GeneralOutright;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.EventOutright;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.selvenia.v9.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlacedBetAdapter extends RecyclerView.Adapter {
	/**
	 * Fixed row kind: 0 for combo bets, 1 for competitions, anything else for events; only the
	 * value 2 makes getItemId return event ids.
	 */
	public final int viewType;
	/**
	 * Untyped; its elements must match viewType, since binding casts each item to
	 * PlaceBetWagerSelectionInfo, GeneralOutright or EventOutright.
	 */
	public List items;
	/**
	 * Declared as Object and cast to RequestPlaceBetModel when binding combo rows; stays null with
	 * the single-argument constructor.
	 */
	public Object placeBetRequest;

	public PlacedBetAdapter(int viewType) {
		super();
		this.viewType = viewType;
		this.items = new ArrayList<>();
	}

	/**
	 * Keeps the caller's list itself, not a copy, so clearItems empties that same list; the row
	 * kind is fixed to combo bets.
	 */
	public PlacedBetAdapter(List items, RequestPlaceBetModel placeBetRequest) {
		super();
		this.viewType = 0;
		this.items = items;
		this.placeBetRequest = placeBetRequest;
	}

	@Override
	public final int getItemCount() {
		switch (this.viewType) {
			case 0:
				return this.items.size();
			case 1:
				return this.items.size();
			default:
				return this.items.size();
		}
	}

	@Override
	public final long getItemId(int position) {
		switch (this.viewType) {
			case 2:
				return ((EventOutright) this.items.get(position)).getEventId();
			default:
				return super.getItemId(position);
		}
	}

	public final void clearItems() {
		switch (this.viewType) {
			case 1:
				this.items.clear();
				this.notifyDataSetChanged();
				return;
			default:
				this.items.clear();
				this.notifyDataSetChanged();
				return;
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (this.viewType) {
			case 0: {
				ComboViewHolder comboHolder = (ComboViewHolder) holder;
				PlaceBetWagerSelectionInfo info = (PlaceBetWagerSelectionInfo) this.items.get(position);
				PlacedBetAdapter adapter = comboHolder.adapter;
				RequestPlaceBetModel request = (RequestPlaceBetModel) adapter.placeBetRequest;
				List<ComboSelection> selections = null;
				List<ComboSelection> comboSelections;
				ArrayList<Integer> combinationCounts;
				// Collects the combination counts of the request's combo selections whose id
				// equals this row's combo selection id; with no request or no selections the list
				// stays null.
				if (request != null && (comboSelections = request.getComboSelections()) != null) {
					ArrayList<ComboSelection> matching = new ArrayList<>();
					for (ComboSelection selection : comboSelections) {
						if (selection.getComboSelection() == info.getComboSelectionId()) {
							matching.add(selection);
						}
					}
					// collectionSizeOrDefault returns the size of a collection argument, so the
					// list is sized to the matching selections.
					combinationCounts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matching, 10));
					for (ComboSelection selection : matching) {
						combinationCounts.add(Integer.valueOf(selection.getNoOfCombination()));
					}
				} else {
					combinationCounts = null;
				}
				String comboName = "";
				int comboSelectionId = info.getComboSelectionId();
				// Finds the combo type whose ordinal equals this row's id; a later match
				// overwrites an earlier one, and with no match the name stays empty.
				for (int type : SharedUtils.createCodes19()) {
					if (UnboxedEnums.ordinal(type) == comboSelectionId) {
						comboName = UiHelper.INSTANCE.getString(SharedUtils.getComboNameRes(type));
					}
				}
				comboHolder.comboNameText.setText(comboName);
				Object[] args = new Object[2];
				// Only the first matching selection's count is shown; this read expects at least
				// one match whenever the request carries combo selections.
				args[0] = combinationCounts != null ? combinationCounts.get(0) : null;
				Context context = comboHolder.itemView.getContext();
				String label = context.getString(R.string.n8sbk_num_of_combo);
				args[1] = label;
				String countText = CommonUtils2.formatChecked(args, 2, "(%s %s)", "format(format, *args)");
				comboHolder.numberOfBetsText.setText(countText);
				RequestPlaceBetModel currentRequest = (RequestPlaceBetModel) adapter.placeBetRequest;
				if (currentRequest != null) {
					selections = currentRequest.getComboSelections();
				}
				// Reading the selections from the request a second time. Without a request or its
				// combo selections no total is set.
				for (ComboSelection selection : selections != null ? selections : new ArrayList<ComboSelection>()) {
					if (selection.getComboSelection() == info.getComboSelectionId()) {
						double combinations = selection.getNoOfCombination();
						// The total is stake times combinations, e.g. stake 10.0 with 3
						// combinations gives the text "30.0" before formatting.
						String price = String.valueOf(selection.getStakeAmount() * combinations);
						Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
						String amount;
						try {
							// RoundingMode.DOWN truncates instead of rounding, so 1234.567 shows
							// as "1,234.56"; English symbols keep the comma grouping and dot
							// decimal whatever the device locale.
							amount = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
						} catch (NumberFormatException e) {
							// Text that cannot be parsed as a number shows "0.00" rather than
							// failing the bind.
							amount = format.format(BigDecimal.ZERO);
						}
						// If several selections match, the last one's total is the one left on
						// screen.
						comboHolder.totalAmountText.setText(amount);
					}
				}
				return;
			}
			case 1: {
				LeagueSectionViewHolder leagueHolder = (LeagueSectionViewHolder) holder;
				GeneralOutright outright = (GeneralOutright) this.items.get(position);
				ConstraintLayout sectionContainer = leagueHolder.sectionContainer;
				// Only the first competition row shows a header; later rows hide it on every bind,
				// so a recycled holder does not keep a header it no longer needs.
				if (position > 0) {
					Views.hide(sectionContainer);
				} else {
					// The competition name must be non-empty, since its first character is read
					// without a check; e.g. "premier league" yields the header "P".
					char firstChar = outright.getCompetitionName().charAt(0);
					boolean titleCase = Character.isLowerCase(firstChar);
					String firstText = String.valueOf(firstChar);
					String letter;
					if (titleCase) {
						letter = String.valueOf(Character.toTitleCase(firstChar));
					} else {
						letter = firstText.substring(0, 1);
					}
					String upperLetter = letter.toUpperCase(Locale.ROOT);
					leagueHolder.leagueSectionText.setText(upperLetter);
					Views.show(sectionContainer);
				}
				leagueHolder.eventNameText.setText(outright.getCompetitionName());
				// Without an icon URL the image view is left untouched, so a recycled row can keep
				// the previous icon.
				if (outright.getCompetitionIcon() != null) {
					UiHelper.loadImage(outright.getCompetitionIcon(), leagueHolder.eventIcon, 12);
				}
				// The click carries this row's position and the code 7 to the holder's owner.
				ClickDispatcher clickListener = new ClickDispatcher(leagueHolder.owner, position, 7);
				leagueHolder.eventOutrightCard.setOnClickListener(clickListener);
				return;
			}
			default: {
				OutrightSectionViewHolder outrightHolder = (OutrightSectionViewHolder) holder;
				EventOutright outright = (EventOutright) this.items.get(position);
				PlacedBetAdapter adapter = outrightHolder.adapter;
				ConstraintLayout sectionContainer = outrightHolder.sectionContainer;
				// Only the first event of each starting letter shows the section header
				section: {
					// Only adjacent items are compared, so letter groups come out whole only if
					// items are ordered by name; e.g. "Arsenal" then "Aston Villa" hides the
					// second header.
					if (position > 0) {
						String previousName = String.valueOf(((EventOutright) adapter.items.get(position - 1)).getOutrightEventName().charAt(0));
						Locale locale = Locale.ROOT;
						String previousLetter = previousName.toUpperCase(locale);
						String currentLetter = String.valueOf(outright.getOutrightEventName().charAt(0)).toUpperCase(locale);
						// Both letters are already upper-cased, so the case-sensitive comparison
						// still treats "a" and "A" as one letter.
						if (kotlin.text.StringsKt.equals(previousLetter, currentLetter, false)) {
							Views.hide(sectionContainer);
							break section;
						}
					}
					String firstLetter = String.valueOf(outright.getOutrightEventName().charAt(0)).substring(0, 1);
					String upperLetter = firstLetter.toUpperCase(Locale.ROOT);
					outrightHolder.leagueSectionText.setText(upperLetter);
					Views.show(sectionContainer);
				}
				outrightHolder.awayOddsText.setText(outright.getOutrightEventName());
				AppHelper.getMainHandler();
				// The logo URL is the configured base plus the competition id and ".png", e.g. id
				// 42 gives base + "42.png".
				UiHelper.loadImage(AppConfig.leagueLogoUrl + outright.getCompetition().getCompetitionId() + ".png", outrightHolder.dotIcon, 12);
				// Unlike kind 1, the click goes to this adapter, with the code 22.
				ClickDispatcher clickListener = new ClickDispatcher(adapter, position, 22);
				outrightHolder.outrightCard.setOnClickListener(clickListener);
				return;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Switches on the adapter's field, not the viewType parameter, so every row in one adapter
		// uses the same layout and holder.
		switch (this.viewType) {
			case 0: {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_parlay_placed_bet, parent, false);
				view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ComboViewHolder(this, view);
			}
			case 1: {
				// Kind 1 and the default branch inflate the same item layout but wrap it in
				// different holder classes.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_event_outright, parent, false);
				view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new LeagueSectionViewHolder(this, view);
			}
			default: {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_event_outright, parent, false);
				view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new OutrightSectionViewHolder(this, view);
			}
		}
	}
}
