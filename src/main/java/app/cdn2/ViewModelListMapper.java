/*
 * Turns one LiveData value into another, in one of four ways picked by kind, and each kind casts
 * owner and argument to its own types. Kind 0 picks a system announcement out of a map from
 * integer keys to notification lists, styled from the CDN config. Kind 1 filters a bank list by
 * search text and posts a success state first. Kind 2 and the default flatten promotion
 * categories, stamp each promotion with the currency code, drop repeated ids and return the first
 * promotion whose id occurs in a URL. If owner or argument does not match the kind, apply throws
 * ClassCastException.
 */
package app.cdn2;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.domain.entity.Bank;
import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.entity.Notification;
import com.v9.app.domain.entity.Promotion;
import com.v9.app.domain.entity.PromotionCategory;
import com.v9.app.domain.entity.SystemAnnouncement;
import com.v9.app.domain.type.SystemAnnouncementSubType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.arch.core.util.Function;

import app.banking2.CdnConfigViewModel;
import app.campaign2.CampaignViewModel;
import app.card.BankListViewModel;
import app.euro.toplist.EuroTopViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The view models' LiveData mappings that MappingFunction builds: 0 the system announcement of a
 * notification list, 1 the bank search, 2 the Euro page's promotion for a URL, 3 the campaign
 * page's (were the apply kinds of the same numbers of app.connection's merged action callback).
 */
public final class ViewModelListMapper implements Function<Object, Object> {
    /**
     * The input each kind reads: the announcement view model for kind 0, the search text for kind
     * 1, the promotion URL for kind 2 and the default.
     */
    public final Object argument;
    /**
     * The other input each kind reads: the Integer map key for kind 0, the bank list view model
     * for kind 1, the Euro or campaign view model for kind 2 and the default.
     */
    public final Object owner;
    public final int kind;

    /**
     * The parameters come as owner, id, ctx and are kept as owner, kind and argument, so a caller
     * must pass them in that order.
     */
    public ViewModelListMapper(Object owner, int id, Object ctx) {
        this.owner = owner;
        this.kind = id;
        this.argument = ctx;
    }

    @Override
    public Object apply(Object obj) {
        // Any kind other than 0, 1 or 2 takes the default branch, which treats owner as a
        // CampaignViewModel.
        switch (kind) {
            case 0: {
                Integer convId = (Integer) owner;
                AnnouncementViewModel vm = (AnnouncementViewModel) argument;
                Map map = (Map) obj;
                SystemAnnouncement result = null;
                // A key with no entry gives a null list, so apply returns null.
                List<Notification> list = (List) map.get(convId);
                if (list != null) {
                    // The first notification of announcement type 1 is shown as the system announcement
                    Notification target = null;
                    // Only the first notification with type 1 is used; if no notification has type
                    // 1, the result stays null.
                    for (Notification n : list) {
                        if (n.getAnnouncementType() == 1) {
                            target = n;
                            break;
                        }
                    }
                    Notification notification = target;
                    if (notification != null) {
                        CDNConfig.AnnouncementType annType;
                        int subType = notification.getAnnouncementSubType();
                        int generalType = SystemAnnouncementSubType.General.getType();
                        CdnRepositoryHolder holder = vm.announcementConfigUseCase;
                        // Only the General subtype takes the general style; every other subtype
                        // takes the maintenance style.
                        if (subType == generalType) {
                            // If the config or its announcement block is null, annType is null, so
                            // the icon URL and background colour are null but the announcement is
                            // still built.
                            CDNConfig cdnConfig = ((CdnConfigViewModel) holder.cdnRepository).getCdnConfig();
                            CDNConfig.Announcement ann = (cdnConfig != null) ? cdnConfig.getAnnouncement() : null;
                            annType = (ann != null) ? ann.getGeneral() : null;
                        } else {
                            CDNConfig cdnConfig = ((CdnConfigViewModel) holder.cdnRepository).getCdnConfig();
                            CDNConfig.Announcement ann = (cdnConfig != null) ? cdnConfig.getAnnouncement() : null;
                            annType = (ann != null) ? ann.getMaintenance() : null;
                        }
                        String bgColor = null;
                        String iconUrl = (annType != null) ? annType.getIconUrl() : null;
                        if (annType != null) {
                            bgColor = annType.getBackgroundColor();
                        }
                        result = new SystemAnnouncement(notification.getAnnouncementId(), notification.getMessage(), notification.getNotificationDate(), iconUrl, bgColor);
                    }
                }
                return result;
            }
            case 1: {
                BankListViewModel blvm = (BankListViewModel) owner;
                String searchQuery = (String) argument;
                List<Bank> banksList = (List) obj;
                // The success state is posted on every apply, even when the query is empty.
                // postValue works from any thread.
                blvm.bankListState.postValue(new ApiResult.Success(null, "", ""));
                // An empty query returns the incoming list as it is, the same object, even if it
                // is null.
                if (searchQuery.length() == 0) {
                    return obj;
                } else {
                    List<Bank> out = new ArrayList<>();
                    List<Bank> src = banksList;
                    if (src != null) {
                        for (Object item : src) {
                            Bank b = (Bank) item;
                            // Matching ignores case and looks at name, description and code; the
                            // query "abc" keeps a bank named "ABC Bank" or one whose code contains
                            // "Abc".
                            boolean condition = StringsKt.contains(b.getBankName(), searchQuery, true)
                                    || StringsKt.contains(b.getDescription(), searchQuery, true)
                                    || StringsKt.contains(b.getBankCode(), searchQuery, true);
                            if (condition) out.add(b);
                        }
                        return out;
                    } else {
                        // A null bank list with a non-empty query maps to null, not to an empty
                        // list.
                        return null;
                    }
                }
            }
            case 2: {
                EuroTopViewModel evm = (EuroTopViewModel) owner;
                String promoUrl = (String) argument;
                List<PromotionCategory.PromotionCategoryList> categories = (List) obj;
                Promotion found = null;
                if (categories != null) {
                    List<Promotion> all = new ArrayList<>();
                    Iterator cIt = categories.iterator();
                    // Collect the promotions of all categories, tagged with the current currency
                    while (cIt.hasNext()) {
                        PromotionCategory.PromotionCategoryList cat = (PromotionCategory.PromotionCategoryList) cIt.next();
                        List<Promotion> list = cat.getPromotionList();
                        // The result only sets the starting capacity of the new list; all elements
                        // are still copied.
                        int size = CollectionsKt.collectionSizeOrDefault(list, 10);
                        List<Promotion> converted = new ArrayList<>(size);
                        for (Promotion p : list) {
                            // setCurrency is called on the same Promotion objects held by the
                            // incoming categories, so their currency changes too, not just the
                            // copies in this list.
                            p.setCurrency(evm.currencyUseCase.getCurrencyCode());
                            converted.add(p);
                        }
                        CollectionsKt.addAll(all, converted);
                    }
                    Collection<Object> seenIds = new HashSet<>();
                    Collection<Object> uniqueList = new ArrayList<>();
                    Iterator uIt = all.iterator();
                    // Keep one promotion per promotion id
                    while (uIt.hasNext()) {
                        Object val = uIt.next();
                        // HashSet.add returns false for an id it has already seen, so the first
                        // promotion with each id wins, in category order. Among promotions with a
                        // null id, only the first is kept.
                        if (seenIds.add(((Promotion) val).getPromotionId())) {
                            uniqueList.add(val);
                        }
                    }
                    Iterator cnnIt = uniqueList.iterator();
                    // Find the first promotion whose id occurs in the promotion URL
                    while (cnnIt.hasNext()) {
                        Promotion elem = (Promotion) cnnIt.next();
                        String promoId = elem.getPromotionId();
                        boolean match = false;
                        // A promotion with a null id never matches.
                        if (promoId != null) {
                            String promoUrlVal = promoUrl;
                            // The check ignores case and looks for the id anywhere in the URL. The
                            // URL ".../P12345" matches id "p123" as well as "P12345", so whichever
                            // comes first in the list order is returned.
                            match = StringsKt.contains(promoUrlVal, promoId, true);
                        }
                        if (match) {
                            found = elem;
                            break;
                        }
                    }
                }
                // Null when the categories are null or no id occurs in the URL.
                return found;
            }
            // Follows kind 2 step by step but takes the currency from the campaign view model. A
            // change to one branch needs the same change in the other to keep them in line.
            default: {
                CampaignViewModel cvm = (CampaignViewModel) owner;
                String promoUrl2 = (String) argument;
                List<PromotionCategory.PromotionCategoryList> categories2 = (List) obj;
                Promotion found2 = null;
                if (categories2 != null) {
                    List<Promotion> all2 = new ArrayList<>();
                    Iterator it2 = categories2.iterator();
                    // Collect the promotions of all categories, tagged with the current currency
                    while (it2.hasNext()) {
                        PromotionCategory.PromotionCategoryList cat2 = (PromotionCategory.PromotionCategoryList) it2.next();
                        List<Promotion> list2 = cat2.getPromotionList();
                        int size2 = CollectionsKt.collectionSizeOrDefault(list2, 10);
                        List<Promotion> converted2 = new ArrayList<>(size2);
                        for (Promotion p : list2) {
                            p.setCurrency(cvm.currencyUseCase.getCurrencyCode());
                            converted2.add(p);
                        }
                        CollectionsKt.addAll(all2, converted2);
                    }
                    Collection<Object> seenIds2 = new HashSet<>();
                    Collection<Object> uniqueList2 = new ArrayList<>();
                    Iterator uIt2 = all2.iterator();
                    // Keep one promotion per promotion id
                    while (uIt2.hasNext()) {
                        Object val2 = uIt2.next();
                        // Same rule as kind 2: the first promotion per id is kept, including a
                        // single null id.
                        if (seenIds2.add(((Promotion) val2).getPromotionId())) {
                            uniqueList2.add(val2);
                        }
                    }
                    Iterator cnnIt2 = uniqueList2.iterator();
                    // Find the first promotion whose id occurs in the promotion URL
                    while (cnnIt2.hasNext()) {
                        Promotion elem2 = (Promotion) cnnIt2.next();
                        String promoId2 = elem2.getPromotionId();
                        boolean match2 = false;
                        if (promoId2 != null) {
                            String promoUrlVal2 = promoUrl2;
                            match2 = StringsKt.contains(promoUrlVal2, promoId2, true);
                        }
                        if (match2) {
                            found2 = elem2;
                            break;
                        }
                    }
                }
                // Null when the categories are null or no promotion id occurs in the URL.
                return found2;
            }
        }
    }
}
