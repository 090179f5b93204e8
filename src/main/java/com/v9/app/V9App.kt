package com.v9.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.di.KoinModuleHolder
import app.dispatch3.SwitchDispatcher
import app.misc.DispatchLambda
import app.kefu.KefuChatApi
import app.ui.input.RefreshHeaderView
import app.ui.input.RefreshHeaderViewAlt
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The application named in the manifest. It starts Koin with the app's modules (the start body is
 * SwitchDispatcher kind 9: androidContext(this) and the module list; then the app's own definitions,
 * KoinModuleHolder.koinModule), gives every refresh layout the app's header and footer, and tells MainActivity
 * whether the app came back from the background (MainActivity.onResume reads isBackground and clears it).
 */
class V9App : Application() {

    /** True once no activity of the app is started any more; MainActivity sets it back to false. */
    var isBackground = false

    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        // The KF chat SDK's start (KFNewApi.initKFSDK, which MainActivity's log line asks the application to call).
        KefuChatApi.initKFSDK(this)
        startKoin {
            SwitchDispatcher(9, this@V9App).invoke(this)
            // The sportsbook's factories (app.misc.DispatchLambda kind 24: the IM login, goal updates, the sbk view
            // models) are registered by no module holder of the tree; they are loaded here with the app's own.
            modules(KoinModuleHolder.koinModule, module { DispatchLambda.MODULE_REGISTRAR_D.invoke(this) })
        }
        // The app's own pull header and load-more footer, which every refresh layout takes as its own; the footer leaves
        // load-more off (a layout that loads more pages sets its own footer and turns load-more on).
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderViewAlt(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> layout.setEnableLoadMore(false); RefreshHeaderView(context) }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
                // A configuration change stops and restarts the activity; that is no trip to the
                // background.
                if (startedActivities <= 0 && !activity.isChangingConfigurations) {
                    startedActivities = 0
                    isBackground = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
