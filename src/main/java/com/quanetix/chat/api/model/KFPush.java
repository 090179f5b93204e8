/*
 * Holds one push payload as a mutable Serializable bean: a wait index, an admin nickname, a status
 * code and a list of messages, each read and written through plain accessors with no checks.
 */
package com.quanetix.chat.api.model;

import com.quanetix.chat.api.kfmodel.KFMessageBase;

import java.io.Serializable;
import java.util.List;

public class KFPush implements Serializable {
	private static final long serialVersionUID = 1L;

	private int waitIndex;
	private String adminNick;
	/**
	 * The setter stores the list reference as given and the getter returns that same reference, so
	 * callers share one list; it is null until set.
	 */
	private List<KFMessageBase> msgList;
	private int status;

	public String getAdminNick() {
		return adminNick;
	}

	public List<KFMessageBase> getMsgList() {
		return msgList;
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

	public void setMsgList(List<KFMessageBase> msgList) {
		this.msgList = msgList;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWaitIndex(int waitIndex) {
		this.waitIndex = waitIndex;
	}

}
