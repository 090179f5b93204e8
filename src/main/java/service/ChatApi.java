/*
 * Posts a bare GetUnreadMsgSizeRequest, not wrapped in V9Request, and decodes the reply straight
 * into GetUnreadMsgSizeReponse as a suspend call.
 */
package service;

import com.v9.app.data.services.model.request.chat.GetUnreadMsgSizeRequest;
import com.v9.app.data.services.model.response.chat.GetUnreadMsgSizeReponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface ChatApi {

  @POST("api/chat/visitor/msgSize")
  Object getUnreadMsgSize(
    @Body GetUnreadMsgSizeRequest body,
    Continuation<? super GetUnreadMsgSizeReponse> c
  );
}
