package jalvedor;

import com.n8.sbk.model.sbkmodel.BetResultExtraData;
import com.n8.sbk.model.sbkmodel.bb.BBBetDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A BB placed bet's options (ops) as the slip's bet result extra data: market id, odds, odds format and the
 * odds the bet was taken at, one entry per option in the reply's order.
 */
public final class BBBetExtraData {
    private BBBetExtraData() {
    }

    public static List<BetResultExtraData> toExtraDataList(List<BBBetDataModel> ops) {
        List<BetResultExtraData> list = new ArrayList<>(ops.size());
        for (BBBetDataModel op : ops) {
            list.add(new BetResultExtraData(op.getMid(), op.getOd(), op.getOf(), op.getBod()));
        }
        return list;
    }
}
