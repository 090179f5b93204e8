/*
 * Holds a repository bag, two holders made at construction and eleven LiveData holders, lazyA to
 * lazyK, each built on its getter's first call and reused afterwards. The class starts no requests
 * and writes no values; it only hands out these holders.
 */
package app.betting;

import androidx.lifecycle.MutableLiveData;

import app.api.holder.ApiHelperBag;
import app.ui.player.LifecycleViewModel;

/**
 * Velderio view model with ten holders, A to J, each built when first read.
 */
public final class SbkBBViewModel extends LifecycleViewModel {
    /**
     * Made in the constructor, so it exists as soon as the view model does, unlike the lazy
     * holders.
     */
    public final MutableLiveData liveData;
    public final ApiHelperBag sbkBBRepository;
    /**
     * kotlin.LazyKt.lazy defaults to synchronized mode, so two threads calling a getter for the
     * first time at once still share one holder; the order of these declarations does not affect
     * when each holder is built.
     */
    public final kotlin.Lazy lazyA = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyC = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyF = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyE = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyH = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyB = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyD = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyG = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyJ = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy lazyI = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    /** The BB outright screen's competition details (BbSessionController.loadCompetition). */
    public final kotlin.Lazy lazyK = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    /**
     * The lobby's BB today list (LobbyResponseHandler 12, the popular pager), as the lobby names it. lost: not in the
     * tree: which request fills it (no loader of the tree posts to it).
     */
    public final MutableLiveData leagueList = new MutableLiveData();

    public SbkBBViewModel(ApiHelperBag apiHelperBag) {
        super();
        this.sbkBBRepository = apiHelperBag;
        this.liveData = new MutableLiveData();
    }

    public final MutableLiveData getLiveDataA() {
        // The cast throws ClassCastException if the lazy's initializer yields anything other than
        // a MutableLiveData; the same holds for every getter below.
        return (MutableLiveData) this.lazyA.getValue();
    }

    public final MutableLiveData getLiveDataB() {
        return (MutableLiveData) this.lazyB.getValue();
    }

    public final MutableLiveData getLiveDataC() {
        return (MutableLiveData) this.lazyC.getValue();
    }

    public final MutableLiveData getLiveDataD() {
        return (MutableLiveData) this.lazyD.getValue();
    }

    public final MutableLiveData getLiveDataE() {
        return (MutableLiveData) this.lazyE.getValue();
    }

    public final MutableLiveData getLiveDataF() {
        return (MutableLiveData) this.lazyF.getValue();
    }

    public final MutableLiveData getLiveDataG() {
        return (MutableLiveData) this.lazyG.getValue();
    }

    public final MutableLiveData getLiveDataH() {
        return (MutableLiveData) this.lazyH.getValue();
    }

    public final MutableLiveData getLiveDataI() {
        return (MutableLiveData) this.lazyI.getValue();
    }

    public final MutableLiveData getLiveDataJ() {
        return (MutableLiveData) this.lazyJ.getValue();
    }

    public final MutableLiveData getLiveDataK() {
        return (MutableLiveData) this.lazyK.getValue();
    }
}
