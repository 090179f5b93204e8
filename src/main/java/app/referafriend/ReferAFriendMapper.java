/*
 * A LiveData mapping function for the refer-a-friend view model, with caseIndex choosing the job.
 * Case 0 is the switchMap step on records: it returns the auth repository's event stream mapped
 * through a case-1 instance. Case 1 takes a map keyed by pairs of ISO date strings and looks up
 * the referees for the date range held in mutableTutorial. It then keeps only those whose claim
 * status matches a selected filter item from mutableRecords.
 */
package app.referafriend;

import androidx.lifecycle.LiveData;

import app.banking2.MemberSessionViewModel;
import app.sbk.util.DateFormats;
import kotlin.jvm.internal.Intrinsics;

import com.v9.app.domain.entity.MyReferee;
import com.v9.app.domain.type.FilterReferAFriendStatusType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.lifecycle.Transformations;

import androidx.arch.core.util.Function;

public final class ReferAFriendMapper implements Function {

    public final int caseIndex;
    public final ReferAFriendViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        ReferAFriendViewModel referAFriendViewModel = this.viewModel;
        switch (i) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(referAFriendViewModel, "this$0");
                // A new mapped LiveData is built for each records value, and switchMap
                // unsubscribes from the old one. Filtering therefore reruns when records change or
                // when the event stream emits.
                return Transformations.map(((MemberSessionViewModel) referAFriendViewModel.recordListUseCase.getAuthRepository()).event, new ReferAFriendMapper(referAFriendViewModel, 1));
            default:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(referAFriendViewModel, "this$0");
                LiveData mutableLiveData = referAFriendViewModel.mutableTutorial;
                Pair pair2 = (Pair) mutableLiveData.getValue();
                String formatIsoDate = null;
                // Each side of the key is formatted only if the pair and that date are non-null;
                // with no range posted, the key is (null, null).
                Date date = pair2 != null ? (Date) pair2.getFirst() : null;
                String formatIsoDate2 = date != null ? DateFormats.formatIsoDate(date) : null;
                Pair pair22 = (Pair) mutableLiveData.getValue();
                if (pair22 != null) {
                    Date date2 = (Date) pair22.getSecond();
                    if (date2 != null) {
                        formatIsoDate = DateFormats.formatIsoDate(date2);
                    }
                }
                Pair pair23 = new Pair(formatIsoDate2, formatIsoDate);
                Intrinsics.checkNotNullExpressionValue(map, "categoryListMap");
                // A missing key falls back to the empty list, so the result is empty rather than
                // an error.
                Iterable iterable = (List) map.get(pair23);
                Collection<FilterReferAFriendStatusType> collection = EmptyList.INSTANCE;
                if (iterable == null) {
                    iterable = collection;
                }
                // If the filter list was never posted, collection stays empty and the loop below
                // keeps no referee.
                Iterable<ReferAFriendFilterItem> iterable2 = (List) referAFriendViewModel.mutableRecords.getValue();
                if (iterable2 != null) {
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj2 : iterable2) {
                        if (((ReferAFriendFilterItem) obj2).selected) {
                            arrayList.add(obj2);
                        }
                    }
                    // Capacity hint; since arrayList is a Collection, this is its exact size, and
                    // the default of 10 is not used.
                    int size = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                    ArrayList arrayList2 = new ArrayList<>(size);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((ReferAFriendFilterItem) it.next()).filterType);
                    }
                    collection = arrayList2;
                }
                // keeps the referees whose claim status matches one of the selected filters
                ArrayList arrayList3 = new ArrayList<>();
                for (Object obj3 : iterable) {
                    MyReferee myReferee = (MyReferee) obj3;
                    boolean matched = false;
                    // An empty selection matches nothing, so deselecting every filter empties the
                    // result instead of showing all.
                    if (!collection.isEmpty()) {
                        Iterator it2 = collection.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                // A referee is kept on the first selected filter whose id equals
                                // its claim status; for example, status 2 is kept if any selected
                                // filter has id 2.
                                if (myReferee.getEligibleClaimStatus() == ((FilterReferAFriendStatusType) it2.next()).getId()) {
                                    matched = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (matched) {
                        arrayList3.add(obj3);
                    }
                }
                // Order follows the looked-up referee list; the order of the selected filters does
                // not matter.
                return arrayList3;
        }
    }

    public ReferAFriendMapper(ReferAFriendViewModel referAFriendViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = referAFriendViewModel;
    }
}
