/*
 * Runs SbkBBViewModel and SbkIMViewModel over one dynamic-proxy ApiService whose answer each test
 * chooses through reply, so no network is involved. The proxy records every call and either
 * returns reply()'s value or throws its exception. The view models publish a Resource inside a
 * ResourceHolder, which the tests read after idling the main looper. A reply should arrive as
 * status 1 carrying the same object, and a thrown exception as status 2 carrying its message.
 */
package app.betting

import app.api.ApiHolder
import app.api.ApiService
import app.api.holder.ApiHelperBag
import app.api.holder.ApiHelperRef
import app.util.Resource
import app.util.ResourceHolder
import android.os.Looper
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetOnSaleLeagues
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllSportsCountModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The BB on-sale leagues and the IM counts and favourites: the reply, or the failure's message, ends up in the view model's holder. */
@RunWith(RobolectricTestRunner::class)
class GetOnSaleLeaguesCoroutineTest {
    /**
     * Set by each test before it makes its call; the proxy runs it for every method, so a throwing
     * lambda makes every ApiService call fail.
     */
    private var reply: () -> Any? = { null }
    private val calls = mutableListOf<String>()
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        calls += "${method.name} ${args[0]} ${args[1]}"
        // IllegalStateException is unchecked, so the proxy rethrows it unwrapped and its message
        // can reach the Resource.
        reply()
    } as ApiService
    private val viewModel = SbkBBViewModel(ApiHelperBag(ApiHolder(api)))
    private val imViewModel = SbkIMViewModel(ApiHelperRef(ApiHolder(api)))

    // The fetchers post from a background dispatcher, so the value lands on the main looper's next turn.
    private fun last(): Resource {
        shadowOf(Looper.getMainLooper()).idle()
        return (viewModel.liveDataF.value as ResourceHolder).resource as Resource
    }

    @Test
    fun theLeaguesOrTheFailureReachTheHolder() = runBlocking {
        val leagues = BBResponse(0, listOf<Any>(), true, null)
        reply = { leagues }
        viewModel.getOnSaleLeaguesCoroutine("https://bb.example", "token", RequestBBGetOnSaleLeagues(1, type = 2))
        // The base URL and the path are joined into one address, and the token is passed as the
        // second argument.
        assertEquals(listOf("getBbOnSaleLeagues https://bb.example/v1/match/getOnSaleLeagues token"), calls)
        assertEquals(1, last().status)
        assertSame(leagues, last().data)

        // calls is not cleared, so this second request only changes what the holder ends up
        // showing.
        reply = { throw IllegalStateException("league service down") }
        viewModel.getOnSaleLeaguesCoroutine("https://bb.example", "token", RequestBBGetOnSaleLeagues(1, type = 2))
        assertEquals(2, last().status)
        assertEquals("league service down", last().message)
    }

    @Test
    fun aFailedSportsCountReachesTheHolderAsAnError() = runBlocking {
        reply = { throw IllegalStateException("count service down") }
        imViewModel.fetchSportsCount(RequestGetAllSportsCountModel(false, "EN", "t"))
        shadowOf(Looper.getMainLooper()).idle()
        // The sports-count failure is read from the holder returned by getFavEventsLiveData.
        val last = (imViewModel.getFavEventsLiveData().value as ResourceHolder).resource as Resource
        assertEquals(2, last.status)
        assertEquals("count service down", last.message)
    }

    @Test
    fun aFailedFavouritesRequestReachesTheHolderAsAnError() {
        reply = { throw IllegalStateException("favourites down") }
        imViewModel.fetchFavEvents(RequestGetFavEventsModel(eventGroupTypeIds = listOf(1), includeGroupEvents = false, languageCode = "EN",
            memberCode = "m1", oddsType = 1, orderBy = 1, sportIds = listOf(1), timeStamp = "t", token = "k"))
        // launched on the IO dispatcher: waits until the holder leaves loading
        var last: Resource? = null
        // Up to 100 rounds with a 20 ms sleep, about 2 s; the holder may still be null or LOADING,
        // hence the nullable casts, and last!! fails the test if nothing ever arrived.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            last = (imViewModel.selectionsLiveData.value as ResourceHolder?)?.resource as Resource?
            if (last != null && last.status != Resource.LOADING) break
            Thread.sleep(20)
        }
        assertEquals(2, last!!.status)
        assertEquals("favourites down", last.message)
    }
}
