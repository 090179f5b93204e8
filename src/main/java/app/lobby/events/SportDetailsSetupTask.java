/*
 * Runs one numbered setup step for a sport details screen on a shared GeneralSportDetailsFragment,
 * whose fields carry state between steps. Step 0 refreshes the details. Step 1 builds the category
 * controllers and the stream navigation data, and step 2 subscribes to view-model data and
 * schedules a follow-up task. Step 3 requests event details, and any other number builds the
 * views. Steps read fields that earlier steps write, so order matters: step 3 does nothing until
 * step 1 has set accountsController.
 */
package app.lobby.events;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.GeneralDetailModel;
import com.n8.sbk.model.sbkmodel.StreamVideoGroup;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import java.util.Iterator;
import java.util.List;

import app.betting.BbSessionController;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.velderio.events.SessionHelper;
import kotlin.Unit;
import kotlin.Lazy;
import app.velderio.events.FavEventCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import jalvedor.SbkBetPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetListFilter;
import app.util.BetPreferences;
import app.util.FloatingPlayer;
import app.util.ProductCategory;

/**
 * All the processing steps used by the SportDetails fragment launch process
 */
public final class SportDetailsSetupTask extends Lambda implements Function0 {
    /**
     * Selects the branch in runStep. Steps 0 to 3 each have their own case, and every other value
     * falls through to the default view setup.
     */
    public final int step;
    /**
     * Fragment read and changed by every step; apart from the step number, the task holds no state
     * of its own.
     */
    public final GeneralSportDetailsFragment fragment;

    /**
     * super(0) declares a lambda with no parameters, which matches invoke().
     */
    public SportDetailsSetupTask(GeneralSportDetailsFragment fragment, int step) {
            super(0);
            this.step = step; this.fragment = fragment;
        }

        /**
         * Runs the chosen step on the calling thread; only the task posted by step 2 runs later.
         */
        public final void runStep() {
            int step = this.step;
            GeneralSportDetailsFragment fragment = this.fragment;
            switch (step) {
                case 0: {
                    int state = GeneralSportDetailsFragment.DEFAULT_STATE;
                    fragment.refreshDetails();
                    break;
                }
                case 1: {
                    int state = GeneralSportDetailsFragment.DEFAULT_STATE;
                    /*This value is also updated when the specific event details page is navigated from statement screen.
                    We are doing this because we are going to hightlight selected bets in statement
                    when coming from statement but this is not the case when coming from scrolling page*/
                    if(!fragment.getBetPreferences().prefs.getBoolean("isStatementNav", false)) {
                        // The current game play is saved as the previous one only when
                        // isStatementNav is false or absent; when the flag is true, the stored
                        // value stays as it is.
                        fragment.getBetPreferences().putInt(fragment.selectedGamePlay, "prevSelectedGamePlay");
                    }

                    // Create the controllers for the current product category
                    ProductCategory productCategory = fragment.productCategory;
                    // A null category skips controller creation, so accountsController,
                    // betPresenter and imContext keep whatever values they had.
                    if(productCategory != null) {
                        // Ordinal 0 gets a BbSessionController, and ordinal 1 gets a presenter
                        // plus a SessionHelper; any other ordinal creates nothing.
                        int ordinal = productCategory.ordinal();
                        if(ordinal == 0) {
                            SbkBBViewModel bbViewModel = (SbkBBViewModel) fragment.bbViewModel.getValue();
                            BetPreferences prefs = fragment.getBetPreferences();
                            fragment.accountsController = new BbSessionController(bbViewModel, prefs);
                        }
                        else if(ordinal == 1) {
                            fragment.betPresenter = new SbkBetPresenter((SbkIMViewModel) fragment.imViewModel.getValue(), fragment.getBetPreferences());
                            // The fragment is cast to LifecycleListener, so it must implement that
                            // interface or this line throws ClassCastException.
                            fragment.imContext = new SessionHelper((SbkIMViewModel) fragment.imViewModel.getValue(), fragment.getViewLifecycleOwner(), (LifecycleListener) fragment);
                        }
                    }

                    // Filled only if the whole try block succeeds. On any failure it stays empty,
                    // and the empty bundle is still merged into the stream extras below.
                    Bundle generalNavData = new Bundle();
                    try {
                        // construct general data model, turn to json string and put it into bundle
                        ProductCategory productCategory2 = fragment.productCategory;
                        Intrinsics.checkNotNull(productCategory2);
                        BetListFilter betListFilter = fragment.currentEventType;
                        // This check runs inside the try, so a null currentEventType or
                        // productCategory throws, is caught and printed, and setup goes on without
                        // navigation data.
                        if (betListFilter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentEventType");
                            throw null;
                        }
                        int i = fragment.eventId;
                        int i2 = fragment.sportId;
                        int i3 = fragment.originSportId;
                        int i4 = fragment.leagueId;
                        GeneralDetailModel generalDetailModel = new GeneralDetailModel(productCategory2, betListFilter, i, i2, i3, i4);
                        Gson gson = new Gson();

                        // The JSON carries the category, the event filter and the event, sport,
                        // origin sport and league ids, stored under the key "generalNavData".
                        String g = gson.toJson(generalDetailModel);
                        Intrinsics.checkNotNullExpressionValue(g, "Gson().toJson(this)");
                        generalNavData.putString("generalNavData", g);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Pass the navigation data to the live stream helper
                    FloatingPlayer liveStreamUtils = fragment.liveStreamUtils;
                    // Unlike the checks above, this one is outside the try block, so a null
                    // liveStreamUtils throws and ends the rest of step 1.
                    if (liveStreamUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                        throw null;
                    }
                    // putAll adds or overwrites the generalNavData key and keeps any other extras
                    // already present.
                    liveStreamUtils.extras.putAll(generalNavData);

                    // Check whether any stream belongs to the current sport
                    List streamVideoGroups = fragment.streamVideoGroups;
                    // An empty list, or one with no group for this sport, leaves valid false, so
                    // selectedStreamGroup keeps its previous value.
                    boolean valid = false;
                    if (!streamVideoGroups.isEmpty()) {
                        Iterator iterator = streamVideoGroups.iterator();
                        while (iterator.hasNext()) {
                            if (((StreamVideoGroup) iterator.next()).getSportId() == fragment.sportId) {
                                valid = true;
                                break;
                            }
                        }
                    }

                    // Pick the stream of the current event
                    if(valid) {
                        // This pass needs both the sport and event ids to match, and the first
                        // match wins. Example: with groups (sport 1, event 10) and (sport 1, event
                        // 20), sportId 1 and eventId 20 pick the second group. With eventId 30,
                        // valid is still true but match is null, so selectedStreamGroup is set to
                        // null.
                        Iterator iterator = fragment.streamVideoGroups.iterator();

                        StreamVideoGroup match;
                        while(true) {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            StreamVideoGroup group = (StreamVideoGroup) iterator.next();
                            boolean valid2 = (group.getSportId() == fragment.sportId &&
                                    (group.getEventId() == fragment.eventId));
                            if (valid2) {
                                match = group;
                                break;
                            }
                        }
                        fragment.selectedStreamGroup = match;
                    }
                    break;
                }
                case 2: {
                    int state = GeneralSportDetailsFragment.DEFAULT_STATE;
                    // Subscriptions are made only while the fragment is added, but the delayed
                    // task below is posted either way.
                    if (fragment.isAdded()) {  // Listen for changes
                        ProductCategory productCategory = fragment.productCategory;
                        int category;
                        // A null category maps to -1, which matches neither branch, so no
                        // observers are registered.
                        if (productCategory == null) {
                            category = -1;
                        } else {
                            category = productCategory.ordinal();
                        }
                        if (category != 0) {
                            if (category == 1) {
                                SessionHelper context2 = fragment.imContext;
                                if (context2 != null) {
                                    // observeEventInfo runs only when imContext exists; step 1
                                    // builds it for ordinal 1.
                                    fragment.observeEventInfo();
                                }
                                SessionHelper imContext = fragment.imContext;
                                if (imContext != null) {
                                    // Three observers are attached to the session helper's view
                                    // model, for selections, event results and results. Each gets
                                    // its own index 0, 1 or 2, and they use the helper's own
                                    // lifecycle owner rather than the fragment's.
                                    MutableLiveData eventData = imContext.viewModel.getSelectionsLiveData();
                                    LifecycleOwner owner = imContext.owner;
                                    FavEventCallback eventCallback = new FavEventCallback(fragment, imContext, eventData, 0);
                                    ResourceEvents.observe(eventData, owner, eventCallback);
                                    MutableLiveData marketData = imContext.viewModel.eventResultLiveData;
                                    LifecycleOwner marketOwner = imContext.owner;
                                    FavEventCallback marketCallback = new FavEventCallback(fragment, imContext, marketData, 1);
                                    ResourceEvents.observe(marketData, marketOwner, marketCallback);
                                    MutableLiveData statusData = imContext.viewModel.getResultsLiveData();
                                    LifecycleOwner statusOwner = imContext.owner;
                                    FavEventCallback statusCallback = new FavEventCallback(fragment, imContext, statusData, 2);
                                    ResourceEvents.observe(statusData, statusOwner, statusCallback);
                                }
                            }
                        } else {
                            // Ordinal 0 observes three live data sources of the bb view model,
                            // each with a GeneralSportCallback of index 0, 1 or 2, all tied to the
                            // fragment's view lifecycle owner.
                            Lazy bbViewModel = fragment.bbViewModel;
                            LiveData eventData = ((SbkBBViewModel) bbViewModel.getValue()).getLiveDataE();
                            LifecycleOwner owner = fragment.getViewLifecycleOwner();
                            GeneralSportCallback eventObserver = new GeneralSportCallback(fragment, 0);
                            ResourceEvents.observe(eventData, owner, eventObserver);
                            LiveData marketData = ((SbkBBViewModel) bbViewModel.getValue()).getLiveDataH();
                            LifecycleOwner marketOwner = fragment.getViewLifecycleOwner();
                            GeneralSportCallback marketObserver = new GeneralSportCallback(fragment, 1);
                            ResourceEvents.observe(marketData, marketOwner, marketObserver);
                            LiveData statusData = ((SbkBBViewModel) bbViewModel.getValue()).liveData;
                            LifecycleOwner statusOwner = fragment.getViewLifecycleOwner();
                            GeneralSportCallback statusObserver = new GeneralSportCallback(fragment, 2);
                            ResourceEvents.observe(statusData, statusOwner, statusObserver);
                        }
                    }
                    // Posts DetailsFragmentTask with step 5 to the main thread 400 ms later,
                    // whatever the category and whether or not the fragment is added.
                    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new DetailsFragmentTask(
                            fragment, 5), 400L);
                    break;
                }
                case 3: {
                    BbSessionController accountsController = fragment.accountsController;
                    // Step 1 sets accountsController for ordinal 0; while it is null, no request
                    // is made.
                    if (accountsController != null) {
                        accountsController.requestEventDetails(fragment.eventId);
                    }
                    break;
                }
                // Runs for any step number other than 0 to 3.
                default: {
                    int state = GeneralSportDetailsFragment.DEFAULT_STATE;
                    try {
                        // A failing call skips every later call in this block. The Throwable is
                        // caught and only its message is logged, so the screen can be left partly
                        // set up.
                        fragment.setupHeader();
                        fragment.setupTabs();
                        fragment.setupBetOptions();
                        fragment.setupStream();
                        fragment.setupListeners();
                    }
                    catch (Throwable e) {
                        Log.e("Err SetupEventDt", String.valueOf(e.getMessage()));
                    }
                }
            }
        }

        /**
         * Function0 entry point: runs the step and returns Unit, so callers get no value.
         */
        @Override
        public final Object invoke() {
            runStep();
            return Unit.INSTANCE;
        }
}
