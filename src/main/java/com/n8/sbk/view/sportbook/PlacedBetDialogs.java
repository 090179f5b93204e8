package com.n8.sbk.view.sportbook;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.n8.sbk.model.sbkmodel.GeneralBetResult;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;

import java.util.List;

import app.lobby.events.BetOptionCallbacks;
import app.util.ProductCategory;
import jalvedor.BetSuccessDialog;
import jalvedor.GeneralBetDangerDialog;

/** The bet-result dialog the general screens show after a placement (their showPlacedBets). */
public final class PlacedBetDialogs {
    /** The confirmation status of an accepted wager (as the IM single slip reads it). */
    static final int ACCEPTED = 2;

    private PlacedBetDialogs() {
    }

    /**
     * Closes the slip, then shows the placed bets: the success dialog when every wager was accepted, else the
     * dangerous-bet dialog. The owner and view model are the caller's; the pending-wager poll they would drive is not
     * shown in the tree.
     */
    public static DialogFragment show(List results, GeneralPlacedBetGroup placedBetGroup, List betOptions,
            ProductCategory sbkProvider, LifecycleOwner owner, Object viewModel, FragmentManager fragmentManager,
            BetOptionCallbacks bridge, Dialog needToDismiss) {
        if (needToDismiss != null) {
            needToDismiss.dismiss();
        }
        if (placedBetGroup == null) {
            return null;
        }
        boolean accepted = results != null && !results.isEmpty();
        if (results != null) {
            for (Object result : results) {
                if (!(result instanceof GeneralBetResult) || ((GeneralBetResult) result).getStatusId() != ACCEPTED) {
                    accepted = false;
                }
            }
        }
        DialogFragment dialog = accepted
                ? new BetSuccessDialog(sbkProvider, placedBetGroup, betOptions, bridge)
                : new GeneralBetDangerDialog(sbkProvider, placedBetGroup, betOptions, bridge);
        dialog.show(fragmentManager, accepted ? "SuccessBet" : "DangerousBet");
        return dialog;
    }
}
