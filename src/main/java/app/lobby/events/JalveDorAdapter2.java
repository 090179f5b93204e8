/*
 * Adapter for a list of JalveDorSetting stake rows; each row has a stake EditText, an overlay
 * focus EditText and a custom JalveDorKeyboard. On first bind, onBindViewHolder tags the keyboard
 * with a generated key. bindKeyboard then wires the keyboard to the stake input through a
 * TextInputWatcher and an InputConnection, both cached per key. Typed stakes come back through
 * bindStake, because the adapter registers itself as the keyboard's input listener. bindStake
 * updates the setting, mirrors it into the matching list row, prunes pendingSettings and forwards
 * to delegate. selectedIndex picks the one row whose keyboard is shown.
 */
package app.lobby.events;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.utils.JalveDorKeyboard;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import app.dispatch3.SwitchDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util.JalveDorStakeBinder;
import app.util.ProductCategory;
import app.util.UiHelper;
import app.sbk.util2.OddsFormatter;
import input.TextInputWatcher;
import kotlin.ranges.IntRange;
import app.util.Views;
import jalvedor.StakeMath;
import kotlin.random.RandomKt;

public final class JalveDorAdapter2 extends RecyclerView.Adapter implements JalveDorStakeBinder {

    /**
     * Symbol written into every row's currency label.
     */
    public final String currency;
    public Object focusTag;
    public final JalveDorStakeBinder concatBridge;
    public final ProductCategory sbkProvider;
    /**
     * Optional downstream receiver; bindStake forwards to it only after its own updates.
     */
    public JalveDorStakeBinder delegate;
    /**
     * Position of the row whose keyboard is visible and whose stake input takes focus on bind. It
     * starts at 0.
     */
    public int selectedIndex;
    /**
     * Row data; getItemId uses each entry's refId.
     */
    public List betSlips;
    /**
     * True when UiHelper reports a Harmony device. Stake inputs are then not focusable by touch,
     * and the overlay focus input takes the touches instead.
     */
    public final boolean readOnly;
    /**
     * Keyed by the keyboard tag string. One watcher is created the first time a key is bound and
     * is reused on every later bind.
     */
    public final LinkedHashMap textWatchers;
    /**
     * Same keys as textWatchers, holding the connection created from the stake EditText on that
     * first bind.
     */
    public final LinkedHashMap inputConnections;
    /**
     * Entries here are removed by bindStake once a stake is entered for a setting with matching
     * refId and seriesValue.
     */
    public final ArrayList pendingSettings;

    public JalveDorAdapter2(JalveDorStakeBinder concatAdapterBridge, ProductCategory sbkProvider) {
        super();
        Intrinsics.checkNotNullParameter(concatAdapterBridge, "concatAdapterBridge");
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        this.concatBridge = concatAdapterBridge;
        this.sbkProvider = sbkProvider;
        this.betSlips = (List) (new ArrayList());
        UiHelper instance = UiHelper.instance;
        this.readOnly = UiHelper.isHarmonyDevice();
        this.currency = instance.getCurrencySymbol();
        this.textWatchers = new LinkedHashMap<String, Object>();
        this.inputConnections = new LinkedHashMap<String, Object>();
        this.pendingSettings = new ArrayList<Object>();
        this.focusTag = 0;
    }

    @Override
    public final int getItemCount() {
        return this.betSlips.size();
    }

    @Override
    public final long getItemId(int position) {
        return ((JalveDorSetting) this.betSlips.get(position)).getRefId();
    }

    /**
     * Combines each slip's bet amount with its comboValue using StakeMath operation 3, then folds
     * the result into the running total with operation 2. An empty list yields 0.0.
     */
    public final double calculateTotal() {
        Iterator slipIterator = this.betSlips.iterator();
        double total = 0.0;

        while (slipIterator.hasNext()) {
            JalveDorSetting slip = (JalveDorSetting) slipIterator.next();
            double multiplier = StakeMath.calculate(slip.getBetAmount(), 3, (double) slip.getComboValue());
            total = StakeMath.calculate(total, 2, multiplier);
        }

        return total;
    }

    @Override
    public final void bindStake(String stakeText, EditText editText, JalveDorSetting setting) {
        // A null setting skips every state update, but the delegate is still called.
        if (setting != null) {
            setting.setBetText(stakeText);
            // The raw text is kept as typed, while the amount falls back to 0.0 when the text does
            // not parse. For example, "12.5" gives 12.5, while "" or "1..2" give 0.0.
            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(stakeText);
            double amount = 0.0;
            if (parsed != null) {
                amount = parsed;
            }

            setting.setBetAmount(amount);
            // Linear search for the first list entry with the same refId. The passed setting may
            // be a different object from that entry, so text and amount are copied across. With no
            // match, nothing is mirrored.
            Iterator slipIterator = this.betSlips.iterator();

            Object found;
            while (true) {
                if (slipIterator.hasNext()) {
                    Object candidate = slipIterator.next();
                    if (((JalveDorSetting) candidate).getRefId() != setting.getRefId()) {
                        continue;
                    }

                    found = candidate;
                    break;
                }

                found = null;
                break;
            }

            JalveDorSetting matchedSetting = (JalveDorSetting) found;
            if (matchedSetting != null) {
                matchedSetting.setBetText(setting.getBetText());
                matchedSetting.setBetAmount(setting.getBetAmount());
            }

            ArrayList pending = this.pendingSettings;
            boolean hasPending = false;
            // A quick scan looks for a pending entry with the same refId and seriesValue. The
            // removeAll predicate built from the setting only runs when such an entry exists.
            if (!pending.isEmpty()) {
                Iterator pendingIterator = pending.iterator();

                while (pendingIterator.hasNext()) {
                    JalveDorSetting it = (JalveDorSetting) pendingIterator.next();
                    if (it.getRefId() == setting.getRefId() && it.getSeriesValue() == setting.getSeriesValue()) {
                        hasPending = true;
                        break;
                    }
                }
            }

            if (hasPending) {
                kotlin.collections.CollectionsKt.removeAll(pending, (kotlin.jvm.functions.Function1) new SwitchDispatcher(7, setting));
            }
        }

        JalveDorStakeBinder delegate = this.delegate;
        if (delegate != null) {
            delegate.bindStake(stakeText, editText, setting);
        }

    }

    public final void bindKeyboard(JalveDorKeyboard jalveDorKeyboard, EditText editText, JalveDorSetting betSetting, int index) {
        Intrinsics.checkNotNullParameter(jalveDorKeyboard, "keyboard");
        Intrinsics.checkNotNullParameter(editText, "editText");
        // The keyboard must already carry a tag, or toString throws. onBindViewHolder sets one
        // before calling here.
        String key = jalveDorKeyboard.getTag().toString();
        // A watcher and connection are built only the first time a key is seen. Rebinding the same
        // holder reuses them rather than creating duplicates.
        if (!this.textWatchers.keySet().contains(key)) {
            this.textWatchers.put(key, new TextInputWatcher(editText));
            InputConnection connection = editText.onCreateInputConnection(new EditorInfo());
            Intrinsics.checkNotNullExpressionValue(connection, "editText.onCreateInputConnection(EditorInfo())");
            this.inputConnections.put(key, connection);
        }

        editText.setFocusableInTouchMode(!this.readOnly);
        jalveDorKeyboard.setInputConnection((InputConnection) this.inputConnections.get(key));
        jalveDorKeyboard.setJalveDorSetting(betSetting);
        jalveDorKeyboard.setInputListener(this, editText);
        jalveDorKeyboard.updateMaxBet(String.valueOf(betSetting.getMaxBet()), String.valueOf(betSetting.getBetAmount()));
        // The keyboard is shown only on the selected row and hidden on all others.
        Views.showIf((View) jalveDorKeyboard, index == this.selectedIndex);
        editText.setText((CharSequence) betSetting.getBetText());

        // Removing and then re-adding leaves the cached watcher attached once, however many times
        // the row is rebound. Any exception from the removal is ignored.
        try {
            editText.removeTextChangedListener((TextWatcher) this.textWatchers.get(key));
        } catch (Exception ignored) {
        }

        editText.addTextChangedListener((TextWatcher) this.textWatchers.get(key));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_general_parlay_setting, parent, false);
        // The view is inflated against the parent without attaching it, then given full width and
        // content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ParlayComboViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ParlayComboViewHolder holder = (ParlayComboViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        JalveDorSetting betSetting = (JalveDorSetting) this.betSlips.get(position);
        Intrinsics.checkNotNullParameter(betSetting, "betSetting");
        JalveDorAdapter2 adapter = holder.adapter;

        String combo;
        holder.currencyView.setText((CharSequence) adapter.currency);
        // The series label depends on the setting's seriesValue, the total row count and the
        // provider.
        combo = OddsFormatter.formatSeries(betSetting.getSeriesValue(), adapter.getItemCount(), adapter.sbkProvider);
        holder.comboNameView.setText((CharSequence) combo);
        // With a comboValue of 4, this shows "*4".
        String pattern = "*%s";
        Object[] formatArgs = new Object[]{betSetting.getComboValue()};
        combo = String.format(pattern, Arrays.copyOf(formatArgs, 1));
        holder.numOfComboView.setText((CharSequence) combo);
        String odds = OddsFormatter.formatAmountText(String.valueOf(betSetting.getOdds()));
        holder.estPayoutView.setText((CharSequence) odds);
        // The hint reads as the stake-limit label, a space, then min~max; for example, the label
        // followed by "10~500".
        pattern = "%s %s~%s";
        formatArgs = new Object[]{UiHelper.instance.getString(R.string.n8sbk_stake_limit), OddsFormatter.formatAmountText(String.valueOf(betSetting.getMinBet())), OddsFormatter.formatAmountText(String.valueOf(betSetting.getMaxBet()))};
        String hint = String.format(pattern, Arrays.copyOf(formatArgs, 3));
        EditText stakeInput = holder.stakeInput;
        stakeInput.setHint((CharSequence) hint);
        // The system soft keyboard is suppressed on both inputs, since input comes through
        // JalveDorKeyboard.
        stakeInput.setShowSoftInputOnFocus(false);
        EditText focusInput = holder.focusInput;
        focusInput.setShowSoftInputOnFocus(false);
        boolean readOnly = adapter.readOnly;
        stakeInput.setFocusableInTouchMode(!readOnly);
        Views.showIf((View) focusInput, readOnly);
        // In read-only mode the overlay focus input is shown and receives the tag; otherwise the
        // stake input does.
        View focusTarget = readOnly ? (View) focusInput : (View) stakeInput;
        JalveDorKeyboard keyboard = holder.keyboard;
        Object base = keyboard.getTag();
        // A tag is generated only while the keyboard has none, so a recycled holder keeps its
        // first key along with the watcher and connection cached for it. The format is keyboard
        // id, a random value from 100 to 999, then position, for example "id-457-3".
        if (base == null) {
            formatArgs = new Object[3];
            formatArgs[0] = keyboard.getId();
            IntRange range = new IntRange(100, 999);
            kotlin.random.Random generator = kotlin.random.Random.Default;
            Intrinsics.checkNotNullParameter(generator, "random");
            int randomPart;
            try {
                randomPart = kotlin.random.RandomKt.nextInt(generator, range);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            formatArgs[1] = randomPart;
            formatArgs[2] = position;
            String tag = String.format("%s-%s-%s", Arrays.copyOf(formatArgs, 3));
            Intrinsics.checkNotNullExpressionValue(tag, "format(format, *args)");
            focusTarget.setTag(tag);
            keyboard.setTag(tag);
        }

        adapter.bindKeyboard(keyboard, stakeInput, betSetting, position);
        // The old focus listener is cleared before focus is requested. Otherwise a listener set by
        // an earlier bind of this holder, with its old position and setting, would fire.
        if (!stakeInput.isFocused() && adapter.selectedIndex == position) {
            stakeInput.setOnFocusChangeListener((View.OnFocusChangeListener) null);
            stakeInput.requestFocus();
        }

        // The focus listener is attached in mode 0 to the overlay input in read-only mode, or in
        // mode 1 to the stake input otherwise, in each case with the current position and setting.
        if (readOnly) {
            focusInput.bringToFront();
            JalveDorAdapter2 holderAdapter = holder.adapter;
            focusInput.setOnFocusChangeListener(new JalveDorFocusListener(holderAdapter, position, holder, betSetting, 0));
        } else {
            stakeInput.setOnFocusChangeListener(new JalveDorFocusListener(adapter, position, holder, betSetting, 1));
        }

    }

}
