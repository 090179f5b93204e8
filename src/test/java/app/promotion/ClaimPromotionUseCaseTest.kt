/*
 * Seeds StandInBackend with a member and the promotion P1, stores the member's token in
 * PreferencesStore, and builds the details, claim and category-list use cases over one ApiHeaders
 * instance from Koin. The claim use case reads the token through GetSsoTokenUseCase. The
 * category-list use case publishes into the PromotionViewModel behind ApiHeaders, so the test
 * reads that LiveData after the call.
 */
package app.promotion

import app.banking2.PromotionViewModel
import app.banking2.StandInBackend
import app.language.LocaleDetector
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.PromotionCategory
import contracts.ApiHeaders
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A member claims a promotion through the use cases, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClaimPromotionUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aClaimUsesTheStoredTokenAndIsRefusedTheSecondTime() = runBlocking<Unit> {
        backend.server.addMember("ava", "secret21", 0.0)
        backend.server.addPromotion("P1", "Welcome", 50.0, "VND")
        val prefs = backend.koin.get<PreferencesStore>()
        prefs.setSsoToken(backend.login("ava", "secret21"))
        // The same object is cast to PromotionViewModel further down, so ApiHeaders must resolve
        // to one that is both.
        val repository = backend.koin.get<ApiHeaders>()
        val details = GetPromotionDetailsUseCase(repository, prefs)
        val claim = ClaimPromotionUseCase(repository, GetSsoTokenUseCase(prefs), details)

        assertTrue(claim.claimPromotion("P1", "") is ApiResult.Success)
        // A second claim of the same promotion is refused, and the details then report the member
        // as no longer eligible.
        assertTrue(claim.claimPromotion("P1", "") is ApiResult.Failure)
        assertFalse((details.getPromotionDetail("P1") as ApiResult.Success).data!!.isEligible)

        GetPromotionCategoryListUseCase(repository, backend.koin.get<LocaleDetector>(), prefs).getPromotionCategories()
        @Suppress("UNCHECKED_CAST")
        val shown = (repository as PromotionViewModel).promotions.value as List<PromotionCategory.PromotionCategoryList>
        assertEquals("P1", shown.single().promotionList.single().promotionId)
    }
}
