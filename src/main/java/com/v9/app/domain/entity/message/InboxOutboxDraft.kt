/*
 * Models one message entry that may be a reply, a read message or a saved draft, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same order. The nullable Booleans and the nullable Int are each
 * carried as a presence flag followed by the value. equals, hashCode and toString are written out
 * by hand over the same ten constructor fields, so any new field must be added to all of them and
 * to both parcel paths.
 */
package com.v9.app.domain.entity.message

import android.os.Parcel
import android.os.Parcelable

data class InboxOutboxDraft(
    val isReply: Boolean?,
    val isRead: Boolean?,
    val draftMessageId: String?,// notnull: if draft
    var messageThreadId: String?,
    val messageOutboxId: String?,
    val messageCategoryId: Int,
    val messageSubject: String,
    val messageContent: String,
    val lastUpdateDate: String,
    val umcTotal: Int?,
    ) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    /**
     * Only the presence of draftMessageId decides this, so an empty string still counts as a
     * draft.
     */
    fun isDraft(): Boolean = draftMessageId != null

    override fun toString(): String {
        return "InboxOutboxDraft(" +
                "isReply=$isReply, " +
                "isRead=$isRead, " +
                "draftMessageId=$draftMessageId, " +
                "messageThreadId=$messageThreadId, " +
                "messageOutboxId=$messageOutboxId, " +
                "messageCategoryId=$messageCategoryId, " +
                "messageSubject=$messageSubject, " +
                "messageContent=$messageContent, " +
                "lastUpdateDate=$lastUpdateDate, " +
                "umcTotal=$umcTotal" +
                ")"
    }

    /**
     * Compares all ten fields. Because messageThreadId is a var, reassigning it changes both
     * equality and hashCode, so an instance should not be mutated while it is a key in a
     * hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxOutboxDraft) return false

        if (isReply != other.isReply) return false
        if (isRead != other.isRead) return false
        if (draftMessageId != other.draftMessageId) return false
        if (messageThreadId != other.messageThreadId) return false
        if (messageOutboxId != other.messageOutboxId) return false
        if (messageCategoryId != other.messageCategoryId) return false
        if (messageSubject != other.messageSubject) return false
        if (messageContent != other.messageContent) return false
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (umcTotal != other.umcTotal) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, while a false Boolean contributes its own non-zero hash, so
        // null and false give different results.
        var result = isReply?.hashCode() ?: 0
        result = 31 * result + (isRead?.hashCode() ?: 0)
        result = 31 * result + (draftMessageId?.hashCode() ?: 0)
        result = 31 * result + (messageThreadId?.hashCode() ?: 0)
        result = 31 * result + (messageOutboxId?.hashCode() ?: 0)
        result = 31 * result + messageCategoryId
        result = 31 * result + messageSubject.hashCode()
        result = 31 * result + messageContent.hashCode()
        result = 31 * result + lastUpdateDate.hashCode()
        result = 31 * result + (umcTotal?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * - [isReply], [isRead], [umcTotal]: presence flag 0 = null / 1 = present, then the value
     * - [isRead], [isReply]: 0=F / 1=T
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val isReply = this.isReply
        if (isReply == null) {
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            // The constructor reads the second int only after it sees 1.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReply) 1 else 0)
        }
        val isRead = this.isRead
        if (isRead == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRead) 1 else 0)
        }
        // writeString accepts null, so the nullable ids need no presence flag. The non-null
        // strings below are read back with !!.
        dest.writeString(draftMessageId)
        dest.writeString(messageThreadId)
        dest.writeString(messageOutboxId)
        dest.writeInt(messageCategoryId)
        dest.writeString(messageSubject)
        dest.writeString(messageContent)
        dest.writeString(lastUpdateDate)
        val umcTotal = this.umcTotal
        if (umcTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(umcTotal)
        }
    }

    /**
     * Named CREATOR so the compiled class exposes the static CREATOR field that Parcel looks up
     * when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<InboxOutboxDraft> {
        override fun createFromParcel(parcel: Parcel): InboxOutboxDraft {
            return InboxOutboxDraft(parcel)
        }

        override fun newArray(size: Int): Array<InboxOutboxDraft?> {
            return arrayOfNulls(size)
        }
    }
}
