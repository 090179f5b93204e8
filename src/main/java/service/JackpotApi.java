/*
 * Fetches jackpots with a GET whose query string is fixed in the path, so the call takes only its
 * Continuation and decodes a bare List rather than a V9Response.
 */
package service;

import com.v9.app.domain.entity.Jackpot;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface JackpotApi {
    @GET("service/jackpot/api/getjackpots?brandid=YOUR_BRAND_ID&keyname=&jackpotid=")
    Object getJackpots(Continuation<? super List<Jackpot>> continuation);
}
