package app.misc;

import java.util.ArrayList;
import java.util.List;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.bb.BBGameplayOptionsModel;
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetData;
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetDetail;
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetParlayData;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;

import app.sbk.util2.OddsFormatter;
import app.util.BetOptionStatus;
import app.util.BetPreferences;
import app.util.BetStatus;
import app.util.ProductCategory;
import app.util.UiHelper;

/**
 * The BB match-bet batch as the slip reads it: one option per bet that has a selection (its status by the bet's state
 * code, CLOSED when no status holds it), and one stake setting per parlay combination, whose reference is the bet's
 * event id (the original market's when it moved; a market already in the saved BB parlay gives that leg's event id).
 */
public final class BBJalveDorMapper {
    private BBJalveDorMapper() {
    }

    public static JalveDorInfo toJalveDorInfo(BBMatchBetData data) {
        ArrayList<JalveDorOption> options = new ArrayList<>();
        ArrayList<JalveDorSetting> settings = new ArrayList<>();
        for (BBMatchBetDetail bet : data.getBms()) {
            BBGameplayOptionsModel op = bet.getOp();
            if (op == null) {
                continue;
            }
            BetOptionStatus status = BetOptionStatus.CLOSED;
            search:
            for (BetOptionStatus candidate : BetOptionStatus.values()) {
                for (BetStatus betStatus : candidate.statuses) {
                    if (betStatus.code == bet.getSs()) {
                        status = candidate;
                        break search;
                    }
                }
            }
            options.add(new JalveDorOption(status, bet.getSs(), bet.getMid(), null, bet.getOmid(), op.getTy(), op.getNa(),
                    op.getNm(), bet.getSmin(), bet.getSmax(), op.getLi(), op.getOd(), bet.getRe(),
                    OddsFormatter.formatAmount(op.getOd()), bet.getIp() == 1));
        }
        List<BBMatchBetParlayData> combos = data.getSos();
        if (combos != null) {
            for (int i = 0; i < combos.size(); i++) {
                BBMatchBetParlayData combo = combos.get(i);
                List<GeneralBetOptionData> saved = new BetPreferences(UiHelper.getCurrentActivity()).getParleysByProvider(ProductCategory.BB);
                BBMatchBetDetail bet = data.getBms().get(i);
                int eventId = bet.getOmid() != null ? bet.getOmid() : bet.getMid();
                for (GeneralBetOptionData leg : saved) {
                    if (leg.getMarketId() == eventId) {
                        eventId = leg.getEventId();
                        break;
                    }
                }
                settings.add(new JalveDorSetting(eventId, combo.getMi(), combo.getMx(), combo.getSn(), combo.getIn(), combo.getSodd(), 0.0, ""));
            }
        }
        return new JalveDorInfo(options, settings);
    }
}
