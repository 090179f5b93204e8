/*
 * Fills the promotion detail screen from a GetPromotionDetailsResponse delivered as a one-argument
 * function, and a null response changes nothing. The currency and language attribute lists are
 * first turned into maps from attribute id to value. The banner, texts, HTML body, claim button
 * and game preview are then read from those maps and the response flags. It also writes state into
 * the fragment: selectedTitle for PromotionJsBridge, isFirstLoad and selectedPosition for the
 * claim flow, and gameItems for the preview list.
 */
package app.promotion.detail;

import android.view.View;
import android.content.Context;
import android.text.SpannableString;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.v9.app.common.view.V9Button;
import com.v9.app.data.services.model.response.promotion.GetPromotionDetailsResponse;
import com.v9.app.domain.entity.ParticipateGame;
import com.v9.app.domain.type.IsEligibleReasonType;
import com.v9.app.ui.promotion.PromotionDetailFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.Pair;
import app.databinding2.PromoDetailsBaseBinding;
import app.dispatch3.ActionDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.popup.ContactLinks;
import image.ImageLoading;
import formatting.AmountFormatKt;
import app.ui.support.SingleClickKt;
import app.ui.items.MultiItem;
import kotlin.collections.MapsKt;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionDetailResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final PromoDetailsBaseBinding binding;
    public final PromotionDetailFragment fragment;

    public PromotionDetailResponseHandler(PromoDetailsBaseBinding promoDetailsBaseBinding, PromotionDetailFragment promotionDetailFragment) {
        super(1);
        this.binding = promoDetailsBaseBinding;
        this.fragment = promotionDetailFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        GetPromotionDetailsResponse getPromotionDetailsResponse = (GetPromotionDetailsResponse) obj;
        if (getPromotionDetailsResponse != null) {
            Iterable supportedCurrency = getPromotionDetailsResponse.getSupportedCurrency();
            Map linkedHashMap = null;
            Map linkedHashMap2 = null;
            if (supportedCurrency != null) {
                // The map is sized from the list size (10 for a non-Collection Iterable) with a
                // floor of 16; a later duplicate attribute id overwrites the earlier value.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportedCurrency, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                linkedHashMap = new LinkedHashMap(mapCapacity);
                for (GetPromotionDetailsResponse.SupportedCurrency supportedCurrency2 : (Iterable<GetPromotionDetailsResponse.SupportedCurrency>) supportedCurrency) {
                    linkedHashMap.put(supportedCurrency2.getAttributeID(), supportedCurrency2.getAttributeValue());
                }
            }
            // When either list is null its map stays null, and every lookup below falls back to
            // its default.
            Iterable supportedLanguage = getPromotionDetailsResponse.getSupportedLanguage();
            if (supportedLanguage != null) {
                int mapCapacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportedLanguage, 10));
                if (mapCapacity2 < 16) {
                    mapCapacity2 = 16;
                }
                linkedHashMap2 = new LinkedHashMap(mapCapacity2);
                for (GetPromotionDetailsResponse.SupportedLanguage supportedLanguage2 : (Iterable<GetPromotionDetailsResponse.SupportedLanguage>) supportedLanguage) {
                    linkedHashMap2.put(supportedLanguage2.getAttributeID(), supportedLanguage2.getAttributeValue());
                }
            }
            PromoDetailsBaseBinding binding = this.binding;
            AppCompatImageView ivPromoBanner = binding.ivPromoBanner;
            Intrinsics.checkNotNullExpressionValue(ivPromoBanner, "ivPromoBanner");
            String str = "";
            String str2;
            // Language attribute 3 gives the banner image; when it is missing, the loader receives
            // "" together with the rounded placeholder drawable.
            if (linkedHashMap2 == null || (str2 = (String) linkedHashMap2.get(3)) == null) {
                str2 = "";
            }
            ImageLoading.loadImageWithPlaceholder(ivPromoBanner, str2, R.drawable.bg_rounded_placeholder);
            PromotionDetailFragment promotionDetailFragment = this.fragment;
            String title;
            // Bonus text prefers language attribute 9. Otherwise currency attribute 2 is formatted
            // and followed by a space and the member's currency code, and an empty or missing
            // currency value gives "".
            if (linkedHashMap2 == null || (title = (String) linkedHashMap2.get(9)) == null) {
                String currencyValue = linkedHashMap != null ? (String) linkedHashMap.get(2) : null;
                if (currencyValue == null || currencyValue.length() == 0) {
                    title = "";
                } else {
                    // This repeats the lookup above with an explicit Integer key.
                    String currencyValue2 = linkedHashMap != null ? (String) linkedHashMap.get(Integer.valueOf(2)) : null;
                    int i = PromotionDetailFragment.defaultCount;
                    title = AmountFormatKt.formatTypedAmount(currencyValue2) + " " + promotionDetailFragment.getViewModel().memberCurrencyCodeUseCase.getCurrencyCode();
                }
            }
            binding.tvBonusAmt.setText(title);
            String str3;
            // The title takes language attribute 8, falls back to attribute 1, and may end up
            // null.
            if (linkedHashMap2 == null || (str3 = (String) linkedHashMap2.get(8)) == null) {
                str3 = linkedHashMap2 != null ? (String) linkedHashMap2.get(1) : null;
            }
            binding.tvBonusTitle.setText(str3);
            String str4;
            // The how-to-claim text takes attribute 10, falls back to 2, and may also end up null.
            if (linkedHashMap2 == null || (str4 = (String) linkedHashMap2.get(10)) == null) {
                str4 = linkedHashMap2 != null ? (String) linkedHashMap2.get(2) : null;
            }
            binding.tvHowToClaimDesc.setText(str4);
            if (linkedHashMap2 != null) {
                // The promo name reads attribute 2 directly and uses "" when it is absent.
                String detail = (String) linkedHashMap2.get(2);
                if (detail != null) {
                    str = detail;
                }
            }
            binding.tvPromoName.setText(str);
            if (linkedHashMap2 != null) {
                // Attribute 5 holds the HTML body; without it, the web view is not loaded at all.
                String str5 = (String) linkedHashMap2.get(5);
                if (str5 != null) {
                    WebView webView = binding.wvPromoDetails;
                    int i3 = PromotionDetailFragment.defaultCount;
                    Context context = promotionDetailFragment.getContext();
                    // Without a context, the HTML is loaded as received, with no split, no styling
                    // and no selectedTitle update.
                    if (context != null) {
                        // The mask 16777215 (0xFFFFFF) drops the alpha byte, giving a #RRGGBB
                        // string. Leading zeros are padded to six digits.
                        String colorHexCode = String.format("#%06x", ContextCompat.getColor(context, R.color.textColor) & 16777215);
                        // splitPromotionHtml returns a pair. The first part is kept as
                        // selectedTitle, which PromotionJsBridge.openTnc later shows in a dialog,
                        // and only the second part goes into the page body.
                        Pair<String, String> split = ContactLinks.INSTANCE.splitPromotionHtml(str5);
                        promotionDetailFragment.selectedTitle = split.getFirst();
                        // Wraps the body in a page that uses the bundled SF Pro font at 13px, the
                        // theme's text colour and 15px padding.
                        str5 = new StringBuilder("<html><head><style type=\"text/css\">@font-face {font-family: SFPro;src: url(\"file:///android_asset/sf_pro_text_regular.ttf\")}body {font-family: SFPro;font-size: 13px;color: ")
                                .append(colorHexCode).append(";padding: 15px}</style></head><body>").append(split.getSecond()).append("</body></html>")
                                .toString();
                    }
                    // Loads with a null base URL, an explicit text/html type and utf-8 encoding.
                    webView.loadDataWithBaseURL(null, str5, "text/html", "utf-8", null);
                }
            }
            List<ParticipateGame> participateGameList = getPromotionDetailsResponse.getParticipateGameList();
            // isFirstLoad later chooses between the input-answer label and the join-promotion
            // label.
            promotionDetailFragment.isFirstLoad = getPromotionDetailsResponse.isPromotionClaimFormEnabled();
            promotionDetailFragment.selectedPosition = getPromotionDetailsResponse.isEligibleReason();
            // When the member is not logged in, setEnabled is skipped and the button keeps its
            // current enabled state.
            boolean claimEnabled = promotionDetailFragment.getViewModel().memberLoggedInUseCase.isLoggedIn();
            V9Button claimButton = binding.btnClaim;
            if (claimEnabled) {
                // The button is enabled only when all four conditions hold: no participating
                // games, the member is eligible, the response enables the claim button, and the
                // reason is CLAIMABLE.
                claimButton.setEnabled(participateGameList.isEmpty() && getPromotionDetailsResponse.isEligible() && getPromotionDetailsResponse.isPromotionClaimButtonEnabled() && getPromotionDetailsResponse.isEligibleReason() == IsEligibleReasonType.CLAIMABLE.getType());
            }
            Intrinsics.checkNotNullExpressionValue(claimButton, "btnClaim");
            // The claim button is visible only when there are no participating games and the claim
            // button is enabled in the response.
            claimButton.setVisibility(participateGameList.isEmpty() && getPromotionDetailsResponse.isPromotionClaimButtonEnabled() ? View.VISIBLE : View.GONE);
            // If the button is disabled, reason ALREADY_CLAIMED gives the claimed text and any
            // other reason uses the SpannableString from ActionDispatcher. If it is enabled, the
            // label is the input-answer text when isFirstLoad is true and the join-promotion text
            // otherwise.
            CharSequence string = !claimButton.isEnabled() ? getPromotionDetailsResponse.isEligibleReason() == IsEligibleReasonType.ALREADY_CLAIMED.getType() ? claimButton.getContext().getString(R.string.promotion_text_claimed) : (SpannableString) new ActionDispatcher(27, binding).invoke() : promotionDetailFragment.isFirstLoad ? claimButton.getContext().getString(R.string.promotion_text_input_answer) : claimButton.getContext().getString(R.string.promotion_text_join_promotion);
            claimButton.setText(string);
            if (!participateGameList.isEmpty()) {
                ConstraintLayout clFooter = binding.clFooter;
                Intrinsics.checkNotNullExpressionValue(clFooter, "clFooter");
                Views.show(clFooter);
                V9Button btnShowMore = binding.btnShowMoreGames;
                Intrinsics.checkNotNullExpressionValue(btnShowMore, "btnShowMoreGames");
                // Show-more appears only when there are more than three games; for example, 5
                // games show it while exactly 3 do not.
                Views.showIf(btnShowMore, participateGameList.size() > 3);
                // Registered through setOnSingleClickListener with 500; a tap opens the games
                // dialog with the full list, not just the three previewed.
                SingleClickKt.setOnSingleClickListener(btnShowMore, 500, null, view -> {
                    promotionDetailFragment.showParticipatingGames(participateGameList, getPromotionDetailsResponse, binding);
                    return Unit.INSTANCE;
                });
                // Only the first three games become preview items, and fewer games give fewer
                // items.
                Iterable take = CollectionsKt.take(participateGameList, 3);
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(take, 10));
                for (ParticipateGame game : (Iterable<ParticipateGame>) take) {
                    // Kind 1 makes a tap save the web view's scroll offset instead of scrolling a
                    // list.
                    list.add(new MultiItem(game, new ParticipateGameClickFunction(promotionDetailFragment, getPromotionDetailsResponse, binding, 1)));
                }
                // update replaces the previous preview items with this list.
                promotionDetailFragment.gameItems.update(list);
            }
        }
        return Unit.INSTANCE;
    }
}
