/*
 * Creates one instance of each connection task for a brand, points each task's listener at the
 * shared state machine, and groups those same instances into four ordered lists: full connect,
 * short connect, secondary connect and disconnect. The lists are built once in the constructor,
 * and the getters return those stored lists, so every caller shares the same list and task
 * objects. The short list holds DataBaseTask, UnAuthGetEngagementTask, IdpTask and OpenSocketTask,
 * and the secondary list holds the other five. Together they cover all nine tasks of the full
 * list.
 */
package com.evdedex.messaging.controller.connection;

import com.evdedex.infra.Infra;
import infra.AppSingleton;
import com.evdedex.infra.statemachine.interfaces.IStateMachine;
import app.connection.ConnectionTask;
import app.connection2.StateEventBridge;
import com.evdedex.infra.statemachine.BaseStateMachine;
import com.evdedex.messaging.commands.tasks.CloseConnectionTask;
import com.evdedex.messaging.commands.tasks.CollectSDKConfigurationDataTask;
import com.evdedex.messaging.commands.tasks.ConfigurationFetcherTask;
import com.evdedex.messaging.commands.tasks.CsdsTask;
import com.evdedex.messaging.commands.tasks.DataBaseTask;
import com.evdedex.messaging.commands.tasks.IdpTask;
import com.evdedex.messaging.commands.tasks.LptagTask;
import app.connection.OpenSocketTask;
import com.evdedex.messaging.commands.tasks.RemoveOlderImagesTask;
import app.connection.SiteSettingsFetcherTask;
import com.evdedex.messaging.commands.tasks.UnAuthGetEngagementTask;

import java.util.ArrayList;
import java.util.List;

public class ConnectionTasksHolder
{
    // local copies of the ams tasks
    private final ConnectionTask mCsdsTask;
    /**
     * Each task object is built once and may sit in several lists. For example, IdpTask is in both
     * the full and short lists, so any state it keeps is shared between flows.
     */
    private final ConnectionTask mLptagTask;
    private final ConnectionTask mConfigurationFetcherTask;
    private final ConnectionTask mSiteSettingsFetcherTask;
    private final ConnectionTask mIdpTask;
    private final ConnectionTask mUnAuthGetEngagementTask;
    private final ConnectionTask mRemoveOlderImagesTask;
    private final ConnectionTask mCollectSDKConfigurationDataTask;
    private final ConnectionTask mDataBaseTask;
    private final ConnectionTask mOpenSocketTask;
    private final ConnectionTask mCloseConnectionTask;

    // connection flow task lists
    private List<ConnectionTask> mPrimaryFullConnectingTasks;
    private List<ConnectionTask> mPrimaryShortConnectingTasks;
    private List<ConnectionTask> mSecondaryConnectingTasks;
    private List<ConnectionTask> mDisconnectingTasks;

    /**
     * Supplies the accounts controller, the user, conversation, dialog and message stores, and the
     * connection controller that the task constructors receive.
     */
    private final MessagingStateMachineInterface mController;
    private String mBrandId;
    private final IStateMachine mStateMachine;

    /**
     * stateMachine must be a BaseStateMachine, because every listener setup casts it; any other
     * IStateMachine throws ClassCastException here.
     */
    public ConnectionTasksHolder(IStateMachine stateMachine, MessagingStateMachineInterface controller, String brandId)
    {
        this.mStateMachine = stateMachine;
        this.mController = controller;
        this.mBrandId = brandId;

        // Only IdpTask receives the host version.
        String hostVersion = Infra.instance.getHostVersion();

        // CSDS Task
        mCsdsTask = new CsdsTask(mController.getAccountsController());
        // The bridge is labelled with the task's simple class name, for example "CsdsTask", and
        // forwards to the shared state machine.
        mCsdsTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mCsdsTask.getClass().getSimpleName());

        // LPTag init Task
        mLptagTask = new LptagTask(mController.getAccountsController());
        mLptagTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mLptagTask.getClass().getSimpleName());

        // Configuration Fetcher
        mConfigurationFetcherTask = new ConfigurationFetcherTask(mController.getAccountsController());
        mConfigurationFetcherTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mConfigurationFetcherTask.getClass().getSimpleName());

        // Site Settings Fetcher
        mSiteSettingsFetcherTask = new SiteSettingsFetcherTask(mController.getAccountsController());
        mSiteSettingsFetcherTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mSiteSettingsFetcherTask.getClass().getSimpleName());

        // Idp Task
        mIdpTask = new IdpTask(mController.getAccountsController(), mController.getAmsUsers(), hostVersion);
        mIdpTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mIdpTask.getClass().getSimpleName());

        // UnAuthGetEngagement Task
        mUnAuthGetEngagementTask = new UnAuthGetEngagementTask(mController.getAccountsController());
        mUnAuthGetEngagementTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mUnAuthGetEngagementTask.getClass().getSimpleName());

        // Clean older images files Task
        mRemoveOlderImagesTask = new RemoveOlderImagesTask(AppSingleton.instance.context, mBrandId, mBrandId);
        mRemoveOlderImagesTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mRemoveOlderImagesTask.getClass().getSimpleName());

        // Collect SDK configuration data Task
        mCollectSDKConfigurationDataTask = new CollectSDKConfigurationDataTask(AppSingleton.instance.context);
        mCollectSDKConfigurationDataTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mCollectSDKConfigurationDataTask.getClass().getSimpleName());

        // Database Task
        mDataBaseTask = new DataBaseTask(mController.getAmsUsers(), mController.getAmsConversations(), mController.getAmsDialogs(), mController.getAmsMessages());
        mDataBaseTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mDataBaseTask.getClass().getSimpleName());

        // OpenSocket Task
        mOpenSocketTask = new OpenSocketTask(mController.getAccountsController(), mController.getConnectionController());
        mOpenSocketTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mOpenSocketTask.getClass().getSimpleName());

        // Disconnecting Task
        mCloseConnectionTask = new CloseConnectionTask(mController.getAccountsController());
        mCloseConnectionTask.listener = new StateEventBridge((BaseStateMachine) mStateMachine, mCloseConnectionTask.getClass().getSimpleName());

        // The lists are built only after every final task field is assigned, so no list can hold a
        // null task.
        mPrimaryFullConnectingTasks = constructPrimaryFullConnectionTasks();
        mPrimaryShortConnectingTasks = constructPrimaryShortConnectionTasks();
        mSecondaryConnectingTasks = constructSecondaryConnectionTasks();
        mDisconnectingTasks = constructDisconnectingTasks();
    }

    /**
     * Constructing the initial connection flow lists
     */
    public List<ConnectionTask> constructPrimaryFullConnectionTasks()
    {
        // The capacity is just a starting size: nine tasks are added, and the list grows as
        // needed.
        List<ConnectionTask> primaryFullConnectingTasks = new ArrayList<>(6);
        primaryFullConnectingTasks.add(mCsdsTask);
        primaryFullConnectingTasks.add(mLptagTask);
        primaryFullConnectingTasks.add(mConfigurationFetcherTask);
        primaryFullConnectingTasks.add(mSiteSettingsFetcherTask);
        primaryFullConnectingTasks.add(mDataBaseTask);
        primaryFullConnectingTasks.add(mUnAuthGetEngagementTask);
        primaryFullConnectingTasks.add(mIdpTask);
        primaryFullConnectingTasks.add(mRemoveOlderImagesTask);
        primaryFullConnectingTasks.add(mOpenSocketTask);

        return primaryFullConnectingTasks;
    }

    /**
     * Leaves out CsdsTask, LptagTask, ConfigurationFetcherTask, SiteSettingsFetcherTask and
     * RemoveOlderImagesTask, and keeps the relative order of the four tasks it shares with the
     * full list.
     */
    public List<ConnectionTask> constructPrimaryShortConnectionTasks()
    {
        List<ConnectionTask> primaryShortConnectingTasks = new ArrayList<>(3);
        primaryShortConnectingTasks.add(mDataBaseTask);
        primaryShortConnectingTasks.add(mUnAuthGetEngagementTask);
        primaryShortConnectingTasks.add(mIdpTask);
        primaryShortConnectingTasks.add(mOpenSocketTask);

        return primaryShortConnectingTasks;
    }

    /**
     * The order here differs from the full list: the configuration and site settings fetchers come
     * before CsdsTask, and LptagTask comes last.
     */
    public List<ConnectionTask> constructSecondaryConnectionTasks()
    {
        List<ConnectionTask> secondaryConnectingTasks = new ArrayList<>(6);
        secondaryConnectingTasks.add(mConfigurationFetcherTask);
        secondaryConnectingTasks.add(mSiteSettingsFetcherTask);
        secondaryConnectingTasks.add(mCsdsTask);
        secondaryConnectingTasks.add(mRemoveOlderImagesTask);
        secondaryConnectingTasks.add(mLptagTask);

        return secondaryConnectingTasks;
    }

    /**
     * Closes the connection before removing older images. The RemoveOlderImagesTask object here is
     * the same one used in the full and secondary lists.
     */
    private List<ConnectionTask> constructDisconnectingTasks()
    {
        List<ConnectionTask> disconnectingTasks = new ArrayList<>(2);
        disconnectingTasks.add(mCloseConnectionTask);
        disconnectingTasks.add(mRemoveOlderImagesTask);

        return disconnectingTasks;
    }

    /**
     * The stateMachine argument is not read. The stored list itself is returned, so a caller that
     * modifies it changes what later callers get. Calling the construct methods again builds new
     * lists but does not replace the stored ones.
     */
    public List<ConnectionTask> getPrimaryFullConnectionTasks(IStateMachine stateMachine)
    {
        return mPrimaryFullConnectingTasks;
    }

    public List<ConnectionTask> getPrimaryShortConnectionTasks(IStateMachine stateMachine)
    {
        return mPrimaryShortConnectingTasks;
    }

    public List<ConnectionTask> getSecondaryConnectionTasks(IStateMachine stateMachine)
    {
        return mSecondaryConnectingTasks;
    }

    public List<ConnectionTask> getDisconnectionTasks(IStateMachine stateMachine)
    {
        return mDisconnectingTasks;
    }

}
