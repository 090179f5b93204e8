/*
 * Runs a single-bet slip dialog for one selected bet option, backed by one of two providers, BB or
 * IM, chosen at construction. onViewCreated builds the provider's presenters, wires LiveData
 * observers and click handlers, and asks for fresh odds. Each option update goes through
 * handleOptionUpdate, which applies the option and recomputes the payout and button state. It then
 * either schedules the next poll or, when the market is closed, requests event details. Stake
 * typed on the custom keyboard arrives through bindStake, and setPlacingBet locks input and the
 * activity window while a bet is sent.
 */
package jalvedor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.n8.sbk.model.appmodel.product.BbSingleSbkLordeToModel;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.utils.JalveDorKeyboard;
import com.selvenia.v9.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.util.BetOptionStatus;
import app.util.BetPreferences;
import app.util.JalveDorStakeBinder;
import app.util.OddsFormat;
import app.util.ProductCategory;
import app.util.ToastManager;
import app.util.UiHelper;
import app.betting.MemberViewModel;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.databinding.JalveDorBinding2;
import app.lobby.events.LifecycleListener;
import app.lobby.events.ResourceEvents;
import app.betting.BbSessionController;
import app.velderio.events.SessionHelper;
import kotlin.Lazy;
import app.koin.KoinResolver;
import app.koin.LiveDataObserver;
import app.module.DispatchLambda;
import app.ui.player.FragmentSupplier;
import app.lordeto.ProductViewModel;
import app.velderio.ui.AmountListener;
import input.TextInputWatcher;
import analytics.AppHelper;
import app.sbk.util.SbkUtils;
import app.util.Views;
import app.sbk.util2.OddsFormatter;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

/**
 * Dialog that displays a single bet slip. It allows users to enter a stake
 * amount, view the potential payout, and place a bet.
 */
public final class SingleJalveDorFragment extends DialogFragment implements KoinComponent, JalveDorStakeBinder, LifecycleListener {
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final AmountListener closeInsufficientCallback;
    /**
     * Each view model delegate is a Koin lazy, so the view model is only created on its first
     * getValue call.
     */
    public final Lazy sbkViewModel$delegate = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkBBViewModel.class), null, new FragmentSupplier(this, 17), null, null, null);
    public final Lazy jalveDorViewModel$delegate = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), null, new FragmentSupplier(this, 18), null, null, null);
    public final Lazy oddsViewModel$delegate = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MemberViewModel.class), null, new FragmentSupplier(this, 19), null, null, null);
    public final Lazy marketViewModel$delegate = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, new FragmentSupplier(this, 20), null, null, null);
    public final ProductCategory sbkProvider;

    /**
     * Resolved once under a synchronized lazy, and read as BetPreferences wherever the login name
     * or presenters need it.
     */
    public final Lazy userSession$delegate;
    /**
     * Replaced in onEventInfoSelected and mutated in place by applyBetOption and logPlaceBet, so
     * every later render reads the latest option.
     */
    public GeneralBetOptionData betOptionData;
    /**
     * Starts true, so the place button and error text treat the slip as closed until an option
     * with status OPEN is applied.
     */
    public boolean isMarketClosed;
    /**
     * Guards initKeyboard so the custom keyboard is wired only once per fragment instance.
     */
    public boolean keyboardInitialized;
    public double stakeAmount;
    public SbkBetPresenter imPresenter;
    public SbkBetPresenter placeBetPresenter;
    public SessionHelper sportsSubscriber;
    public JalveDorBinding2 binding;
    /**
     * oddsHandler and handicapHandler are created lazily on the main looper by refreshBetInfo and
     * each holds at most one pending highlight reset.
     */
    public Handler oddsHandler;
    public Handler handicapHandler;
    /**
     * Holds the pending poll posted by handleOptionUpdate; both handleOptionUpdate and
     * requestOddsRefresh clear it before anything new is posted.
     */
    public Handler refreshHandler;
    public final JalveDorCallback jalveDorBridge;
    public double minBet;
    public double maxBet;
    /**
     * Only assigned in setPlacingBet, so it stays false, and a zero stake shows a dimmed button,
     * until that method first runs.
     */
    public boolean inputEnabled;
    /**
     * While true, applyBetOption ignores updates and requestOddsRefresh sends nothing.
     */
    public boolean isPlacingBet;
    public boolean isSubscriptionPaused;
    public double currentOdds;
    public BetInfoRequester oddsPresenter;
    public BbSessionController bbPresenter;

    public SingleJalveDorFragment(JalveDorCallback jalveDorCallback, GeneralBetOptionData betOptionData, ProductCategory sbkProvider, androidx.fragment.app.FragmentManager fragmentManager, AmountListener closeInsufficientCallback) {
        super();
        this.jalveDorBridge = jalveDorCallback;
        this.betOptionData = betOptionData;
        this.sbkProvider = sbkProvider;
        this.fragmentManager = fragmentManager;
        this.closeInsufficientCallback = closeInsufficientCallback;
        this.userSession$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 16));
        this.isMarketClosed = true;
        // Both limits are still 0.0 here; applyBetOption overwrites them from the first non-null
        // option.
        this.maxBet = this.minBet;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only BB and IM build presenters, so for any other provider the BB and IM presenter
        // fields stay null and their calls below are skipped.
        switch (sbkProvider) {
            case BB -> {
                bbPresenter = new BbSessionController(getSbkViewModel(), (BetPreferences) userSession$delegate.getValue());
                getBinding().tvJalvedor.setText(getString(R.string.n8sbkbb_single_bet_slip_title));
            }
            case IM -> {
                imPresenter = new SbkBetPresenter((SbkIMViewModel) jalveDorViewModel$delegate.getValue(), (BetPreferences) userSession$delegate.getValue());
                // Passing this as the LifecycleListener is what routes observeLifecycle callbacks
                // from the IM session back into this fragment.
                sportsSubscriber = new SessionHelper((SbkIMViewModel) jalveDorViewModel$delegate.getValue(), getViewLifecycleOwner(), (LifecycleListener) this);
                SingleSlipObservers.observeBetInfo(sportsSubscriber, this);
                getBinding().tvJalvedor.setText(getString(R.string.n8sbkim_single_bet_slip_title));
            }
        }
        // The odds and placement presenters are created for both providers, after the
        // provider-specific ones.
        oddsPresenter = new BetInfoRequester((MemberViewModel) oddsViewModel$delegate.getValue());
        placeBetPresenter = new SbkBetPresenter((ProductViewModel) marketViewModel$delegate.getValue(), (BetPreferences) userSession$delegate.getValue());
        switch (sbkProvider) {
            case BB -> {
                ResourceEvents.observe(getSbkViewModel().getLiveDataH(), getViewLifecycleOwner(), new BetPlacementCallback(this, 1));
                ResourceEvents.observe(getSbkViewModel().getLiveDataI(), getViewLifecycleOwner(), new BetPlacementCallback(this, 2));
                ResourceEvents.observe(getSbkViewModel().getLiveDataE(), getViewLifecycleOwner(), new BetPlacementCallback(this, 3));
            }
            case IM -> {
                // sportsSubscriber is only set in the IM branch above, so these null checks only
                // pass for IM.
                if (sportsSubscriber != null) {
                    SingleSlipObservers.observeBetInfo(sportsSubscriber, this);
                }
                if (sportsSubscriber != null) {
                    SingleSlipObservers.observeEventInfo(sportsSubscriber, this);
                }
            }
        }
        // The member view model result is observed for both providers, through
        // BetPlacementCallback index 0.
        ResourceEvents.observe(((MemberViewModel) oddsViewModel$delegate.getValue()).getResult(), getViewLifecycleOwner(), new BetPlacementCallback(this, 0));
        ((ProductViewModel) marketViewModel$delegate.getValue()).errors.observe(getViewLifecycleOwner(), new LiveDataObserver(21, PlacementLogResult.INSTANCE));
        // Refreshes odds first, then posts the request built by UiHelper.buildRequest to the
        // member view model, then renders whatever betOptionData already holds.
        requestOddsRefresh();
        BetInfoRequester presenter = this.oddsPresenter;
        if (presenter != null) {
            MemberViewModel sportsOddsViewModel = (MemberViewModel) presenter.target;
            UiHelper uiHelper = UiHelper.INSTANCE;
            sportsOddsViewModel.postRequest(UiHelper.buildRequest());
        }
        refreshBetInfo();
        // Listener indices 0 to 3 map to the close, refresh, add and place-bet views respectively.
        getBinding().ivClose.setOnClickListener(new JalveDorClickListener3(this, 0));
        getBinding().ivRefresh.setOnClickListener(new JalveDorClickListener3(this, 1));
        getBinding().frameAddToJalvedor.setOnClickListener(new JalveDorClickListener3(this, 2));
        getBinding().clPlaceBet.setOnClickListener(new JalveDorClickListener3(this, 3));
        getBinding().etStake.addTextChangedListener(new TextInputWatcher(getBinding().etStake));
        // The stake and the total start from zero each time the view is created, whatever the
        // field held before.
        stakeAmount = 0.0;

        getBinding().totalBet.setText(UiHelper.INSTANCE.getString(R.string.n8sbk_key0));
        String clearLabel = UiHelper.INSTANCE.getCurrencySymbol();
        getBinding().tvCurrency.setText(clearLabel);
        // Lifts the touch block set in onCreateView now that observers and listeners are in place.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set here before anything calls getBinding, since getBinding returns this
        // field unchecked.
        binding = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_general_bet_single, container, false);
        // The flag on the activity window makes the screen behind ignore touches while the slip
        // opens; onViewCreated clears it again once setup is done.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        return getBinding().getRoot();
    }

    public final JalveDorBinding2 getBinding() {
        return binding;
    }

    @Override
    public int getTheme() {
        return R.style.BetSlipsDialog;
    }

    public final SbkBBViewModel getSbkViewModel() {
        return (SbkBBViewModel) sbkViewModel$delegate.getValue();
    }

    @Override
    public void observeLifecycle(androidx.lifecycle.LiveData liveData) {
        // Only the IM markets LiveData unlocks the slip, clearing both the placing flag and the
        // subscription pause.
        if (Objects.equals(liveData, ((SbkIMViewModel) jalveDorViewModel$delegate.getValue()).getMarketsLiveData())) {
            setPlacingBet(false);
            isSubscriptionPaused = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // When a dialog is cancelled it is also dismissed, so onDismiss runs after this and
        // repeats the observer removal and onRetry.
        removeLiveObservers();
        ProgressBar pbPlaceBet = getBinding().pbPlaceBet;
        Views.hide(pbPlaceBet);
        jalveDorBridge.onRetry();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the placing flag directly rather than through setPlacingBet, so no odds refresh
        // is requested while the dialog goes away.
        isPlacingBet = false;
        ProgressBar pbPlaceBet = getBinding().pbPlaceBet;
        Views.hide(pbPlaceBet);
        getBinding().etStake.setText("");

        app.popup.AutoLogout.startAutoLogout(null);
        // Lifts any touch block left on the activity window by setPlacingBet or onCreateView.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        removeLiveObservers();
        jalveDorBridge.onRetry();
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart because the dialog's window is available by then; the slip spans
                // the full width and wraps its height.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
    }

    public void onEventInfoSelected(GetSelectedEventInfoModel eventInfo) {
        GeneralBetOptionData updatedBet;
        // Keeps the current option when eventInfo is null or no matching option is found; either
        // way a refresh is requested afterwards.
        if (!(eventInfo == null || (updatedBet = SbkUtils.findSelectedBetOption(eventInfo, Collections.singletonList(this.betOptionData))) == null)) {
            this.betOptionData = updatedBet;
        }
        requestOddsRefresh();
    }

    @Override
    public void bindStake(String stakeText, EditText etStake, JalveDorSetting setting) {
        // Input that cannot be parsed counts as a zero stake.
        double parsedAmount = 0.0;
        try {
            parsedAmount = Double.parseDouble(stakeText);
        } catch (Throwable ignored) {
        }
        // updateStakeDisplay then recomputes the payout text and the place button state from this
        // value.
        stakeAmount = parsedAmount;
        updateStakeDisplay();
    }

    public final void showErrorMessage(Integer msgResId) {
        AppCompatTextView tvErrorWarningMsg = getBinding().tvErrorWarningMsg;
        // The warning is visible only while isMarketClosed is true; the text is still set when it
        // is hidden.
        Views.showIf(tvErrorWarningMsg, this.isMarketClosed);
        UiHelper uiHelper = UiHelper.INSTANCE;
        // An explicit message wins; otherwise the diffed flag on betOptionData chooses between the
        // diffed and closed messages.
        String string = uiHelper.getString(msgResId != null ? msgResId.intValue() : this.betOptionData.getIsMarketDiffed() ? R.string.n8sbk_market_diffed : R.string.n8sbk_market_close);
        getBinding().tvErrorWarningMsg.setText(string);
    }

    public final void removeLiveObservers() {
        SessionHelper subscriber = this.sportsSubscriber;
        if (subscriber != null) {
            subscriber.removeObservers();
        }
        // getSbkViewModel is called for both providers, so the BB view model is created here even
        // for IM if it was not already.
        if (getSbkViewModel().getLiveDataH().hasObservers()) {
            getSbkViewModel().getLiveDataH().removeObservers(getViewLifecycleOwner());
        }
        if (getSbkViewModel().getLiveDataI().hasObservers()) {
            getSbkViewModel().getLiveDataI().removeObservers(getViewLifecycleOwner());
        }
        if (getSbkViewModel().getLiveDataE().hasObservers()) {
            getSbkViewModel().getLiveDataE().removeObservers(getViewLifecycleOwner());
        }
        if (((MemberViewModel) oddsViewModel$delegate.getValue()).getResult().hasObservers()) {
            ((MemberViewModel) oddsViewModel$delegate.getValue()).getResult().removeObservers(getViewLifecycleOwner());
        }
        if (((ProductViewModel) marketViewModel$delegate.getValue()).errors.hasObservers()) {
            ((ProductViewModel) marketViewModel$delegate.getValue()).errors.removeObservers(getViewLifecycleOwner());
        }
    }

    /**
     * Static entry point for each option update; it does nothing once the fragment is detached.
     */
    public static final void handleOptionUpdate(SingleJalveDorFragment fragment, JalveDorOption newOption) {
        Handler handler;
        if (fragment.isAdded()) {
            Handler handler2 = fragment.refreshHandler;
            if (handler2 != null) {
                // Clearing pending posts first keeps at most one scheduled poll at a time.
                handler2.removeCallbacksAndMessages(null);
            }
            if (fragment.refreshHandler == null) {
                fragment.refreshHandler = new Handler(Looper.getMainLooper());
            }
            // Any exception from keyboard setup or applying the option, including one raised while
            // rendering, marks the market closed and shows the default message.
            try {
                fragment.initKeyboard(newOption);
                fragment.applyBetOption(newOption);
            } catch (Throwable unused) {
                fragment.isMarketClosed = true;
                fragment.showErrorMessage(null);
            }
            fragment.updateStakeDisplay();
            // A closed market stops polling and instead asks the provider for fresh event details
            // for this option's event.
            if (fragment.isMarketClosed) {
                GeneralBetOptionData data = fragment.betOptionData;
                switch (fragment.sbkProvider) {
                    case BB -> {
                        BbSessionController controller = fragment.bbPresenter;
                        if (controller != null) {
                            controller.requestEventDetails(data.getEventId());
                        }
                    }
                    case IM -> {
                        SbkBetPresenter sportsLobbyPresenter = fragment.imPresenter;
                        if (sportsLobbyPresenter != null) {
                            SbkBetPresenter.requestMatchInfo(sportsLobbyPresenter, data.getSportId(), Collections.singletonList(data.getEventId()), null, 60);
                        }
                    }
                }
            } else {
                // One sport id per provider is polled every 3 seconds, all others every 5 seconds.
                int fastRefreshSportId = switch (fragment.sbkProvider) {
                    case BB -> 3;
                    case IM -> 2;
                    default -> throw new IllegalStateException();
                };
                // With IM and sport id 2 the delay is 3000 ms, while sport id 1 gives 5000 ms;
                // with BB the fast id is 3.
                long delay = Collections.singletonList(Integer.valueOf(fastRefreshSportId)).contains(Integer.valueOf(fragment.betOptionData.getSportId())) ? 3000L : 5000L;
                if ((handler = fragment.refreshHandler) != null) {
                    handler.postDelayed(new JalveDorRunnable(fragment, 0), delay);
                }
            }
        }
    }

    public final void applyBetOption(JalveDorOption option) {
        // Updates are ignored while a bet is being placed, while the subscription is paused, or
        // after the fragment is detached.
        if (!this.isPlacingBet && !this.isSubscriptionPaused && isAdded()) {
            // A null option or any status other than OPEN marks the market closed.
            this.isMarketClosed = !(option != null && option.getStatus() == BetOptionStatus.OPEN);
            BetOptionStatus marketStatus = option != null ? option.getStatus() : null;
            if (marketStatus == null) {
                marketStatus = BetOptionStatus.DEFAULT;
            }
            // A null option gives statusId -1, which the BB branch below uses to pick the closed
            // message rather than the diffed one.
            int statusId = option != null ? option.getStatusId() : -1;
            Integer stringResId = null;
            if (option != null) {
                this.minBet = option.getMinBet();
                this.maxBet = option.getMaxBet();

                JalveDorBinding2 binding;
                String formattedHint;
                binding = getBinding();
                UiHelper uiHelper = UiHelper.INSTANCE;
                // With min 10 and max 500, each limit is passed as "10.0" and "500.0" to
                // formatAmountText and joined as "<label> min~max".
                formattedHint = String.format("%s %s~%s", uiHelper.getString(R.string.n8sbk_stake_limit), OddsFormatter.formatAmountText(String.valueOf(this.minBet)), OddsFormatter.formatAmountText(String.valueOf(this.maxBet)));
                binding.etStake.setHint(formattedHint);
                getBinding().jalveDorKeyboard.updateMaxBet(String.valueOf(option.getMaxBet()), null);
                this.betOptionData.setIMBetData(option.getIMBetData());
                // Odds and handicap are only copied while the option is OPEN, so a closed market
                // keeps showing the last open odds.
                if (option.getStatus() == BetOptionStatus.OPEN) {
                    this.betOptionData.setOdds(option.getOdds());
                    this.betOptionData.setDisplayOdds(OddsFormatter.formatAmount(option.getOdds()));
                    this.betOptionData.setHandicap(option.getHandicap());
                }

                String soccerScore = option.getSoccerScore();
                // A blank or null score leaves the previous score text on screen, though
                // teamsScore below still takes the new value.
                if (soccerScore != null && !StringsKt.isBlank(soccerScore)) {
                    String format = String.format("(%s)", option.getSoccerScore());
                    getBinding().tvEventScore.setText(format);
                }
                if (this.betOptionData.getMarketId() != option.getMarketId()) {
                    this.betOptionData.setMarketId(option.getMarketId());
                }

                this.betOptionData.setTeamsScore(option.getSoccerScore());
            }
            this.betOptionData.setIsMarketClosed(this.isMarketClosed);
            // The diffed flag follows the closed flag only until it has been set or a diff has
            // failed; once set it stays put here.
            if (!this.betOptionData.getIsMarketDiffed() && !this.betOptionData.getMarketDiffFailed()) {
                GeneralBetOptionData optionData = this.betOptionData;
                optionData.setIsMarketDiffed(optionData.getIsMarketClosed());
            }
            if (this.isMarketClosed) {
                int statusOrdinal = marketStatus.ordinal();
                // Only status ordinals 1 and 2 get a provider-specific message; other closed
                // statuses fall back to the default choice in showErrorMessage.
                if (statusOrdinal == 1 || statusOrdinal == 2) {
                    int messageResId = switch (this.sbkProvider) {
                        case BB -> statusId != -1 ? R.string.n8sbk_market_diffed : R.string.n8sbk_market_close;
                        case IM -> this.betOptionData.getIsMarketDiffed() ? R.string.n8sbk_market_diffed : R.string.n8sbk_market_close;
                        default -> throw new IllegalStateException();
                    };
                    stringResId = Integer.valueOf(messageResId);
                }
            }
            // Called even when the market is open, so the warning is hidden again by the
            // isMarketClosed check.
            showErrorMessage(stringResId);
            updateStakeDisplay();
            refreshBetInfo();
        }
    }

    /**
     * Computes the potential payout from the stake and odds, then sets the place button's alpha
     * and selected state.
     */
    public final void updateStakeDisplay() {
        float alpha;
        double d = 0.0d;
        ProductCategory productCategory = this.sbkProvider;
        switch (productCategory) {
            case BB:
                d = this.stakeAmount;
                break;
            // For IM the odds format is read from the "globalValue" preferences by matching its
            // stored code; no context or no match falls back to HK.
            case IM:
                ToastManager sharedInstance = AppHelper.getSharedInstance();
                Context context = sharedInstance != null ? sharedInstance.activity : null;
                OddsFormat oddsFormat = null;
                if (context != null) {
                    SharedPreferences preferences = context.getSharedPreferences("globalValue", Context.MODE_PRIVATE);
                    OddsFormat[] values = OddsFormat.values();
                    int length = values.length;
                    int i = 0;
                    while (true) {
                        if (i < length) {
                            OddsFormat oddsFormat2 = values[i];
                            if (oddsFormat2.code == preferences.getInt("currentOdds", 0)) {
                                oddsFormat = oddsFormat2;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    if (oddsFormat == null) {
                        oddsFormat = OddsFormat.HK;
                    }
                } else {
                    oddsFormat = OddsFormat.HK;
                }
                OddsFormat hk = OddsFormat.HK;
                // Only a non-HK format copies the stake into d; under HK, d stays 0.0, and since
                // IM is the last case the switch ends either way.
                if (!Objects.equals(oddsFormat, hk)) {
                    d = this.stakeAmount;
                    break;
                }
        }
        // The payout runs through two StakeMath steps, stake with odds and then that result with
        // d; provider and odds format only change d.
        double calculateWin = StakeMath.calculate(StakeMath.calculate(this.stakeAmount, 3, this.betOptionData.getOdds()), 1, d);
        getBinding().totalBet.setText(OddsFormatter.formatAmount(calculateWin));

        // With minBet 10, a stake of 5 gives an unselected button at alpha 0.5, and a stake of 10
        // on an open market gives a selected button at alpha 1.0.
        if (!(this.stakeAmount == 0.0d) && !this.betOptionData.getIsMarketClosed()) {
            JalveDorBinding2 binding2 = getBinding();
            boolean z = true;
            binding2.clPlaceBet.setSelected(this.stakeAmount < this.minBet || this.isMarketClosed ? false : true);
            if (this.stakeAmount < this.minBet || this.isMarketClosed) {
                z = false;
            }
            if (z) {
                alpha = 1.0f;
            } else {
                alpha = 0.5f;
            }
            getBinding().clPlaceBet.setAlpha(alpha);
            return;
        }
        // A zero stake or a market flagged closed in betOptionData makes the button follow
        // inputEnabled instead.
        JalveDorBinding2 binding3 = getBinding();
        alpha = this.inputEnabled ? 1.0f : 0.5f;
        binding3.clPlaceBet.setAlpha(alpha);
        getBinding().clPlaceBet.setSelected(this.inputEnabled);
    }

    /**
     * Builds a JSON record of a BB placement and hands it to placeBetPresenter; request data that
     * Gson serialises to "null" or to a non-object makes the JSONObject constructor throw.
     */
    public final void logPlaceBet(BBResponse bbresponse) throws JSONException {
        String requestString;
        JSONObject object;
        Gson gson = new Gson();
        requestString = gson.toJson(bbresponse.getRequestData());
        object = new JSONObject(requestString);
        object.put("isMaxButtonTapped", getBinding().jalveDorKeyboard.getMaxTap());
        // True only when the stake equals maxBet exactly, as a double.
        object.put("isMaxValueEntered", this.stakeAmount == this.maxBet);
        GeneralBetOptionData optionData = this.betOptionData;
        // The placement time is stamped onto betOptionData itself, in the device's default time
        // zone, before the option is serialised.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String format = dateFormat.format(new Date());
        optionData.setPlaceBetTime(format);
        String bettingData = gson.toJson(this.betOptionData);
        String str = object.toString();
        String loginName = ((BetPreferences) this.userSession$delegate.getValue()).prefs.getString("loginName", null);
        // A missing login name is logged as an empty string.
        if (loginName == null) {
            loginName = "";
        }
        int code = bbresponse.getCode();
        String marketId = String.valueOf(this.betOptionData.getMarketId());
        String gsonString = gson.toJson(bbresponse.getData());
        String apiResponse = gson.toJson(new BbSingleSbkLordeToModel(false, bettingData, str, loginName, code, marketId, gsonString));
        SbkBetPresenter lordetoPresenter = this.placeBetPresenter;
        if (lordetoPresenter != null) {
            lordetoPresenter.sendLordeTo(apiResponse);
        }
    }

    public final void requestOddsRefresh() {
        // Any pending poll is cancelled even when the refresh below is then skipped.
        Handler handler = this.refreshHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (!this.isSubscriptionPaused && !this.isPlacingBet) {
            switch (this.sbkProvider) {
                case BB -> {
                    BbSessionController controller = this.bbPresenter;
                    if (controller != null) {
                        // The false argument is passed to both provider calls alike, each with a
                        // one-element list holding the current option.
                        controller.loadBetInfo(Collections.singletonList(this.betOptionData), false);
                    }
                }
                case IM -> {
                    SbkBetPresenter sportsLobbyPresenter = this.imPresenter;
                    if (sportsLobbyPresenter != null) {
                        sportsLobbyPresenter.refreshOdds(Collections.singletonList(this.betOptionData), false);
                    }
                }
            }
        }
    }

    public final void initKeyboard(JalveDorOption option) {
        if (isAdded()) {
            // A null option does not set keyboardInitialized, so a later non-null option can still
            // wire the keyboard.
            if (option != null && !this.keyboardInitialized) {
                this.keyboardInitialized = true;
                JalveDorBinding2 binding = getBinding();
                requireContext();
                // On devices where UiHelper.isHarmonyDevice is true the field cannot take touch
                // focus, and the system soft keyboard is kept from appearing on focus.
                binding.etStake.setFocusableInTouchMode(!UiHelper.isHarmonyDevice());
                binding.etStake.setShowSoftInputOnFocus(false);
                AppCompatEditText etStake = getBinding().etStake;
                binding.etStake.addTextChangedListener(new TextInputWatcher(etStake));
                JalveDorKeyboard jalveDorKeyboard = getBinding().jalveDorKeyboard;
                // The custom keyboard writes through etStake's own input connection, and its input
                // listener is this fragment, which receives the stake in bindStake.
                jalveDorKeyboard.setInputConnection(getBinding().etStake.onCreateInputConnection(new EditorInfo()));
                jalveDorKeyboard.setJalveDorSetting(null);
                AppCompatEditText etStake2 = getBinding().etStake;
                jalveDorKeyboard.setInputListener(this, etStake2);
                if (getBinding().etStake.isFocusableInTouchMode()) {
                    getBinding().etStake.requestFocus();
                }
            }
        }
    }

    /**
     * Renders betOptionData into the slip, comparing it with the values still on screen to
     * highlight handicap and odds changes before overwriting them.
     */
    public final void refreshBetInfo() {
        if (!isAdded()) {
            return;
        }

        CharSequence stringText;
        if (betOptionData.getIsHandicap() || betOptionData.getIsOverUnder()) {
            String etHandicap = getBinding().betPoints.getText().toString();
            // The shown text is the previous render, since betPoints is only updated further down;
            // an empty view, as on the first render, never triggers the highlight.
            if (!Objects.equals(betOptionData.getHandicap(), etHandicap) && etHandicap.length() > 0) {
                String handicap = betOptionData.getHandicap();
                if (!Objects.equals(etHandicap, handicap) && handicap != null) {
                    if (handicapHandler == null) {
                        handicapHandler = new Handler(Looper.getMainLooper());
                    }

                    if (!StringsKt.isBlank(handicap)) {
                        if (handicapHandler != null) {
                            handicapHandler.removeCallbacksAndMessages(null);
                        }
                        JalveDorBinding2 binding;
                        int textColor;
                        binding = getBinding();
                        binding.betPoints.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.n8sbk_jalvedor_bet_point_change_bg));
                        binding = getBinding();
                        textColor = ContextCompat.getColor(getBinding().betPoints.getContext(), R.color.n8sbk_text_white_1);
                        binding.betPoints.setTextColor(textColor);
                        if (handicapHandler != null) {
                            // The highlight is reset after 5 seconds by JalveDorRunnable index 2.
                            handicapHandler.postDelayed(new JalveDorRunnable(this, 2), 5000);
                        }
                    }
                }
            }
        }
        // The odds view holds the previous odds as "@1.90"; stripping "@" parses it as 1.90 for
        // comparison.
        if (getBinding().tvOdds.getText().length() > 0) {
            Number parseNumber = StringsKt.toDoubleOrNull(StringsKt.replace(getBinding().tvOdds.getText().toString(), "@", "", false));
            if (parseNumber != null) {
                double newOdds = parseNumber.doubleValue();
                // displayOdds must parse as a double whenever the odds view has text, or
                // parseDouble throws NumberFormatException.
                if (!(Double.parseDouble(betOptionData.getDisplayOdds()) == newOdds) && !(newOdds == Double.parseDouble(betOptionData.getDisplayOdds()))) {
                    if (oddsHandler == null) {
                        oddsHandler = new Handler(Looper.getMainLooper());
                    }
                    if (oddsHandler != null) {
                        oddsHandler.removeCallbacksAndMessages(null);
                    }
                    double odds = Double.parseDouble(betOptionData.getDisplayOdds());
                    // Moving from 1.90 shown to 2.05 new makes isHigherOdds true, which shows the
                    // up arrow and the red colour; a drop shows the down arrow and green.
                    boolean isHigherOdds = odds > newOdds;
                    LottieAnimationView lavUpArrow = getBinding().lavUpArrow;
                    Views.showIf(lavUpArrow, isHigherOdds);
                    LottieAnimationView lavDownArrow = getBinding().lavDownArrow;
                    Views.showIf(lavDownArrow, !isHigherOdds);
                    int oddsColorResId;
                    if (!isHigherOdds) {
                        oddsColorResId = R.color.n8sbk_light_green;
                    } else {
                        oddsColorResId = R.color.n8sbk_red_006;
                    }
                    UiHelper.setTextColorRes(getBinding().tvOdds, oddsColorResId);

                    if (oddsHandler != null) {
                        // The arrow and colour are reset after 5 seconds by JalveDorRunnable index
                        // 1.
                        oddsHandler.postDelayed(new JalveDorRunnable(this, 1), 5000);
                    }
                }
            }
        }

        String betTeamName = betOptionData.getBetTeamName();

        // A null or blank team name falls back to the option's display name.
        if (betTeamName != null && !StringsKt.isBlank(betTeamName)) {
            stringText = betOptionData.getBetTeamName();
        } else {
            stringText = betOptionData.getDisplayName();
        }

        getBinding().betTeamName.setText(stringText);
        JalveDorBinding2 binding;
        String replaceContextValue;
        binding = getBinding();
        // Bets that are neither handicap nor over/under get null, which clears the points text.
        String handicap = (!betOptionData.getIsHandicap() && !betOptionData.getIsOverUnder()) ? null : betOptionData.getHandicap();
        binding.betPoints.setText(handicap);
        binding = getBinding();

        OddsFormatter oddsFormatter = OddsFormatter.INSTANCE;
        String selectionName = betOptionData.getSelectionName();

        IMBetData imBetData = betOptionData.getIMBetData();
        Integer betTypeInteger = null;
        if (imBetData != null) {
            // The bet type id is passed only when IM bet data is present; otherwise null goes to
            // the label formatter.
            betTypeInteger = Integer.valueOf(imBetData.getBetTypeId());
        }

        replaceContextValue = OddsFormatter.formatBetTypeLabelDefault(oddsFormatter, null, null, selectionName, betTypeInteger, 11);
        binding.tvBetTypeName.setText(replaceContextValue);
        getBinding().tvLeagueName.setText(betOptionData.getLeagueName());
        getBinding().teamName.setText(betOptionData.getTeamsName());
        // An empty displayOdds leaves the previous odds text in place.
        if (betOptionData.getDisplayOdds().length() > 0) {
            String format = String.format("@%s", betOptionData.getDisplayOdds());
            getBinding().tvOdds.setText(format);
        }
    }

    /** The place button's spinner while a placement is being sent (the place-bet tap shows it before sending). */
    public final void setLoading(boolean loading) {
        Views.showIf(getBinding().pbPlaceBet, loading);
    }

    /**
     * Locks every input of the slip while a bet is sent and unlocks it afterwards.
     */
    public final void setPlacingBet(boolean placing) {
        isPlacingBet = placing;

        boolean enabled = !placing;

        JalveDorKeyboard jalveDorKeyboard = getBinding().jalveDorKeyboard;
        // The keyboard is detached first and only reattached when enabling, so keystrokes cannot
        // reach etStake while a bet is in flight.
        jalveDorKeyboard.setInputConnection(null);
        jalveDorKeyboard.setJalveDorSetting(null);
        getBinding().etStake.setEnabled(enabled);
        getBinding().frameAddToJalvedor.setEnabled(enabled);
        if (enabled) {
            JalveDorKeyboard jalveDorKeyboard2 = getBinding().jalveDorKeyboard;
            jalveDorKeyboard2.setInputConnection(getBinding().etStake.onCreateInputConnection(new EditorInfo()));
            jalveDorKeyboard2.setJalveDorSetting(null);
            getBinding().jalveDorKeyboard.setInputListener(this, getBinding().etStake);
        }
        this.inputEnabled = enabled;

        getBinding().ivClose.setEnabled(enabled);
        getBinding().ivRefresh.setEnabled(enabled);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // While placing, back presses and taps outside cannot cancel the dialog.
            dialog.setCancelable(enabled);
        }
        ProgressBar pbPlaceBet = getBinding().pbPlaceBet;
        Views.showIf(pbPlaceBet, placing);

        if (placing) {
            getBinding().clPlaceBet.setAlpha(0.5f);
            // Blocks touches on the activity window behind the slip until placement finishes.
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // isPlacingBet was already cleared at the top, so this refresh is not skipped unless
            // the subscription is paused.
            requestOddsRefresh();
            getBinding().clPlaceBet.setAlpha(1.0f);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public Koin getKoin() {
        // Resolves dependencies from the global Koin context rather than a scoped one.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    public static final int DEFAULT_INDEX = 0;
}
