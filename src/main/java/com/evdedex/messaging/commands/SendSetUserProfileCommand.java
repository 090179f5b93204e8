/*
 * Sends the consumer's profile to the server for one brand. execute hands the work to a
 * SynchronizedAmsConnectionCallback, which builds a consumer profile from the bundle with the
 * consumer ID as its originator. It then sends a set-profile request over the socket. An empty
 * brand ID stops the work inside the callback before anything is built.
 */
package com.evdedex.messaging.commands;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.Command;
import com.evdedex.infra.log.LPMobileLog;
import app.socket.SocketManager;
import controller.AppComponent;
import com.evdedex.messaging.model.MessagingUserProfile;
import com.evdedex.messaging.model.SynchronizedAmsConnectionCallback;
import com.evdedex.messaging.model.UserProfileBundle;
import com.evdedex.messaging.network.socket.requests.SetUsersProfileRequest;

/**
 * Command used to set user profile to LP server (AMS).
 */
public class SendSetUserProfileCommand implements Command {
    public static final String TAG = "SetUsersProfileRequest";
    private final AppComponent mController;
    private String mBrandId;
    private UserProfileBundle mUserProfileBundle;

    public SendSetUserProfileCommand(AppComponent controller, String brandId, UserProfileBundle userProfileBundle) {
        mController = controller;
        mBrandId = brandId;
        mUserProfileBundle = userProfileBundle;
    }

    @Override
    public void execute() {
        LPMobileLog.i(TAG, "Running SetUserProfile request...");

        // The runnable is given to SynchronizedAmsConnectionCallback for this brand, and that
        // callback decides when it runs; execute itself sends nothing.
        new SynchronizedAmsConnectionCallback(mController.connections, mBrandId, new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable, so an empty brand ID still reaches the connection
                // callback and is rejected only when the runnable runs.
                if(TextUtils.isEmpty(mBrandId)){
                    LPMobileLog.e(TAG, "execute: BrandId is empty. Cannot proceed with set user profile");
                    return;
                }

                // The consumer ID is looked up by brand ID and becomes the profile's originator.
                String consumerId = mController.queue.getConsumerId(mBrandId);

                LPMobileLog.d(TAG, "consumer id " + consumerId + "\n" +
                        "First name " + mUserProfileBundle.getFirstName() + "\n" +
                        "Last name " + mUserProfileBundle.getLastName() + "\n" +
                        "Phone number " + mUserProfileBundle.getPhoneNumber() + "\n" +
                        "Nick name " + mUserProfileBundle.getNickname() + "\n" +
                        "Avatar URL " + mUserProfileBundle.getAvatarUrl());

                MessagingUserProfile userProfile = new MessagingUserProfile(mUserProfileBundle.getFirstName(), mUserProfileBundle.getLastName(), UserProfile.UserType.CONSUMER);
                userProfile.setAvatarUrl(mUserProfileBundle.getAvatarUrl());
                userProfile.setNickname(mUserProfileBundle.getNickname());
                // The phone number is written to both the description field and the mobile number
                // field.
                userProfile.setDescription(mUserProfileBundle.getPhoneNumber());
                userProfile.setPrivateData(new UserProfile.PrivateData("", ""));
                userProfile.setMobileNumber(mUserProfileBundle.getPhoneNumber());
                userProfile.setOriginatorID(consumerId);

                SetUsersProfileRequest request = new SetUsersProfileRequest(mController.queue,
                        mController.accounts.getConnectionUrl(mBrandId), mBrandId, userProfile);
                SocketManager.getInstance().send(request);
            }
        }).execute();
    }
}
