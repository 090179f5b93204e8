/*
 * Builds slot game filter options from a fixed list of games: invoked with true it reads each
 * game's type attributes, with false its feature attributes, merges them, and returns one
 * GameFilterOption per distinct attribute ID in first-seen order, or an empty list when no game
 * has any.
 */
package app.game.filter;

import com.v9.app.data.services.model.response.lobby.GetSlotLobbyResponse;
import com.v9.app.domain.entity.GameFilterOption;
import com.v9.app.domain.entity.GameProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SlotGameFilterMapper extends Lambda implements Function1 {
    /**
     * Captured at construction and only iterated on each invoke, never changed here.
     */
    public final List games;

    public SlotGameFilterMapper(List list) {
        super(1);
        this.games = list;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        ArrayList arrayList = new ArrayList();
        Iterator gameIterator = this.games.iterator();
        while (gameIterator.hasNext()) {
            GameProduct gameProduct = (GameProduct) gameIterator.next();
            List<GetSlotLobbyResponse.SlotGameAttribute> attributes;
            // A null list is skipped, so a game without that kind of attribute adds nothing to the
            // result.
            if (booleanValue) {
                attributes = gameProduct.getSlotGameTypeList();
            } else {
                attributes = gameProduct.getSlotGameFeatureList();
            }
            if (attributes != null) {
                arrayList.add(attributes);
            }
        }
        List flattened = CollectionsKt.flatten(arrayList);
        // LinkedHashMap keeps IDs in the order they first appear, which becomes the order of the
        // returned options; each attribute needs a non-null ID because the key is unboxed when the
        // options are built.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator attributeIterator = flattened.iterator();
        while (attributeIterator.hasNext()) {
            Object next = attributeIterator.next();
            Integer gameAttributeID = ((GetSlotLobbyResponse.SlotGameAttribute) next).getGameAttributeID();
            Object group = linkedHashMap.get(gameAttributeID);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(gameAttributeID, group);
            }
            ((List) group).add(next);
        }
        List arrayList2 = new ArrayList();
        Iterator entryIterator = linkedHashMap.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            String string = String.valueOf(((Number) entry.getKey()).intValue());
            // The name comes from the first attribute seen with that ID, or an empty name if it
            // has none; e.g. game A types [1 Classic] and game B types [1 Classic, 3 Bonus] give
            // options "1" Classic and "3" Bonus.
            GetSlotLobbyResponse.SlotGameAttribute slotGameAttribute = (GetSlotLobbyResponse.SlotGameAttribute) CollectionsKt.firstOrNull((List) entry.getValue());
            String gameAttributeName;
            if (slotGameAttribute == null || (gameAttributeName = slotGameAttribute.getGameAttributeName()) == null) {
                gameAttributeName = "";
            }
            arrayList2.add(new GameFilterOption(string, gameAttributeName, null, null, false, null, null, false));
        }
        return arrayList2;
    }
}
