/*
 * Checks that GetCampaignUseCase.fetchCampaign turns the draw answered by
 * CampaignApi.getCurrentDraw into a campaign stage. Each test builds a fresh use case through
 * useCase. That helper wires a java.lang.reflect.Proxy that answers the API from a JSON string, a
 * PreferencesStore holding an SSO token, and the locale, view-model and date helpers. The proxy
 * records the request body in the shared field sent, so a check on sent holds only after a fetch
 * has reached that proxy.
 */
package app.campaign

import android.content.Context
import app.banking2.CampaignViewModel
import app.language.LocaleDetector
import app.popup.DateTimeUtils
import app.popup.LocaleHolder
import app.popup.PreferencesStore
import com.google.gson.Gson
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.campaign.GetCampaignRequest
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse
import com.v9.app.domain.type.CampaignStageType
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.CampaignApi

/** The campaign's stage, read from the three countdowns of the current draw. */
@RunWith(RobolectricTestRunner::class)
class GetCampaignUseCaseTest {
    /**
     * Body of the last getCurrentDraw request the proxy saw. It is null until a fetch reaches the
     * API, and each later fetch overwrites it, since every proxy built by useCase writes here.
     */
    private var sent: GetCampaignRequest? = null

    private fun useCase(draw: String, code: String = "GNR00001"): GetCampaignUseCase {
        val service = Proxy.newProxyInstance(CampaignApi::class.java.classLoader, arrayOf(CampaignApi::class.java)) { _, method, args ->
            check(method.name == "getCurrentDraw") { method.name }
            sent = (args[0] as com.v9.app.data.services.model.base.V9Request<*>).body as GetCampaignRequest
            // Gson parses draw into the response body, and code becomes the response code. The
            // refused-call test shows that "SSO00001" in place of the default makes fetchCampaign
            // return a Failure.
            V9Response(Gson().fromJson(draw, GetCampaignResponse::class.java), code, null, "", "")
        } as CampaignApi
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferencesStore(context.getSharedPreferences("v9", Context.MODE_PRIVATE))
        // commit writes the token synchronously, so it is stored before the use case reads it; the
        // first test then finds it as the request's ssoToken.
        prefs.preferences.edit().putString(prefs.ssoTokenKey, "token-1").commit()
        return GetCampaignUseCase(LocaleDetector(LocaleHolder(context)), prefs, CampaignViewModel(service), DateTimeUtils())
    }

    /**
     * The casts throw, failing the test, if the result is not a Success holding a
     * GetCampaignResponse.
     */
    private fun stage(result: ApiResult<*>) = ((result as ApiResult.Success<*>).data as GetCampaignResponse).campaignStage

    @Test
    fun theCountdownsGiveTheStage() = runBlocking {
        val eligible = """"haveCampaign":true,"isEligible":true"""
        // Prestart 0, start 120 and end 3600 give STARTING_IN. isClaimed with only an end
        // countdown gives CLAIMED, and no countdowns at all gives ENDED.
        assertEquals(CampaignStageType.STARTING_IN,
            stage(useCase("""{$eligible,"prestartTimeRemaining":0,"startTimeRemaining":120,"endTimeRemaining":3600}""").fetchCampaign()))
        assertEquals("token-1", sent!!.ssoToken)
        assertEquals(CampaignStageType.CLAIMED,
            stage(useCase("""{$eligible,"isClaimed":true,"endTimeRemaining":60}""").fetchCampaign()))
        assertEquals(CampaignStageType.ENDED, stage(useCase("""{$eligible}""").fetchCampaign()))
    }

    @Test
    fun anIneligibleMemberGetsNoStage() = runBlocking {
        // An ineligible member still gets a Success, but its stage is null even with 60 left on
        // the end countdown.
        assertEquals(null, stage(useCase("""{"haveCampaign":true,"isEligible":false,"endTimeRemaining":60}""").fetchCampaign()))
    }

    @Test
    fun aRefusedCallIsAFailure() = runBlocking {
        assertTrue(useCase("{}", "SSO00001").fetchCampaign() is ApiResult.Failure)
    }
}
