/*
 * Groups the Retrofit suspend endpoints for member mail and announcements. Each method POSTs a
 * V9Request body and resumes its Continuation with a typed V9Response. Message paths cover inbox,
 * outbox, drafts and replies. Announcement paths cover announcement lists, promotion notifications
 * and read status. Calls needing only the member send a MemberTokenRequest, while calls acting on
 * a particular message, draft or announcement use their own request type.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.announcement.GetAnnouncementListRequest;
import com.v9.app.data.services.model.request.announcement.UpdateReadStatusRequest;
import com.v9.app.data.services.model.request.member.MemberTokenRequest;
import com.v9.app.data.services.model.request.message.CreateMailRequest;
import com.v9.app.data.services.model.request.message.DeleteMessageRequest;
import com.v9.app.data.services.model.request.message.GetDraftMessageDetailsRequest;
import com.v9.app.data.services.model.request.message.GetMessageDetailsRequest;
import com.v9.app.data.services.model.request.message.MessageReplyRequest;
import com.v9.app.data.services.model.request.message.draft.CreateDraftMessageRequest;
import com.v9.app.data.services.model.request.message.draft.DeleteDraftMsgRequest;
import com.v9.app.data.services.model.response.announcement.GetAnnouncementListResponse;
import com.v9.app.data.services.model.response.announcement.GetPromotionNotificationsResponse;
import com.v9.app.data.services.model.response.announcement.UpdateReadStatusResponse;
import com.v9.app.data.services.model.response.message.ComposeMessageResponse;
import com.v9.app.data.services.model.response.message.DeleteMessageResponse;
import com.v9.app.data.services.model.response.message.GetDraftListResponse;
import com.v9.app.data.services.model.response.message.GetDraftMessageDetailsResponse;
import com.v9.app.data.services.model.response.message.GetInboxListResponse;
import com.v9.app.data.services.model.response.message.GetMessageDetailResponse;
import com.v9.app.data.services.model.response.message.GetOutboxListResponse;
import com.v9.app.data.services.model.response.message.GetUnreadInboxCountResponse;
import com.v9.app.data.services.model.response.message.MessageReplyResponse;
import com.v9.app.data.services.model.response.message.ReadAllResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {
    /**
     * Sends only the member token with no message selection, so the request holds nothing beyond
     * what MemberTokenRequest carries.
     */
    @POST("Message/readall")
    Object readAll(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<ReadAllResponse>> continuation);

    /**
     * Composing a mail and saving a draft both reply with ComposeMessageResponse, so the same
     * handling of that reply serves both paths.
     */
    @POST("Message/composemessage")
    Object composeMessage(@Body V9Request<CreateMailRequest> v9Request, Continuation<? super V9Response<ComposeMessageResponse>> continuation);

    /**
     * Deleting a message and deleting a draft share DeleteMessageResponse but use different
     * request types and paths, so a draft must go through deleteDraftMessage.
     */
    @POST("Message/deletemessage")
    Object deleteMessage(@Body V9Request<DeleteMessageRequest> v9Request, Continuation<? super V9Response<DeleteMessageResponse>> continuation);

    /**
     * Replies use MessageReplyRequest and MessageReplyResponse rather than the compose types,
     * keeping the reply path separate from new mail.
     */
    @POST("Message/replymessage")
    Object replyMessage(@Body V9Request<MessageReplyRequest> v9Request, Continuation<? super V9Response<MessageReplyResponse>> continuation);

    /**
     * The inbox, outbox, unread count and draft list calls all send only the member token wrapper
     * and differ in path and response type.
     */
    @POST("Message/getinboxmessage")
    Object getInboxMessages(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetInboxListResponse>> continuation);

    @POST("Message/getoutboxmessage")
    Object getOutboxMessages(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetOutboxListResponse>> continuation);

    /**
     * Returns a count response rather than a list, so a badge can be refreshed without fetching
     * the inbox.
     */
    @POST("Message/getunreadinboxcount")
    Object getUnreadInboxCount(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetUnreadInboxCountResponse>> continuation);

    @POST("Message/getdraftmessagelist")
    Object getDraftMessageList(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetDraftListResponse>> continuation);

    /**
     * Received or sent message details use GetMessageDetailsRequest; drafts are read through
     * getDraftMessageDetails with a different request and response.
     */
    @POST("Message/getmessagedetails")
    Object getMessageDetails(@Body V9Request<GetMessageDetailsRequest> v9Request, Continuation<? super V9Response<GetMessageDetailResponse>> continuation);

    @POST("Message/getdraftmessagedetails")
    Object getDraftMessageDetails(@Body V9Request<GetDraftMessageDetailsRequest> v9Request, Continuation<? super V9Response<GetDraftMessageDetailsResponse>> continuation);

    /**
     * Saving a draft reuses ComposeMessageResponse as its reply type.
     */
    @POST("Message/savedraftmessage")
    Object saveDraftMessage(@Body V9Request<CreateDraftMessageRequest> v9Request, Continuation<? super V9Response<ComposeMessageResponse>> continuation);

    @POST("Message/deletedraftmessage")
    Object deleteDraftMessage(@Body V9Request<DeleteDraftMsgRequest> v9Request, Continuation<? super V9Response<DeleteMessageResponse>> continuation);

    /**
     * The effective announcement list and the system announcement call share
     * GetAnnouncementListRequest and GetAnnouncementListResponse and differ only in path.
     */
    @POST("Announcement/geteffecftiveannouncementlist")
    Object getEffectiveAnnouncementList(@Body V9Request<GetAnnouncementListRequest> v9Request, Continuation<? super V9Response<GetAnnouncementListResponse>> continuation);

    /**
     * Promotion notifications need only the member token and decode into their own response type,
     * not the announcement list type.
     */
    @POST("Announcement/getpromonotificationlist")
    Object getPromotionNotificationList(@Body V9Request<MemberTokenRequest> v9Request, Continuation<? super V9Response<GetPromotionNotificationsResponse>> continuation);

    @POST("Announcement/getsystemannouncement")
    Object getSystemAnnouncement(@Body V9Request<GetAnnouncementListRequest> v9Request, Continuation<? super V9Response<GetAnnouncementListResponse>> continuation);

    /**
     * Read status for announcements goes through UpdateReadStatusRequest on the Announcement path,
     * separate from the Message path's readAll.
     */
    @POST("Announcement/updatereadstatus")
    Object updateReadStatus(@Body V9Request<UpdateReadStatusRequest> v9Request, Continuation<? super V9Response<UpdateReadStatusResponse>> continuation);
}
