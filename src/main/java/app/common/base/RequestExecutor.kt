/*
 * Runs suspend calls and turns their outcome into an ApiResult. Calls that return a V9Response go
 * through resolveResult. It checks the response code against an accepted set and maps known error
 * codes to specific ResponseError types. A maintenance flag overrides every other result. Any
 * thrown exception other than cancellation becomes a Failure through toFailure, and cancellation
 * is rethrown so the calling coroutine still stops.
 */
package app.common.base

import app.interceptor.NetworkException
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

abstract class RequestExecutor {
    private val _requestsTime: HashMap<Int, Long> = hashMapOf()

    companion object {
        // Treats only SUCCESS and UPDATE_SUCCESS as success. Every other code is resolved as a
        // failure.
        suspend fun executeForSuccess(
            executor: RequestExecutor,
            input: Any,
            request: suspend (V9Request<Any>) -> V9Response<*>,
        ): ApiResult<Any?> =
            executor.executeRequest(
                input = input,
                request = request,
                successCode =
                arrayOf(
                    ResponseCode.SUCCESS,
                    ResponseCode.UPDATE_SUCCESS,
                ),
            )

        // A NetworkException becomes NoInternetConnection. Any other exception keeps only its
        // message, inside CatchError.
        fun toFailure(e: Exception) =
            ApiResult.Failure<Any?>(
                when (e) {
                    is NetworkException -> ResponseError.NoInternetConnection()
                    else -> {
                        ResponseError.CatchError(e.message)
                    }
                },
            )

        fun resolveResult(
            response: V9Response<*>,
            successCode: List<ResponseCode>,
        ): ApiResult<Any?> {
            // Codes are compared as raw values, so a response succeeds exactly when some accepted
            // ResponseCode has the same code.
            val list = successCode.map { it.code }
            val result =
                if (!list.contains(response.code)) {
                    val errorCode =
                        ErrorCode.entries.find { it.code == response.code }

                    when (errorCode) {
                        // This branch carries neither the response message nor its body.
                        ErrorCode.OTPMaxTrigger ->
                            ApiResult.Failure<Any?>(
                                ResponseError.Forbidden(),
                            )

                        // Session Expired
                        ErrorCode.SsoTokenInvalid,
                        ErrorCode.SsoTokenKickedOut,
                        ErrorCode.SsoTokenExpired,
                        -> {
                            // All three session codes give one InvalidSession result, which keeps
                            // the matched code so callers can tell them apart.
                            ApiResult.Failure(
                                ResponseError.InvalidSession(
                                    response.message,
                                    errorCode,
                                ),
                                data = response.body,
                            )
                        }

                        else -> {
                            ApiResult.Failure(
                                ResponseError.GeneralError(
                                    response.message,
                                    response.code,
                                    errorCode,
                                ),
                                data = response.body,
                            )
                        }
                    }
                } else {
                    ApiResult.Success(
                        response.body,
                        response.message,
                        response.code,
                    )
                }
            // Maintenance is checked after the code, so it overrides even success. For example,
            // code SUCCESS with maintenance true yields a Maintenance failure. A null channel, or
            // maintenance false or null, keeps result.
            return response.maintenanceChannel?.let {
                if (it.maintenance == true) {
                    ApiResult.Failure(
                        ResponseError.Maintenance("", it),
                        data = response.body,
                    )
                } else {
                    result
                }
            } ?: result
        }
    }

    suspend fun executeRequest(
        input: Any,
        request: suspend (V9Request<Any>) -> V9Response<*>,
        successCode: Array<ResponseCode>,
    ): ApiResult<Any?> =
        try {
            val v9Request =
                V9Request(
                    body = input,
                    t = System.currentTimeMillis().toString(),
                )

            val result = request(v9Request)
            resolveResult(result, successCode.toList())
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the catch
            // below would swallow cancellation as a Failure.
            throw e
        } catch (e: Exception) {
            toFailure(e)
        }

    suspend fun executeSafely(
        input: Any?,
        block: suspend (Any?) -> Any?,
    ): ApiResult<Any?> =
        try {
            // No response code is checked here. Whatever the block returns counts as success,
            // including null.
            ApiResult.Success(block(input))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toFailure(e)
        }

    suspend fun runSafely(block: suspend () -> Any?): ApiResult<Any?> =
        try {
            ApiResult.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toFailure(e)
        }

    suspend fun executeWithCodes(
        request: suspend () -> Any?,
        successCode: Array<ResponseCode>,
    ): ApiResult<Any?> =
        try {
            // A result that is not a V9Response throws ClassCastException here, and the catch
            // below turns it into a CatchError failure.
            val result = request.invoke() as V9Response<*>
            resolveResult(result, successCode.toList())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toFailure(e)
        }
}
