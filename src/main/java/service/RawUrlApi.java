/*
 * Streams the body of any absolute URL without buffering it, so the caller must read and close the
 * ResponseBody.
 */
package service;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

public interface RawUrlApi {
  
  @GET
  @Streaming
  Object fetchUrl(@Url String url, Continuation<? super ResponseBody> c);
}
