/*
 * Holds the inputs and LiveData streams for a euro top-list screen. The constructor null-checks
 * its four dependencies, reads the language once, and wires two derived streams. euroTopLiveData
 * maps the CDN config stream of the ranking use case. selectedCurrency switches on each value
 * posted to mutableSelectedCurrency, for example by EuroTopUpdateLambda. Derived streams compute
 * only while observed.
 */
package app.euro.toplist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.language.LocaleDetector;
import app.member.CurrencyCodeViewModel;
import app.promotion.GetPromotionCategoryListUseCase;
import app.euro.home.TopRankingViewModel;
import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;
import app.banking2.CdnConfigViewModel;
import app.cdn2.MappingFunction;
import kotlin.jvm.internal.Intrinsics;
import language2.LanguageType;

import androidx.lifecycle.Transformations;

public final class EuroTopViewModel extends JobCancellingViewModel {

    public final TopRankingViewModel euroTopListUseCase;
    public final GetPromotionCategoryListUseCase promotionCategoryListUseCase;
    public final CurrencyCodeViewModel currencyUseCase;
    /**
     * Detected once at construction, so a later locale change is not seen by this instance.
     */
    public final LanguageType language;
    public final MutableLiveData mutableEuroTopList;
    public final MutableLiveData euroTopList;
    public final LiveData euroTopLiveData;
    public final MutableLiveData mutableSelectedCurrency;
    public final LiveData selectedCurrency;

    public EuroTopViewModel(TopRankingViewModel topRankingViewModel, LocaleDetector localeDetector, GetPromotionCategoryListUseCase getPromotionCategoryListUseCase, CurrencyCodeViewModel currencyCodeViewModel) {
        super();
        Intrinsics.checkNotNullParameter(topRankingViewModel, "getEuroTopListUseCase");
        Intrinsics.checkNotNullParameter(localeDetector, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(getPromotionCategoryListUseCase, "getPromotionCategoryListUseCase");
        Intrinsics.checkNotNullParameter(currencyCodeViewModel, "getCurrencyUseCase");
        this.euroTopListUseCase = topRankingViewModel;
        this.promotionCategoryListUseCase = getPromotionCategoryListUseCase;
        this.currencyUseCase = currencyCodeViewModel;
        this.language = localeDetector.detectLanguage();
        // mutableEuroTopList and euroTopList name one and the same LiveData object, so a write
        // through either reaches observers of both.
        MutableLiveData euroTopList = new MutableLiveData();
        this.mutableEuroTopList = euroTopList;
        this.euroTopList = euroTopList;
        // The cast requires cdnRepository to be a CdnConfigViewModel, or the constructor throws
        // ClassCastException; the same euroTopList instance is handed to the mapper.
        this.euroTopLiveData = Transformations.map(((CdnConfigViewModel) topRankingViewModel.cdnRepository).cdnConfig, new SuccessPropagator(new MutableLiveData[]{euroTopList}));
        this.mutableSelectedCurrency = new MutableLiveData();
        // switchMap drops the previously returned source on each new currency, so only the latest
        // selection feeds selectedCurrency.
        this.selectedCurrency = Transformations.switchMap(this.mutableSelectedCurrency, new MappingFunction(8, this));
    }
}
