/*
 * Binds an EuroMatchDetailsItem in the Asian-handicap tab to an inflated people's-choice row and
 * checks what ends up in the views. With 60 against 40, the home share reads "60%" in green and
 * the away share is yellow. The home result list gets a header row plus one row for its single
 * result, while the away list stays empty. A second case leaves the home line and both result
 * lists null, and the away share and line must still be shown.
 */
package app.euro

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.EuroMatchDetailsBinding
import com.google.gson.Gson
import com.selvenia.v9.R
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails
import com.v9.app.data.services.model.response.euro.matchdetails.AsianHandicap
import com.v9.app.data.services.model.response.euro.matchdetails.BetResult
import com.v9.app.domain.type.EuroPeopleChoiceTabType
import com.v9.app.domain.type.EuroWinType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A people's-choice row: the side most members back is green, and each side lists its members' results. */
@RunWith(RobolectricTestRunner::class)
class EuroMatchDetailsItemTest {
    @Test
    fun theLeadingSideOfTheHandicapIsGreenAndItsResultsAreListed() {
        val context = RuntimeEnvironment.getApplication()
        val row = DataBindingUtil.inflate<EuroMatchDetailsBinding>(
            LayoutInflater.from(context), R.layout.item_event_euro_match_pc_body, FrameLayout(context), false)
        // Gson fills only mID and the two empty icon strings, leaving every other match field
        // unset.
        val match = Gson().fromJson("""{"mID":7,"hIcon":"","aIcon":""}""", EuroMatchesDetails::class.java)
        // Going by the assertions, the arguments after the leading 1 are the home line and share
        // (-0.5, 60), then the away line and share (+0.5, 40), then the home results and the away
        // results.
        val handicap = AsianHandicap(1, "-0.5", 60, "+0.5", 40, listOf(BetResult("2-1", EuroWinType.WIN.type)), null)

        EuroMatchDetailsItem(match, asianHandicap = handicap, peopleChoiceTabType = EuroPeopleChoiceTabType.ASIAN_HANDICAP)
            .bind(row, 0)

        assertEquals("60%", row.tvLikeHome.text.toString())
        assertEquals("-0.5", row.tvHomeOddsAh.text.toString())
        // Home leads 60 to 40, so its share is green and the trailing away share is yellow.
        assertEquals(ContextCompat.getColor(context, R.color.green_00F239), row.tvLikeHome.currentTextColor)
        assertEquals(ContextCompat.getColor(context, R.color.yellow_FFED27), row.tvLikeAway.currentTextColor)
        // the home side: its header row and one result; the away side sent none
        assertEquals(2, row.llHomeResult.childCount)
        assertEquals(0, row.llAwayResult.childCount)
    }

    @Test
    fun aHandicapWithoutTheHomeLineStillShowsItsRow() {
        val context = RuntimeEnvironment.getApplication()
        val row = DataBindingUtil.inflate<EuroMatchDetailsBinding>(
            LayoutInflater.from(context), R.layout.item_event_euro_match_pc_body, FrameLayout(context), false)
        val match = Gson().fromJson("""{"mID":8,"hIcon":"","aIcon":""}""", EuroMatchesDetails::class.java)
        // The null home line and null result lists must not stop bind. Only the away side's values
        // are checked.
        val handicap = AsianHandicap(1, null, 45, "+0.5", 55, null, null)

        EuroMatchDetailsItem(match, asianHandicap = handicap, peopleChoiceTabType = EuroPeopleChoiceTabType.ASIAN_HANDICAP)
            .bind(row, 0)

        assertEquals("55%", row.tvLikeAway.text.toString())
        assertEquals("+0.5", row.tvAwayOddsAh.text.toString())
    }
}
