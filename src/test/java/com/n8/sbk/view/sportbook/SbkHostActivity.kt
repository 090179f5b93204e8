package com.n8.sbk.view.sportbook

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment
import com.selvenia.v9.R
import helper.ActivityHost

/** Hosts the sportsbook's screens as MainActivity does (the screens cast their activity to ActivityHost). */
class SbkHostActivity : AppCompatActivity(), ActivityHost {
    var sessionInvalid = 0
    override fun handleSessionInvalid() {
        sessionInvalid++
    }

    /**
     * The sportsbook's part of the app's navigation (its graph is not in the tree): the lobby (navSportBook) and the
     * details screens its actions open, in a NavHostFragment.
     */
    fun openSportsbook(): NavController {
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        fun destination(id: Int, screen: Class<*>) = FragmentNavigator.Destination(fragments).apply {
            this.id = id
            setClassName(screen.name)
        }
        val lobby = destination(R.id.navSportBook, SportBookLobbyFragment::class.java)
        listOf(
            Triple(R.id.action_navSportBook_to_soccerDetails, R.id.soccerDetails, SoccerSportDetailsFragment::class.java),
            Triple(R.id.action_navSportBook_to_otherSportsDetails, R.id.otherSportsDetails, OtherSportsDetailsFragment::class.java),
            Triple(R.id.action_navSportBook_to_basketBallDetails, R.id.basketBallDetails, BasketBallSportDetailsFragment::class.java),
            Triple(R.id.action_navSportBook_to_generalDetails, View.generateViewId(), GeneralSportDetailsFragment::class.java),
        ).forEach { (action, id, screen) ->
            graph.addDestination(destination(id, screen))
            lobby.putAction(action, NavAction(id))
        }
        graph.addDestination(lobby)
        graph.setStartDestination(R.id.navSportBook)
        nav.graph = graph
        return nav
    }

    /**
     * A screen as the app's navigation shows it, with the destinations it navigates to by id (the app's graphs are not
     * in the tree), in a NavHostFragment.
     */
    fun open(start: Class<*>, args: Bundle?, vararg destinations: Pair<Int, Class<*>>): NavController {
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        val startId = View.generateViewId()
        (destinations.toList() + (startId to start)).forEach { (id, screen) ->
            graph.addDestination(FragmentNavigator.Destination(fragments).apply {
                this.id = id
                setClassName(screen.name)
            })
        }
        graph.setStartDestination(startId)
        nav.setGraph(graph, args)
        return nav
    }

    /** The screen the sportsbook's navigation shows now. */
    val screen get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
}
