package app.velderio.events;

import java.util.ArrayList;
import java.util.List;

import com.n8.sbk.model.sbkmodel.GeneralBetResult;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;

/**
 * An IM place-bet answer as the slips' result handling reads it (the BB answer and the IM pending-wager poll give the
 * same list): one result per wager, with its wager id, its confirmation status and the answer's status code.
 */
public final class PlacedBetResults {
    private PlacedBetResults() {
    }

    public static ArrayList<GeneralBetResult> of(ResponsePlaceBet bet) {
        ArrayList<GeneralBetResult> results = new ArrayList<>();
        List<PlaceBetWagerSelectionInfo> infos = bet.getWagerSelectionInfos();
        if (infos != null) {
            for (PlaceBetWagerSelectionInfo info : infos) {
                results.add(new GeneralBetResult(info.getWagerId(), info.getBetConfirmationStatus(),
                        String.valueOf(bet.getStatusCode()), null));
            }
        }
        return results;
    }
}
