/*
 * Carries one push payload as a mutable Serializable bean: a single KFMessageBase together with a
 * wait index, an admin nickname and a status code, all set and read without checks.
 */
package com.quanetix.chat.api.model;

import com.quanetix.chat.api.kfmodel.KFMessageBase;

import java.io.Serializable;

public class KFPushMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private int waitIndex;
	private String adminNick;
	private KFMessageBase message;
	private int status;

	public String getAdminNick() {
		return adminNick;
	}

	public KFMessageBase getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public int getWaitIndex() {
		return waitIndex;
	}

	public void setAdminNick(String adminNick) {
		this.adminNick = adminNick;
	}

	public void setMessage(KFMessageBase message) {
		this.message = message;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWaitIndex(int waitIndex) {
		this.waitIndex = waitIndex;
	}

	/**
	 * Lists the fields in a fixed order and quotes only adminNick, so an unset nickname prints as
	 * adminNick='null'; message is turned into text by string concatenation, which prints null
	 * when it is unset.
	 */
	@Override
	public String toString() {
		return "KFPushMessage{" +
				"adminNick='" + adminNick + '\'' +
				", status=" + status +
				", waitIndex=" + waitIndex +
				", message=" + message +
				'}';
	}

}
