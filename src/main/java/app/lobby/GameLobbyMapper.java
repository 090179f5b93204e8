/*
 * One Function type whose apply does one of six transformations, chosen by the kind passed to the
 * constructor. They are: pulling the Casino or More game list out of a product-group map, reading
 * a member's balance, flattening promotion categories into a list unique by id, counting mail per
 * filter, or counting drafts. Kind values above 4, and negative ones, all take the draft count.
 */
package app.lobby;

import androidx.arch.core.util.Function;

import com.v9.app.domain.entity.Member;
import com.v9.app.domain.entity.Promotion;
import com.v9.app.domain.entity.PromotionCategory;
import com.v9.app.domain.entity.message.InboxOutboxDraft;
import com.v9.app.domain.type.FilterMailMessageType;
import com.v9.app.domain.type.ProductGroupType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GameLobbyMapper implements Function {
    public final int kind;

    public GameLobbyMapper(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 return null when the map has no entry for the group.
                return (List) ((Map) obj).get(ProductGroupType.Casino);
            case 1:
                return (List) ((Map) obj).get(ProductGroupType.More);
            case 2:
                Member member = (Member) obj;
                if (member != null) {
                    return member.getAccountBalance();
                }
                // A null member yields 0.0 rather than null.
                return 0.0;
            case 3:
                Iterable iterable = (List) obj;
                // A null category list gives null, while an empty one gives an empty list.
                if (iterable != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Iterable promotionList = ((PromotionCategory.PromotionCategoryList) it2.next()).getPromotionList();
                        // Presized to the list's size when it is a Collection, else to 10.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(promotionList, 10));
                        Iterator it3 = promotionList.iterator();
                        while (it3.hasNext()) {
                            arrayList2.add((Promotion) it3.next());
                        }
                        CollectionsKt.addAll(arrayList, arrayList2);
                    }
                    // keep the first promotion for each id
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        Object next = it4.next();
                        // HashSet.add returns false for an id already seen, so later duplicates
                        // are dropped; with ids A, B, A the result holds the first A and then B.
                        if (hashSet.add(((Promotion) next).getPromotionId())) {
                            arrayList3.add(next);
                        }
                    }
                    return arrayList3;
                }
                return null;
            case 4:
                Map map = (Map) obj;
                FilterMailMessageType[] values = FilterMailMessageType.values();
                // One count per FilterMailMessageType, in values() order, so index i of the result
                // belongs to the i-th constant.
                ArrayList arrayList4 = new ArrayList(values.length);
                for (FilterMailMessageType filterMailMessageType : values) {
                    int i = 0;
                    switch (filterMailMessageType) {
                        case Inbox:
                            // count unread inbox messages
                            List list = (List) map.get(FilterMailMessageType.Inbox);
                            if (list != null && !list.isEmpty()) {
                                Iterator it5 = list.iterator();
                                i = 0;
                                while (it5.hasNext()) {
                                    // areEqual with Boolean.FALSE counts only messages whose
                                    // isRead is false, so read, unread and null give 1. The check
                                    // after incrementing fails only when the count wraps past
                                    // Integer.MAX_VALUE.
                                    if (Intrinsics.areEqual(((InboxOutboxDraft) it5.next()).isRead(), Boolean.FALSE) && (i = i + 1) < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                                break;
                            } else {
                                i = 0;
                                break;
                            }
                        case Sent:
                            // Sent always counts as 0.
                            break;
                        case Draft:
                            Collection collection = (List) map.get(FilterMailMessageType.Draft);
                            if (collection == null) {
                                break;
                            } else {
                                // The draft count is the list size, or 0 when the map has no draft
                                // entry.
                                i = collection.size();
                                break;
                            }
                        default:
                            // Reached only by a constant outside Inbox, Sent and Draft.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    arrayList4.add(Integer.valueOf(i));
                }
                return arrayList4;
            default:
                // Any other kind returns the draft list's size, or 0 when absent.
                List list2 = (List) ((Map) obj).get(FilterMailMessageType.Draft);
                if (list2 != null) {
                    return Integer.valueOf(list2.size());
                }
                return 0;
        }
    }
}
