/*
 * Declares the Dagger component that builds the object graph from AppModule and fills the injected
 * fields of activities, fragments, bridges, adapters, controllers and layers. Each inject overload
 * takes one concrete receiver type, and Dagger generates a members injector for that type. A class
 * that is not listed here therefore cannot have its fields filled through this component.
 * Injection happens only when code passes an object to one of these methods. Nothing here calls
 * them on its own.
 */
package com.dramenia.sbk.mg.di

import com.dramenia.sbk.mg.SbkLauncherActivity
import com.dramenia.sbk.mg.SbkMainActivity
import com.dramenia.sbk.mg.allmarket.AllMarketLayer
import com.dramenia.sbk.mg.bridge.AllMarketBridge
import com.dramenia.sbk.mg.bridge.CompetitionBridge
import com.dramenia.sbk.mg.bridge.MainBridge
import com.dramenia.sbk.mg.competition.CompetitionPage
import com.dramenia.sbk.mg.delegate.MainPageDelegate
import com.dramenia.sbk.mg.elk.ElkLogger
import com.dramenia.sbk.mg.freebet.FreeBetDetailFragment
import com.dramenia.sbk.mg.freebet.FreeBetLobbyFragment
import com.dramenia.sbk.mg.homepage.HomePageFragment
import com.dramenia.sbk.mg.information.InfoLayerFactory
import com.dramenia.sbk.mg.information.InformationLayer
import com.dramenia.sbk.mg.information.InformationPageModel
import com.dramenia.sbk.mg.landing.LandingPageFragment
import com.dramenia.sbk.mg.mainoddspage.MainOddsAdapter
import com.dramenia.sbk.mg.mainoddspage.MainOddsPageFragment
import com.dramenia.sbk.mg.mybet.MyBetFragment
import com.dramenia.sbk.mg.mybet.MyBetSettingFragment
import com.dramenia.sbk.mg.myevent.MyEventFragment
import com.dramenia.sbk.mg.outright.OutrightFragments
import com.dramenia.sbk.mg.outright.OutrightInformationLayer
import com.dramenia.sbk.mg.outright.OutrightPageFragment
import com.dramenia.sbk.mg.programme.ProgrammePageFragment
import com.dramenia.sbk.mg.schedule.ScheduleController
import com.dramenia.sbk.mg.setting.SettingController
import com.dramenia.sbk.mg.sorttypepage.SortTypeAdapter
import com.dramenia.sbk.mg.statistics.StatisticsLayer
import com.dramenia.sbk.mg.theme.ThemeController
import dagger.Component
import javax.inject.Singleton

/**
 * With the Singleton scope, any Singleton-scoped binding from AppModule is created once per
 * component instance. Those objects are shared only among receivers injected by the same component
 * instance.
 */
@Singleton
@Component(modules = arrayOf(AppModule::class))
interface MainComponent {
    /**
     * Dagger picks the overload by the argument's static type at compile time. An object passed as
     * one of these exact types gets the fields declared on that type and its supertypes filled.
     * Fields added only in a subclass stay untouched.
     */
    fun inject(thisLauncher: SbkLauncherActivity)
    fun inject(thisMain: SbkMainActivity)

    fun inject(thisAllMarketLayer: AllMarketLayer)
    fun inject(thisAllMarketBridge: AllMarketBridge)
    fun inject(thisCompetitionBridge: CompetitionBridge)
    fun inject(mainBridge: MainBridge)
    fun inject(thisCompetitionPage: CompetitionPage)
    fun inject(thisElkLogger: ElkLogger)
    fun inject(thisFreeBetDetailFragment: FreeBetDetailFragment)
    fun inject(thisFreeBetLobbyFragment: FreeBetLobbyFragment)
    fun inject(thisHomePageFragment: HomePageFragment)
    fun inject(thisInformationLayer: InformationLayer)
    fun inject(thisInfoLayerFactory: InfoLayerFactory)
    fun inject(thisInformationPageModel: InformationPageModel)
    fun inject(mainDelegate: MainPageDelegate)
    fun inject(thisLandingFragment: LandingPageFragment)
    fun inject(thisMainOddsPageFragment: MainOddsPageFragment)
    /**
     * Adapters are injected like screens. Their injected fields stay unset until their own code
     * calls inject on this component.
     */
    fun inject(thisMainOddsAdapter: MainOddsAdapter)
    fun inject(thisMyBetFragment: MyBetFragment)
    fun inject(thisMyBetSettingFragment: MyBetSettingFragment)
    fun inject(thisMyEventFragment: MyEventFragment)
    fun inject(thisStatisticsLayer: StatisticsLayer)
    fun inject(thisOutrightInformationLayer: OutrightInformationLayer)
    fun inject(thisOutRightPageFragment: OutrightPageFragment)
    fun inject(thisOutRightFragmentSbk: OutrightFragments)
    fun inject(thisProgrammePageFragment: ProgrammePageFragment)
    fun inject(thisScheduleController: ScheduleController)
    fun inject(thisSettingController: SettingController)
    fun inject(thisSortTypeAdapter: SortTypeAdapter)
    fun inject(thisThemeController: ThemeController)
}
