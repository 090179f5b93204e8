package com.evdedex.messaging.background.filesharing;

import android.content.Context;

import com.evdedex.messaging.network.http.RestRequestParams;

/**
 * This class encapsulates the required arguments for starting a download file task.
 * Use only the addXXXX functions and after call build()!
 */
public class DownloadFileTaskBundle extends BaseTaskBundle {
	/**
	 * Setters return this so calls can be chained, ending with build().
	 */
	private static final String TAG = "DownloadFileTaskBundle";
	// Row id of message in DB
	private long mMessageRowId;
	// Relative url given by the cloud
	private String mRelativePath;
	// Row id of file in DB
	private long mFileRowId;
	// App's context
	private Context mContext;
	// Conversation id to add the intent's notification on the right chat screen
	private String mConversationId;
	
	public DownloadFileTaskBundle() { }

	@Override
	public DownloadFileTaskBundle addBrandId(String brandId) {
		super.addBrandId(brandId);
		return this;
	}

	@Override
	public DownloadFileTaskBundle addTargetId(String targetId) {
		super.addTargetId(targetId);
		return this;
	}

	@Override
	public DownloadFileTaskBundle addRestDomain(RestRequestParams restRequestParams) {
		super.addRestDomain(restRequestParams);
		return this;
	}
	
	@Override
	public DownloadFileTaskBundle addSwiftDomain(String swiftDomain) {
		super.addSwiftDomain(swiftDomain);
		return this;
	}

	/**
	 * @param relativePath Relative path of the file
	 * 
	 * @return The current DownloadFileTaskBundle object
	 */
	public DownloadFileTaskBundle addRelativePath(String relativePath) {
		mRelativePath = relativePath;
		return this;
	}
	
	/**
	 * @param messageRowId Row id of message in DB
	 * 
	 * @return The current DownloadFileTaskBundle object
	 */
	public DownloadFileTaskBundle addMessageRowId(long messageRowId) {
		mMessageRowId = messageRowId;
		return this;
	}
	
	/**
	 * @param fileRowId Row id of file in DB
	 * 
	 * @return The current DownloadFileTaskBundle object
	 */
	public DownloadFileTaskBundle addFileRowId(long fileRowId) {
		mFileRowId = fileRowId;
		return this;
	}


    /**
     * @param conversationId ConversationId to add the notification intent on the right chat screen (by the conversationId)
     *
     * @return The current DownloadFileTaskBundle object
     */
	public DownloadFileTaskBundle addConversationId(String conversationId) {
		mConversationId = conversationId;
		return this;
	}
	
	/**
	 * Set the app context of the bundle object
	 * 
	 * @param appContext
	 * @return The current DownloadFileTaskBundle object
	 */
	public DownloadFileTaskBundle build(long downloadFileTimeout, Context appContext) {
		// The context is set only here, so getContext() returns null until build() is called.
		mContext = appContext;
		return this;
	}

	
	/**************************************
	 * Getters for DownloadFileTaskBundle *
	 **************************************/
	
	@Override
	public String getBrandId() {
		return mBrandId;
	}

	/**
	 * @return relative path given by the cloud
	 */
	public String getRelativePath() {
		return mRelativePath;
	}

	@Override
	public String getTargetId() {
		return mTargetId;
	}

	@Override
	public String getSwiftDomain() {
		return mSwiftDomain;
	}
	
	/**
	 * Holds the value passed to addRestDomain, which is not overridden to set it here.
	 */
	public RestRequestParams getRestParams() {
		return mRestRequestParams;
	}
	
	/**
	 * Fields left unset read as Java defaults: 0 for row ids and null for strings.
	 */
	public long getFileRowId() {
		return mFileRowId;
	}

	public Context getContext() {
		return mContext;
	}
	
	public long getMessageRowId() {
		return mMessageRowId;
	}

	public String getConversationId() {
		return mConversationId;
	}
}
