package com.v9.app.ui.banking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import app.interceptor.LocalServerInterceptor
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendStandIn
import kotlin.reflect.KClass

/**
 * The money screens as the app runs them: the test class names V9App as its application (so Koin holds the app's
 * modules as V9App starts them), this rule starts the backend stand-in behind the app's server setting, and [open]
 * hosts a screen as the app's navigation does (a NavHostFragment whose destinations are the app's ids).
 */
class MoneyScreens : ExternalResource() {
    val server = BackendStandIn()
    lateinit var nav: NavController
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** An exception the app's main-thread work let escape (on a device: a crash). */
    private var crash: Throwable? = null

    override fun before() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        // the cash-out lists ask the IM feed with the sportsbook's process-wide preferences
        com.n8.sbk.view.sportbook.SbkScreens.newProcessGlobals()
        server.start(0)
        LocalServerInterceptor.server = server.url()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    override fun after() {
        com.v9.app.MainActivityStartTest.closeApp()
        // The app's calls still in flight end within this test: their replies are posted to the main looper, which the
        // next test class in this JVM runs (a reply or crash would show up there, whichever test that is).
        val calls = GlobalContext.get().get<okhttp3.OkHttpClient>(app.di.ApiServices.appScopeTag).dispatcher
        until { calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
        Thread.currentThread().uncaughtExceptionHandler = null
        GlobalContext.stopKoin()
        LocalServerInterceptor.server = null
        server.stop()
    }

    /** The signed-in member's session token. */
    lateinit var token: String

    /** A member signed in as the login screen does it (LoginUseCase: the session token and the member's profile). */
    fun signIn(name: String, password: String = "secret1", balance: Double = 500.0, fullName: String? = null) {
        server.addMember(name, password, balance)
        if (fullName != null) server.setProfile(name, fullName, "1990-01-01")
        val koin = GlobalContext.get()
        val result = runBlocking { koin.get<app.member.LoginUseCase>().invoke(name, password) }
        check(result is ApiResult.Success) { "sign-in: $result" }
        token = koin.get<PreferencesStore>().getSsoToken()
    }

    /** What the back office does (the stand-in's operator calls, e.g. "banks" with a bank's JSON). */
    fun operator(what: String, json: String) {
        val connection = java.net.URL(server.url() + "standin/" + what).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200) { "operator $what: ${connection.responseCode}" }
    }

    /** A backend call made as the signed-in member (what the member did before the test's screen), giving the reply. */
    fun call(path: String, body: String): String {
        val connection = java.net.URL(server.url() + "api/v1/" + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        val fields = if (body.isEmpty()) "" else ",$body"
        connection.outputStream.use { it.write("{\"body\":{\"ssoToken\":\"$token\"$fields}}".toByteArray()) }
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** Opens [destination] (one of [DESTINATIONS]) with [args] in a NavHostFragment and gives the shown fragment. */
    fun open(destination: Int, args: Bundle? = null): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        val navigator = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = nav.createGraph(startDestination = destination) {
            DESTINATIONS.forEach { (id, type) -> destination(FragmentNavigatorDestinationBuilder(navigator, id, type)) }
        }
        // the arguments with defaults, as the Args classes read them (the graph gives such a screen its bundle)
        graph.findNode(com.selvenia.v9.R.id.bankListFragment)!!.addArgument("paymentOptionId",
            androidx.navigation.NavArgument.Builder().setType(androidx.navigation.NavType.IntType).setDefaultValue(-1).build())
        graph.findNode(com.selvenia.v9.R.id.createCardFragment)!!.addArgument("isFromSetting",
            androidx.navigation.NavArgument.Builder().setType(androidx.navigation.NavType.BoolType).setDefaultValue(false).build())
        nav.setGraph(graph, args)
        idle()
        return shown()
    }

    /** The fragment of the current destination. */
    fun shown(): Fragment {
        val activity = nav.context as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** Lays [view] out on a phone-sized frame (the reconstructed layouts wrap their content), so its rows exist. */
    fun layOut(view: android.view.View) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** A finger on the row of [list] at adapter [position], where it shows. */
    fun tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        until { list.findViewHolderForAdapterPosition(position) != null && !list.rootView.isLayoutRequested }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * A finger's tap on the screen at the middle of [view], once the screen shows it: the touch goes through the
     * window to whatever shows there (the app's single-click buttons listen to touches); a view with no size takes none.
     * The window is in touch mode, as a device's is once touched (focus then stays where the finger put it). A view
     * that ends below the window is first brought up by a finger's drag (a screen taller than the window scrolls).
     */
    fun tap(view: android.view.View) {
        runCatching { until { view.isShown && !view.rootView.isLayoutRequested } }
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(view.rootView.parent, "ensureTouchModeLocally",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val window = view.rootView
        val below = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height * 2 - window.height
        if (below > 0) com.n8.sbk.view.sportbook.SbkScreens.swipe(window, -below)
        com.n8.sbk.view.sportbook.SbkScreens.finger(view, window)
        idle()
    }

    /** Types [text] into [input] a character at a time, as a person does (each keystroke is validated). */
    fun type(input: com.v9.app.common.view.V9InputView, text: String) {
        for (end in 1..text.length) {
            input.setInputText(text.substring(0, end), true)
            idle()
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        crash?.let { throw AssertionError("the app crashed", it) }
    }

    /** Runs the main looper until [done] holds (the app's calls go to the stand-in on OkHttp's threads); 10 s at most. */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // the main looper's clock moves on with the real one, so the app's delays run out
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            crash?.let { throw AssertionError("the app crashed", it) }
            Thread.sleep(10)
        }
        idle()
        check(done()) { "timed out" }
    }

    companion object {
        val DESTINATIONS: List<Pair<Int, KClass<out Fragment>>> = listOf(
            com.selvenia.v9.R.id.bankingMainFragment to BankingMainFragment::class,
            com.selvenia.v9.R.id.depositFragment to com.v9.app.ui.deposit.DepositFragment::class,
            com.selvenia.v9.R.id.depositWebFragment to com.v9.app.ui.deposit.DepositWebFragment::class,
            com.selvenia.v9.R.id.depositOrderFragment to com.v9.app.ui.deposit.DepositOrderFragment::class,
            com.selvenia.v9.R.id.withdrawalFragment to com.v9.app.ui.withdrawal.WithdrawalFragment::class,
            com.selvenia.v9.R.id.withdrawalOrderFragment to com.v9.app.ui.withdrawal.WithdrawalOrderFragment::class,
            com.selvenia.v9.R.id.createCardFragment to com.v9.app.ui.createcard.CreateCardFragment::class,
            com.selvenia.v9.R.id.bankListFragment to com.v9.app.ui.createcard.BankListFragment::class,
            com.selvenia.v9.R.id.manageBankAccountFragment to com.v9.app.ui.managebank.ManageBankAccountFragment::class,
            com.selvenia.v9.R.id.norraNixFragment to com.v9.app.ui.norranix.NorraNixFragment::class,
            com.selvenia.v9.R.id.statementsSummaryFragment to com.v9.app.ui.jalroto.JalroToFragment::class,
            com.selvenia.v9.R.id.unSettledStatementsSummaryFragment to com.v9.app.ui.jalroto.UnSettledJalroToFragment::class,
            com.selvenia.v9.R.id.sdBankingTransactionFragment to com.v9.app.ui.statement.SDBankingTransactionFragment::class,
            com.selvenia.v9.R.id.sdUnSettledProductTransactionFragment to com.v9.app.ui.statement.SDUnSettledProductTransactionFragment::class,
            com.selvenia.v9.R.id.vipFragment to com.v9.app.ui.vip.VipFragment::class,
            com.selvenia.v9.R.id.referAFriendFragment to com.v9.app.ui.referafriend.ReferAFriendFragment::class,
            com.selvenia.v9.R.id.verifyOTPFragment to com.v9.app.ui.otp.VerifyOTPFragment::class,
            com.selvenia.v9.R.id.otpMethodSpecialInputFragment to com.v9.app.ui.otp.OtpMethodSpecialInputFragment::class,
        )
    }
}
