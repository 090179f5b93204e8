package com.v9.app.ui.account

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.cdn3.FetchCdnConfigUseCase
import app.interceptor.LocalServerInterceptor
import app.member.LoginUseCase
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.LoginStatusType
import com.v9.app.common.view.V9InputView
import kotlinx.coroutines.runBlocking
import com.quanetix.chat.api.apiUtils.KFApp
import com.selvenia.v9.R
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendStandIn

/**
 * The account and content screens as the app opens them: the test names V9App as the application (its Koin modules),
 * this rule starts the backend stand-in and points the app's server setting at it, and [open] hosts a screen's
 * fragment in an activity whose content view holds a navigation controller that knows every id as a destination
 * (no navigation graph is in the tree), so the screen's navigations can be read from [nav].
 */
class AppScreens : ExternalResource() {
    val server = BackendStandIn()
    val koin: Koin get() = GlobalContext.get()
    lateinit var activity: AppCompatActivity
    private lateinit var controller: ActivityController<AppCompatActivity>
    lateinit var nav: NavHostController
    private val context: Context get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // What the KF SDK's init in the application (KFNewApi.initKFSDK, KFApi.initKFSDK) does first; the
        // app's form validator (KoinDefinitions kind 23) takes its context from there.
        KFApp.setApplicationContext(context)
        // the profile's cash-out count asks the IM feed with the sportsbook's process-wide preferences
        com.n8.sbk.view.sportbook.SbkScreens.newProcessGlobals()
        server.start(0)
        LocalServerInterceptor.server = server.url()
        online(true)
    }

    override fun after() {
        com.v9.app.MainActivityStartTest.closeApp()
        stopKoin()
        LocalServerInterceptor.server = null
        server.stop()
    }

    /** The device's network: with no transport the app's client refuses to send (HeaderInterceptor). */
    fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** An operator call of the stand-in (what the back office does), e.g. POST standin/announcements. */
    fun operator(what: String, json: String) {
        val connection = java.net.URL(server.url() + "standin/" + what).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode in 200..299) { "standin/$what: ${connection.responseCode}" }
    }

    /** Opens the screen the app navigated to, [fragment], with the arguments it was given. */
    fun <F : Fragment> follow(fragment: F): F = open(fragment, at!!, nav.currentBackStackEntry?.arguments)

    /** The member leaves the app and comes back to it (the screens pause and resume). */
    fun returnToApp() {
        controller.pause().stop().restart().start().resume()
        idle()
    }

    /** The member leaves the screen [fragment] for another: its view goes, the screen stays on the back stack. */
    fun leave(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        idle()
    }

    /** A member of the stand-in, signed in through the app's LoginUseCase (as the login screen does). */
    fun signIn(name: String, password: String, balance: Double = 0.0) {
        server.addMember(name, password, balance)
        runBlocking { koin.get<LoginUseCase>().invoke(name, password) }
    }

    /** Whether the backend takes [password] for [name] now. */
    fun takesPassword(name: String, password: String): Boolean = runBlocking {
        (koin.get<LoginUseCase>().invoke(name, password) as? ApiResult.Success)?.data == LoginStatusType.Done()
    }

    /** The CDN's config file for the app's version, fetched as the app's start does (FetchCdnConfigUseCase). */
    fun cdnConfig(json: String) {
        server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", json)
        runBlocking { FetchCdnConfigUseCase(koin.get<CdnRepository>()).fetchCdnConfig() }
    }

    /** Opens [fragment] with [args] as the destination [destination] (over home) and lets its first work run. */
    fun <F : Fragment> open(fragment: F, destination: Int, args: Bundle? = null): F {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = controller.get()
        nav = NavHostController(activity)
        nav.setLifecycleOwner(activity)
        nav.setOnBackPressedDispatcher(activity.onBackPressedDispatcher)
        nav.setViewModelStore(activity.viewModelStore)
        val screens = Screens()
        nav.navigatorProvider.addNavigator(screens)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.id = 1
        for (field in R.id::class.java.fields) {
            graph.addDestination(screens.createDestination().also { it.id = field.getInt(null) })
        }
        graph.addDestination(screens.createDestination().also { it.id = DIALOG })
        // the screen is opened from home, as the app's pages are
        graph.setStartDestination(R.id.homeFragment)
        nav.setGraph(graph, null)
        nav.navigate(destination, args)
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), nav)
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Shows [dialog] over the open screen as a dialog destination of its own, as navigation shows one. */
    fun <D : DialogFragment> showDialog(dialog: D, args: Bundle? = null, destination: Int = DIALOG): D {
        nav.navigate(destination, args)
        dialog.arguments = args
        dialog.showNow(activity.supportFragmentManager, null)
        Navigation.setViewNavController(dialog.requireDialog().window!!.decorView, nav)
        idle()
        return dialog
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Types [text] into [input] a key at a time, as a member does (the inputs check each change). */
    fun type(input: V9InputView, text: String) {
        for (i in 1..text.length) {
            input.setInputText(text.substring(0, i), true)
            idle()
        }
    }

    /** A finger's press and release on [view] (the app's buttons click on touch, app.ui.support.DebouncedTouchListener). */
    fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** Lets the main looper run until [done] holds (the backend answers on the app's own threads). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The last alert shown that is still showing (a sheet the screen opened after it may be over it). */
    private val shownAlert: AlertDialog?
        get() = ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing } as AlertDialog?

    /** The message of the alert the screen shows, null when none is showing. */
    val alert: String?
        get() = shownAlert?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The label of the showing alert's button [which]. */
    fun alertButton(which: Int): String = shownAlert!!.getButton(which).text.toString()

    /** Presses the showing alert's button ([which]: DialogInterface.BUTTON_POSITIVE, ...). */
    fun answerAlert(which: Int) {
        shownAlert!!.getButton(which).performClick()
        idle()
    }

    /** The rows [list] shows now, as laid out on screen. */
    fun rows(list: RecyclerView): List<View> {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts [view] shows, its own and its children's (hidden views show none). */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] that shows [text], scrolled to. */
    fun row(list: RecyclerView, text: String): View {
        for (position in 0 until list.adapter!!.itemCount) {
            rows(list).firstOrNull { text in texts(it) }?.let { return it }
            list.scrollToPosition(position)
        }
        return rows(list).first { text in texts(it) }
    }

    /** The current destination's id. */
    val at: Int? get() = nav.currentDestination?.id

    companion object {
        /** The destination of a dialog that no id names (the navigation graph is not in the tree). */
        const val DIALOG = 2
    }

    @Navigator.Name("screen")
    private class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
}
