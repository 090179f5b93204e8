/*
 * Models failure results as a closed set of cases, each with a nullable message, so a `when` over
 * them can be exhaustive.
 */
package com.v9.app.data.services.model.base

sealed class ResponseError {
    abstract val message: String?

    data class GeneralError(
        override val message: String? = null,
        val code: String? = "",
        val errorCode: ErrorCode? = null

    ) : ResponseError()

    data class CatchError(override val message: String? = null) : ResponseError()

    data class Forbidden(override val message: String? = null, val data: Any? = null) :
        ResponseError()

    data class NoInternetConnection(override val message: String? = null) : ResponseError()

    /**
     * Only this case requires its error code, since it has no default.
     */
    data class InvalidSession(override val message: String? = null, val error: ErrorCode) :
        ResponseError()

    /**
     * The data type is fully qualified because this nested Maintenance shadows the package-level
     * class.
     */
    data class Maintenance(
        override val message: String? = null,
        val data: com.v9.app.data.services.model.base.Maintenance,
        val isProductMaintenance: Boolean = false
    ) : ResponseError()
}
