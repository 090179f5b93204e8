/*
 * Calls StatementFlowViewModel.observeStatements against a StandInBackend rule. A member is
 * registered and logged in, and its token is written to SharedPreferences under keySSOToken before
 * the view model is built, so the PreferencesStore can read it. Each call to dates collects a
 * fresh flow, and the last call shows that an earlier answer is kept for the same query.
 */
package app.cashout

import android.content.SharedPreferences
import app.banking2.StandInBackend
import app.popup.PreferencesStore
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse
import contracts.StatementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statement screens' available dates: the member's days from the backend, kept per query for the next look. */
@RunWith(RobolectricTestRunner::class)
class StatementFlowViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Wraps observeStatements with fixed arguments except the product list, and casts its flow to
     * nullable date responses.
     */
    @Suppress("UNCHECKED_CAST")
    private fun StatementFlowViewModel.dates(products: ArrayList<Int>?) =
        StatementFlowViewModel.observeStatements(this, "2030-01-01T00:00:00", null, null, products, 6)
            as Flow<GetStatementAvailableDateResponse?>

    @Test
    fun theSecondLookShowsTheKeptDatesFirst() = runBlocking {
        backend.server.addMember("alice", "secret1", 100.0)
        val token = backend.login("alice", "secret1")
        backend.koin.get<SharedPreferences>().edit().putString("keySSOToken", token).commit()
        val useCase = StatementFlowViewModel(backend.koin.get<StatementRepository>(), backend.koin.get<PreferencesStore>())

        // An empty product list gives a flow with a single null.
        assertEquals(listOf(null), useCase.dates(arrayListOf()).toList())
        // With a null product list, the first look emits a single successful response from the
        // backend.
        val first = useCase.dates(null).toList()
        assertEquals(1, first.size)
        assertTrue(first.single()!!.result)
        // The second look with the same query emits twice: the kept response first, then the fresh
        // one.
        assertEquals(2, useCase.dates(null).toList().size)
    }
}
