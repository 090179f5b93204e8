/*
 * Runs ResetPasswordUseCase through a Retrofit MemberApi with Gson against a real HTTP server on a
 * loopback port. The server records each request body and picks its reply code from the token it
 * receives. The test then reads back the JSON the use case sent and checks both a success and a
 * refusal.
 */
package app.member

import android.content.Context
import app.banking2.MemberSessionViewModel
import app.popup.PreferencesStore
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.MemberApi
import java.net.InetSocketAddress

/**
 * The forced password renewal after sign-in (Member/resetpassword): the renewal token and the new password go to the
 * backend, whose reply code decides the outcome. A localhost server plays Member/resetpassword.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordUseCaseTest {
    /**
     * Port 0 lets the system pick a free port; the base URL below reads the chosen port from
     * server.address once the server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val received = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    @Test
    fun sendsTheRenewalTokenAndNewPasswordAndReadsTheReplyCode() = runBlocking {
        server.createContext("/Member/resetpassword") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            received += body
            val token = JsonParser.parseString(body).asJsonObject["body"].asJsonObject["forceUpdatetoken"].asString
            // Only the token "renew-1" gets GNR00001, which the use case turns into a Success; any
            // other token gets GNR00002, which comes back as a GeneralError failure.
            val code = if (token == "renew-1") "GNR00001" else "GNR00002"
            val reply = """{"body":{"result":true},"code":"$code","message":"","t":"1"}""".encodeToByteArray()
            // The length passed is the byte count of the encoded reply, so the client reads
            // exactly that body.
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(MemberApi::class.java)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("v9", Context.MODE_PRIVATE)
        val useCase = ResetPasswordUseCase(MemberSessionViewModel(api, PreferencesStore(prefs)))

        assertTrue(useCase.resetPassword("renew-1", "n3wSecret") is ApiResult.Success)
        // single() also checks that the first call made exactly one request.
        val sent = JsonParser.parseString(received.single()).asJsonObject["body"].asJsonObject
        assertEquals("n3wSecret", sent["newPassword"].asString)

        val refused = useCase.resetPassword("stale", "n3wSecret") as ApiResult.Failure
        assertTrue(refused.error is ResponseError.GeneralError)
    }
}
