package com.n8.sbk.view.sportbook

import android.content.Context
import android.content.Intent
import app.common.base.FragmentHostBottomSheet
import com.v9.app.MainActivity
import org.robolectric.android.controller.ActivityController
import app.imlogin.LoginIMWithSsoUseCase
import app.koin.AppGlobals
import app.koin.KoinResolver
import app.popup.PreferencesStore
import app.repository.AuthRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import com.v9.app.domain.type.Product
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.product.item.GameItem
import com.xwray.groupie.GroupAdapter
import app.interceptor.LocalServerInterceptor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.rules.ExternalResource
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendStandIn
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The sportsbook and product screens as the app runs them: V9App (the test's @Config application) has started the
 * app's Koin modules, the backend stand-in answers the app's hosts, and a screen is hosted in an activity as
 * MainActivity hosts it. A fault thrown on any thread (a coroutine, a handler) fails the test.
 */
class SbkScreens : ExternalResource() {
    val server = BackendStandIn()
    val faults: MutableList<Throwable> = Collections.synchronizedList(ArrayList())
    private var previous: Thread.UncaughtExceptionHandler? = null
    // held here: java.util.logging keeps its loggers weakly, and a collected one forgets its level
    private val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
    val context: Context get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server.start(0)
        LocalServerInterceptor.server = server.url()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        httpLog.level = if (System.getProperty("sbk.log") != null) Level.INFO else Level.WARNING
        newProcessGlobals()
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> faults.add(e) }
    }

    override fun after() {
        com.v9.app.MainActivityStartTest.closeApp()
        Thread.setDefaultUncaughtExceptionHandler(previous)
        stopKoin()
        LocalServerInterceptor.server = null
        server.stop()
        if (faults.isNotEmpty()) throw AssertionError("fault on another thread", faults[0])
    }

    /** The app's MainActivity of [startApp] (to leave and come back, or to hand it a new intent). */
    lateinit var started: ActivityController<MainActivity>

    /** MainActivity starts (with [intent], e.g. a notification's) and its splash reaches the home screen. */
    fun startApp(intent: Intent? = null): MainActivity {
        server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.1.011\",\"captchaSiteKey\":\"site-key\"}")
        started = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        for (i in 0 until 100) if (!started.get().splashCompleted) settle(200)
        check(started.get().splashCompleted) { "the splash did not end" }
        return started.get()
    }

    /** The contents of the bottom sheets the app shows now. */
    fun sheets(activity: MainActivity): List<Fragment> = activity.supportFragmentManager.fragments
        .filterIsInstance<FragmentHostBottomSheet>().mapNotNull { it.contentFragment }

    /** Opens the sportsbook's lobby in a host activity as the app's navigation does and lets its start run. */
    fun openSportsbook(): SbkHostActivity {
        val activity = Robolectric.buildActivity(SbkHostActivity::class.java).setup().get()
        activity.openSportsbook()
        settle()
        return activity
    }

    /** Opens a screen in a host activity as the app's navigation does, with the destinations it navigates to. */
    fun open(start: Class<*>, args: Bundle?, vararg destinations: Pair<Int, Class<*>>): SbkHostActivity {
        val activity = Robolectric.buildActivity(SbkHostActivity::class.java).setup().get()
        activity.open(start, args, *destinations)
        settle()
        return activity
    }

    /** Adds the fragment to a host activity and lets its start run. */
    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(SbkHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    /**
     * Lets the screen run for [millis] of its clock: the main looper's clock moves on in steps of 100 ms, with time
     * for background work (requests to the stand-in) to post its results between the steps.
     */
    fun settle(millis: Long = 2000) {
        var left = millis
        while (left > 0) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            // requests in flight are answered before the clock moves on (a loaded machine is slower than the clock)
            val clients = GlobalContext.getOrNull()?.getAll<OkHttpClient>().orEmpty()
            var waited = 0
            while (waited < 5000 && clients.any { it.dispatcher.runningCallsCount() > 0 }) {
                Thread.sleep(10)
                waited += 10
            }
            left -= 100
        }
        ShadowLooper.idleMainLooper()
    }

    /** The texts the view tree shows (visible text views, in layout order). */
    fun texts(view: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (view != null) walk(view)
        return out
    }

    /** A game of the stand-in's game list (addGame) with [flags], e.g. "isFeatured":true. */
    fun game(id: Int, name: String, flags: String, category: String = "Slot") = """{"gameId":$id,"gameName":"$name",
        "productCategory":"$category","ranking":$id,$flags,"gameIconURL":"https://cdn.example/$id.png","gameType":"video",
        "gameTypeName":"Video Slots"}"""

    /** The games the screen's lists show (their GameItems, in nested lists too). */
    fun games(view: View?): List<String> {
        val names = ArrayList<String>()
        fun walk(v: View) {
            if (v is RecyclerView) (v.adapter as? GroupAdapter<*>)?.let { a -> (0 until a.itemCount).mapNotNullTo(names) { (a.getItem(it) as? GameItem)?.product?.gameName } }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        view?.let { walk(it) }
        return names.distinct()
    }

    /** Taps the shown text (the nearest clickable view holding it) as a member would, and lets the screen answer. */
    fun tap(root: View?, text: String, millis: Long = 2000) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (root != null) walk(root)
        var target: View? = found ?: throw AssertionError("no \"$text\" in " + texts(root))
        while (target != null && !target.isClickable) target = target.parent as? View
        touch(target ?: throw AssertionError("\"$text\" is not clickable"))
        settle(millis)
    }

    /** Taps the first shown view of the id (e.g. an odds cell; the reconstructed rows hold their texts beside it). */
    fun tap(root: View?, id: Int, millis: Long = 2000) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || v.visibility != View.VISIBLE) return
            if (v.id == id) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (root != null) walk(root)
        touch(found ?: throw AssertionError("no view " + context.resources.getResourceEntryName(id)))
        settle(millis)
    }

    /** A finger's tap on the view (down and up at its middle): its touch listener or click listener answers. */
    fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /**
     * A finger's tap where [view] is laid out in [on] (the list row or the screen that holds it): down and up at the
     * view's middle, given to [on] at that point, so the view that takes a touch there answers, and the screen with it.
     */
    fun tapWhereShown(view: View, on: View = rowOf(view), millis: Long = 2000) {
        finger(view, on)
        settle(millis)
    }

    /** [tap] by a finger where the shown [text] is in the window: the view on top there answers. */
    fun tapWhereShown(root: View, text: String, millis: Long = 2000) = tapWhereShown(
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }, root.rootView, millis)

    /** The home's login button, then the login screen's form: the member [name] logs in (the home shows the profile). */
    fun logIn(home: com.v9.app.ui.home.HomeFragment, name: String, password: String) {
        finger(home.binding!!.btnLoginSignup!!, home.requireView().rootView)
        settle()
        val login = home.currentNavigationFragment as com.v9.app.ui.login.LoginFragment
        login.binding!!.etUserIDEmail.setInputText(name, false)
        login.binding!!.etPassword.setInputText(password, false)
        finger(login.binding!!.btnLogIn, login.requireView())
        settle(3000)
    }

    /** An operator call to the stand-in (POST /standin/NAME with a JSON body). */
    fun operator(name: String, json: String) {
        val c = URL(server.url() + "standin/" + name).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(json.toByteArray()) }
        check(c.responseCode == 200) { "standin/$name: " + c.responseCode }
    }

    companion object {
        /** The list row that holds [view] (its ancestor in a RecyclerView). */
        fun rowOf(view: View): View {
            var row = view
            while (row.parent !is RecyclerView) row = row.parent as? View ?: throw AssertionError("$view is in no list")
            return row
        }

        /** [tapWhereShown] without the wait, for the screens of the other helpers: a view with no size takes no finger. */
        fun finger(view: View, on: View = rowOf(view)) {
            if (!view.isShown || view.width == 0 || view.height == 0) {
                val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
                throw AssertionError("$name is not shown (${view.width}x${view.height})")
            }
            val at = IntArray(2)
            val origin = IntArray(2)
            view.getLocationInWindow(at)
            on.getLocationInWindow(origin)
            val x = at[0] - origin[0] + view.width / 2f
            val y = at[1] - origin[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            on.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            on.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            ShadowLooper.idleMainLooper()
        }

        /**
         * A finger on the screen at the middle of [view], moved [distance] px down (up when negative) and lifted: the
         * touch goes through the window to whatever shows there (0: a tap). The main looper's clock then runs on for a
         * second, so a pulled refresh layout springs back and starts its refresh.
         */
        fun swipe(view: View, distance: Int = 0) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val window = view.rootView
            val time = SystemClock.uptimeMillis()
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            for (step in 1..10) {
                window.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * step, MotionEvent.ACTION_MOVE, x, y + distance * step / 10f, 0))
            }
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, y + distance, 0))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }

        /** [layout] is at rest: no refresh or load runs, and its content is back in place. */
        fun atRest(layout: SmartRefreshLayout) =
            layout.state == RefreshState.None && (0 until layout.childCount).all { layout.getChildAt(it).translationY == 0f }

        /**
         * V9App's process-wide holders (AppGlobals' lazy BetPreferences, GoalUpdateUseCase, ChatRepository) outlive a
         * test in Robolectric's shared class loader: each test's app takes them from its own Koin, as a new process would;
         * so does the sportsbook's provider tab (AppConfig.currentTab), which a new process starts on the default.
         */
        fun newProcessGlobals() {
            listOf(AppGlobals.primaryLazy, AppGlobals.secondaryLazy, AppGlobals.tertiaryLazy).forEachIndexed { i, lazy ->
                if (lazy.isInitialized()) {
                    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, KoinResolver(AppGlobals.serviceLocator, i).invoke())
                }
            }
            app.util.AppConfig.currentTab = app.util.AppConfig.defaultTab
        }
    }

    /**
     * A member signs in and opens the IM sportsbook as the app does before it shows the lobby: the backend login
     * keeps the session token, then LoginIMWithSsoUseCase (member check, the IM product's status, the feed's login).
     */
    fun signInToSportsbook(name: String, password: String, balance: Double) {
        server.addMember(name, password, balance)
        operator("products", """{"product":${Product.IMVelderioNative.productId},"productName":"IM"}""")
        val koin = GlobalContext.get()
        runBlocking {
            val login = koin.get<AuthRepository>().login(MemberLoginRequest("bb", password, name))
            koin.get<PreferencesStore>().setSsoToken((login as ApiResult.Success<MemberLoginResponse>).data!!.ssoToken)
            val im = koin.get<LoginIMWithSsoUseCase>().loginIMWithSso(null)
            check(im is ApiResult.Success) { "IM login: $im" }
        }
    }
}
