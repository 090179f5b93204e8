/*
 * Holds an immutable result that pairs an int status with optional data, a message and a provider
 * error code. Static factories fix the status and leave unused fields null. Equality and hashing
 * compare all four fields, and toString names the status through STATUS_NAMES.
 */
package app.util;

public final class Resource {
    /** The statuses, carried as ints: SUCCESS 1, ERROR 2, LOADING 3, SBK_ERROR 4 (an error with the provider's code). */
    public static final int SUCCESS = 1, ERROR = 2, LOADING = 3, SBK_ERROR = 4;
    /**
     * Indexed by status - 1; for example, LOADING (3) reads index 2, "LOADING".
     */
    private static final String[] STATUS_NAMES = {"SUCCESS", "ERROR", "LOADING", "SBK_ERROR"};
    public final Object data;
    public final int status;
    public final String message;
    public final Integer sbkErrorCode;

    public Resource(int status, Object data, String message, Integer sbkErrorCode) {
        // Zero is rejected. The factories only pass the constants 1 to 4.
        if (status == 0) throw new NullPointerException("status");
        this.status = status;
        this.data = data;
        this.message = message;
        this.sbkErrorCode = sbkErrorCode;
    }

    public static Resource success(Object data) {
        return new Resource(SUCCESS, data, null, null);
    }

    public static Resource loading() {
        return loading(null);
    }

    public static Resource loading(Object data) {
        return new Resource(LOADING, data, null, null);
    }

    public static Resource error(String message) {
        return error(message, null);
    }

    public static Resource error(String message, Object data) {
        return new Resource(ERROR, data, message, null);
    }

    /**
     * The int code is boxed and carried with no data and no message, under SBK_ERROR.
     */
    public static Resource error(int sbkErrorCode) {
        return errorWithCode(sbkErrorCode, null);
    }

    public static Resource errorWithCode(Integer sbkErrorCode, Object data) {
        return new Resource(SBK_ERROR, data, null, sbkErrorCode);
    }

    @Override
    public int hashCode() {
        // Starts from status - 1 and folds in data, message and error code with multiplier 31,
        // with null counting as 0. For example, success(null) gives 0, and loading(null) gives
        // 2*31 = 62, then 62*31 = 1922, then 1922*31 = 59582.
        int result = this.status - 1;
        int statusPart = result * 31;
        int part;

        Object data = this.data;
        if (data == null) {
            part = 0;
        } else {
            part = data.hashCode();
        }

        int result2 = (statusPart + part) * 31;
        String message = this.message;
        if (message == null) {
            part = 0;
        } else {
            part = message.hashCode();
        }

        result2 = (result2 + part) * 31;
        Integer errorCode = this.sbkErrorCode;
        int errorCodeHash;
        if (errorCode == null) {
            errorCodeHash = 0;
        } else {
            errorCodeHash = errorCode.hashCode();
        }

        return result2 + errorCodeHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) other;
        int otherStatus = resource.status;
        if (this.status != otherStatus) {
            return false;
        }
        // areEqual treats two nulls as equal, so success(null) equals another success(null).
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, resource.data)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, resource.message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sbkErrorCode, resource.sbkErrorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Resource(status=" + STATUS_NAMES[this.status - 1] + ", data=" + this.data + ", message=" + this.message + ", sbkErrorCode=" + this.sbkErrorCode + ")";
    }
}
