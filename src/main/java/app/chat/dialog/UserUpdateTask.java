/*
 * Runnable with two users-table jobs picked by mode, where brandId is used as an originator id in
 * mode 0. Mode 0 deletes that user row and logs whether delete returned -1. Other modes reload the
 * brand's consumer id through fetchOriginatorId, store it in the map, and broadcast
 * BROADCAST_CONSUMER_ID_ACTION with the brand id only when it differs from the cached value.
 */
package app.chat.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.infra.utils.LocalBroadcast;
import db.Database;
import logging.Logger;

import java.util.HashMap;

public final class UserUpdateTask implements Runnable {
    public final ConversationStore userRepository;
    public final String brandId;
    public final int mode;

    public UserUpdateTask(ConversationStore userRepository, String brandId, int mode) {
        this.mode = mode;
        this.userRepository = userRepository;
        this.brandId = brandId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Database database = this.userRepository.database;
                String msg;
                // The brandId field holds the originator id to delete here.
                if (database.delete("originatorId=?", new String[]{String.valueOf(this.brandId)}) == -1) {
                    msg = "Could not find old consumer user";
                } else {
                    msg = "Deleted old consumer user";
                }
                Logger.debug("AmsUsers", msg);
                return;
            }

            default: {
                String consumerId = this.userRepository.fetchOriginatorId(this.brandId);
                HashMap brandIdPairs = this.userRepository.consumerIdsByBrand;
                String currentId = (String) brandIdPairs.get(this.brandId);
                Logger.debug("AmsUsers", "Adding consumer Id " + Logger.redact(consumerId) + " for brand " + this.brandId);
                // "" and null count as different, so a switch between them is stored and broadcast
                // too. For example, a cached null with a database result of "" stores "" and
                // broadcasts.
                if (!TextUtils.equals(currentId, consumerId)) {
                    brandIdPairs.put(this.brandId, consumerId);
                    Bundle data = new Bundle();
                    data.putString("BRAND_ID_EXTRA", this.brandId);
                    LocalBroadcast.sendBroadcast(data, "BROADCAST_CONSUMER_ID_ACTION");
                }
                return;
            }
        }
    }
}
