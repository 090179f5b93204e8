package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.Clearable;
import auth.AccountRecord;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import infra.DisplayConfig;
import messaging.ui.MessagingConfig;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;

/**
 * Use Messaging UI FACTORY to get the instance of {@link IMessagingUi}.
 * MessagingUiFactory created a new Instance of {@link MessagingUi} if needed
 * otherwise will get the same MessagingUi instance if already exists.
 */

public class MessagingUIFactory implements IMessagingUi, Clearable {

    /**
     * Singleton Instance of {@link IMessagingUi}
     */
    protected static MessagingUIFactory instance;

    /**
     * Double-checked lazy creation. The second null check inside the lock stops two threads that
     * both passed the first check from each creating a factory.
     */
    public static MessagingUIFactory getInstance() {
        if (instance == null) {
            synchronized (MessagingUIFactory.class) {
                if (instance == null) {
                    instance = new MessagingUIFactory();
                }
            }
        }

        return instance;
    }

    /**
     * Current MessagingUi instance object.
     */
    protected MessagingUi mMessagingUi;

    /**
     * Synchronized so that concurrent init calls end up sharing one MessagingUi instead of each
     * creating its own.
     */
    @Override
    public synchronized void init(Context context, MessagingConfig initData) {
        initializeMessagingUI();
        mMessagingUi.init(context, initData);
    }

    /**
     * Creates the MessagingUi at most once. Later init or logout calls reuse it, so state such as
     * the init brand ID is kept across repeated init calls.
     */
    private synchronized void initializeMessagingUI() {
        if (mMessagingUi == null) {
            mMessagingUi = new MessagingUi();
        }
    }

    /**
     * False until init or logout has created the MessagingUi. After that, the answer comes from
     * the messaging layer's own initialized state.
     */
    @Override
    public boolean isInitialized() {
        return mMessagingUi != null && mMessagingUi.isInitialized();
    }

    protected MessagingUi createController() {
        return new MessagingUi();
    }

    protected MessagingUIFactory() {
    }

    /**
     * @return the Current instance of {@link MessagingUi}
     */
    public MessagingUi getMessagingUi() {
        return mMessagingUi;
    }

    /**
     * Precondition for this and the delegating methods below: init or logout must have run first,
     * because mMessagingUi is only set there.
     */
    @Override
    public void clear() {
        mMessagingUi.clear();
    }

    /**
     * Returns a conversation fragment
     *
     * @param brandId             EvdeDex brand ID
     * @param authenticationParams Authentication key params
     * @param convParams          Conversation configuration params
     * @return The relevant fragment
     */
    @Override
    public Fragment getConversationFragment(String brandId,
                                            AccountRecord authenticationParams,
                                            DisplayConfig convParams) {
        return mMessagingUi.getConversationFragment(brandId, authenticationParams, convParams);
    }

    /**
     * Override current activity with the messaging ui activity.
     *
     * @param activity            the caller activity
     * @param brandId             EvdeDex brand ID
     * @param authenticationParams Authentication key params
     * @param convParams          Conversation configuration params
     * @return true if showConversation is Ok and false if not
     */
    @Override
    public boolean showConversation(Activity activity,
                                    String brandId,
                                    AccountRecord authenticationParams,
                                    DisplayConfig convParams) {
        return mMessagingUi.showConversation(activity, brandId, authenticationParams, convParams);
    }

    /**
     * Hide the current conversation
     *
     * @param activity The parent activity
     */
    @Override
    public void hideConversation(Activity activity) {
        mMessagingUi.hideConversation(activity);
    }

    /**
     * Called when an agent avatar is tapped, performs some action
     *
     * @param agentId The agent ID aimed response
     */
    @Override
    public void onAgentAvatarTapped(String agentId) {
        mMessagingUi.onAgentAvatarTapped(agentId);
    }

    /**
     * Shut down  Messaging UI..
     *
     * @param shutDownCompletionListener a callback to be invoked when MessagingUI
     *                                   shutdown process is finished, or {@code null} if you don't want to receive a
     *                                   callback.
     */
    @Override
    public void shutDown(ShutDownCompletionListener shutDownCompletionListener) {
        mMessagingUi.shutDown(shutDownCompletionListener);
    }

    /**
     * Also creates the MessagingUi if needed, so logout works without a prior init in this
     * process.
     */
    @Override
    public void logout(Context context, MessagingConfig initData, final LogoutEvdeDexCallback logoutEvdeDexCallBack) {
        initializeMessagingUI();
        mMessagingUi.logout(context,initData,logoutEvdeDexCallBack);
    }

    public void restart() {
        mMessagingUi.restart();
    }
}
