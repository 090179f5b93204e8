/*
 * Table helper for "users" that turns user profiles (MessageEdit) into rows and back, encrypting
 * each text field with the record's EncryptionVersion on write and decrypting with the stored
 * version on read. It also keeps an in-memory consumer id per brand. setConsumerId changes that
 * map and posts a ConsumerUserStoreTask, getConsumerId reads it, and fetchOriginatorId finds the
 * brand's userType-0 row in the database. loadUser and observeConsumer wrap lookups in
 * DataBaseCommand objects to run later.
 */
package app.chat.dialog;

import com.evdedex.infra.database.DataBaseCommand;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.HashMap;

import app.connection.ActionCallback;
import app.util.SharedUtils;
import app.util2.EncryptionVersion;
import app.crypto.Decryptor;
import db.Database;
import agents.PrivateData;
import storage.DatabaseTable;
import threading.SdkExecutor;
import logging.Logger;

public final class ConversationStore extends DatabaseTable {
    public String currentUserId;
    /**
     * Maps brand id to consumer id and is filled by setConsumerId and by UserUpdateTask.
     */
    public final HashMap consumerIdsByBrand = new HashMap<>();
    /** The consumer id the brand had before the last consumer swap (AuthResultHandler); nothing reads it back. */
    public String previousConsumerId;
    /**
     * User profiles kept in memory as they are stored (a profile reply, a new participant's placeholder), by user id.
     * Nothing in the tree reads them back: the users table is read instead.
     */
    public final java.util.Map<String, MessageEdit> profiles = java.util.Collections.synchronizedMap(new HashMap<>());

    public static ContentValues toContentValues(MessageEdit messageEdit) {
        ContentValues contentValues = new ContentValues();
        EncryptionVersion encryptionVersion = messageEdit.encryptVersion;
        // The version is stored as its ordinal, and fromCursor reads it back through
        // EncryptionVersion.forValue, so the two must agree on numbering.
        contentValues.put("encryptVer", encryptionVersion.ordinal());
        String encFirstName = Decryptor.encrypt(encryptionVersion,messageEdit.firstName);
        String encLastName = Decryptor.encrypt(encryptionVersion,messageEdit.lastName);
        String encNickName = Decryptor.encrypt(encryptionVersion,messageEdit.nickname);
        String encAvatarUrl = Decryptor.encrypt(encryptionVersion,messageEdit.avatarUrl);
        String encDescription = Decryptor.encrypt(encryptionVersion,messageEdit.description);
        contentValues.put("firstName", encFirstName);
        contentValues.put("lastName", encLastName);
        contentValues.put("nickname", encNickName);
        contentValues.put("profileImage",encAvatarUrl);
        contentValues.put("description", encDescription);
        PrivateData privateData = messageEdit.privateData;
        // Email and phone are written only when privateData exists; otherwise those columns are
        // left out of the values.
        if (privateData != null) {
            String encEmail = Decryptor.encrypt(encryptionVersion, privateData.email);
            String encPhoneNumber = Decryptor.encrypt(encryptionVersion, messageEdit.privateData.phoneNumber);

            contentValues.put("email", encEmail);
            contentValues.put("phoneNumber",encPhoneNumber);
        }

        contentValues.put("requestId", messageEdit.timestamp);
        contentValues.put("originatorId", messageEdit.userId);
        contentValues.put("brandId", messageEdit.label);
        int userType = messageEdit.role;
        // The role is stored one lower, and role 0 leaves userType out. For example, role 2 is
        // stored as userType 1, and fromCursor adds 1 to get 2 back.
        if (userType != 0) {
            contentValues.put("userType",  userType - 1);
        }

        return contentValues;
    }

    public static MessageEdit fromCursor(Cursor cursor) {
        String encFirstName = cursor.getString(cursor.getColumnIndex("firstName"));
        String encLastName = cursor.getString(cursor.getColumnIndex("lastName"));
        String encNickName = cursor.getString(cursor.getColumnIndex("nickname"));
        String encfileImage = cursor.getString(cursor.getColumnIndex("profileImage"));
        String encDescription = cursor.getString(cursor.getColumnIndex("description"));
        String email = cursor.getString(cursor.getColumnIndex("email"));
        String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
        EncryptionVersion encryptionVersion = EncryptionVersion.forValue(cursor.getInt(cursor.getColumnIndex("encryptVer")));
        String firstName = Decryptor.decrypt(encryptionVersion, encFirstName);
        String lastName = Decryptor.decrypt(encryptionVersion, encLastName);
        String nickName = Decryptor.decrypt(encryptionVersion, encNickName);
        String fileImage = Decryptor.decrypt(encryptionVersion, encfileImage);
        String description = Decryptor.decrypt(encryptionVersion, encDescription);
        String decEmail = Decryptor.decrypt(encryptionVersion, email);
        String decPhoneNumber = Decryptor.decrypt(encryptionVersion, phoneNumber);
        // Each field is decrypted with the version stored in the same row, and the stored userType
        // is shifted up by one into the role.
        MessageEdit messageEdit = new MessageEdit(firstName, lastName, cursor.getInt(cursor.getColumnIndex("userType")) + 1);
        messageEdit.nickname = nickName;
        cursor.getLong(cursor.getColumnIndex("_id"));
        messageEdit.userId = cursor.getString(cursor.getColumnIndex("originatorId"));
        messageEdit.setAvatarUrl(fileImage);
        messageEdit.description = description;
        messageEdit.timestamp = cursor.getLong(cursor.getColumnIndex("requestId"));
        PrivateData privateData = messageEdit.privateData;
        // The decrypted email and phone are placed into the privateData object that the new
        // MessageEdit holds.
        privateData.email = decEmail;
        privateData.phoneNumber = decPhoneNumber;
        return messageEdit;
    }

    /** Loads the stored user (profile row) with this originator id; the command answers with it, or null. */
    public final DataBaseCommand loadUser(String userId) {
        // The query runs only when the command executes. Only the first matching row is read, and
        // the cursor is closed in finally.
        return new DataBaseCommand(() -> {
            Cursor cursor = database.query(null, "originatorId=?", new String[]{userId});
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? fromCursor(cursor) : null;
            } finally {
                cursor.close();
            }
        });
    }

    public final DataBaseCommand observeConsumer(String brandId) {
        return new DataBaseCommand(new ActionCallback(this, 7, brandId));
    }

    public final String getConsumerId(String brandId) {
        SharedUtils.sendConcatenated("getConsumerId for brand ", brandId, "AmsUsers");
        String id = (String) consumerIdsByBrand.get(brandId);
        // An empty stored id is reported as null, so callers see a single value for no id.
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            return id;
        }
    }

    public final String fetchOriginatorId(String brandId) {
        Database db = this.database;
        String[] columns = new String[]{"originatorId"};
        String selection = "userType =? AND brandId =? ";
        String[] selectionArgs = new String[]{String.valueOf(0), brandId};
        Cursor cursor = db.query(columns, selection, selectionArgs);
        if (cursor != null) {
            try {
                // Gives "" when the query returns no row and null when there is no cursor at all.
                // UserUpdateTask stores either one as the brand's consumer id.
                return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("originatorId")) : "";
            } finally {
                cursor.close();
            }

        }
        return null;
    }

    public final void setConsumerId(String brandId, String consumerId) {
        HashMap consumerIdsByBrand = this.consumerIdsByBrand;
        String currentId = (String) consumerIdsByBrand.get(brandId);
        // TextUtils.equals counts two nulls as equal, so only an actual change is stored and
        // persisted. Setting the same id again does nothing.
        if (!TextUtils.equals(currentId, consumerId)) {
            Logger.debug("AmsUsers", "Empty or new Consumer ID - Adding consumer Id " + Logger.redact(consumerId) + " for brand " + brandId);
            consumerIdsByBrand.put(brandId, consumerId);
            SdkExecutor.post(new ConsumerUserStoreTask(this, consumerId, brandId));
        }

    }


    public ConversationStore() {
        // Binds this helper to the "users" table.
        super("users");
    }
}
