package app.betting;

import androidx.lifecycle.r0_2;

import app.api.holder.ApiHelperBag;
import app.factory.Initializers;
import app.ui.player.LifecycleViewModel;

/**
 * Velderio view model with ten holders, A to J, each built when first read.
 */
public final class SbkBBViewModel extends LifecycleViewModel {
    public final r0_2 liveData;
    public final ApiHelperBag sbkBBRepository;
    /**
     * The fields are declared out of letter order. Each getter is still tied to the delegate with
     * its own letter.
     */
    public final kp.h_2 lazyA = new kp.h_2(Initializers.BB_LIVE_DATA_A);
    public final kp.h_2 lazyC = new kp.h_2(Initializers.BB_LIVE_DATA_C);
    public final kp.h_2 lazyF = new kp.h_2(Initializers.BB_LIVE_DATA_F);
    public final kp.h_2 lazyE = new kp.h_2(Initializers.BB_LIVE_DATA_E);
    public final kp.h_2 lazyH = new kp.h_2(Initializers.BB_LIVE_DATA_H);
    public final kp.h_2 lazyB = new kp.h_2(Initializers.BB_LIVE_DATA_B);
    public final kp.h_2 lazyD = new kp.h_2(Initializers.BB_LIVE_DATA_D);
    public final kp.h_2 lazyG = new kp.h_2(Initializers.BB_LIVE_DATA_G);
    public final kp.h_2 lazyJ = new kp.h_2(Initializers.BB_LIVE_DATA_J);
    public final kp.h_2 lazyI = new kp.h_2(Initializers.BB_LIVE_DATA_I);

    public SbkBBViewModel(ApiHelperBag apiHelperBag) {
        super();
        this.sbkBBRepository = apiHelperBag;
        // Only this holder is created in the constructor. The lettered ones wait until their
        // getter is called.
        this.liveData = new r0_2();
    }

    /**
     * Every call after the first returns the same object, so observers attached to it stay valid.
     */
    public final r0_2 getLiveDataA() {
        return (r0_2) this.lazyA.getValue();
    }

    public final r0_2 getLiveDataB() {
        return (r0_2) this.lazyB.getValue();
    }

    public final r0_2 getLiveDataC() {
        return (r0_2) this.lazyC.getValue();
    }

    public final r0_2 getLiveDataD() {
        return (r0_2) this.lazyD.getValue();
    }

    public final r0_2 getLiveDataE() {
        return (r0_2) this.lazyE.getValue();
    }

    public final r0_2 getLiveDataF() {
        return (r0_2) this.lazyF.getValue();
    }

    public final r0_2 getLiveDataG() {
        return (r0_2) this.lazyG.getValue();
    }

    public final r0_2 getLiveDataH() {
        return (r0_2) this.lazyH.getValue();
    }

    public final r0_2 getLiveDataI() {
        return (r0_2) this.lazyI.getValue();
    }

    public final r0_2 getLiveDataJ() {
        return (r0_2) this.lazyJ.getValue();
    }
}
