/*
 * Carries one backend answer: the status code, the message and the payload, plus a Throwable slot
 * set alongside them. Callers test isSuccess before they read data.
 */
package network;

/**
 * The backend's answer envelope: {"code": .., "message": .., "data": ..}; code 200 is success.
 * A Java bean, so Kotlin callers may use both the properties and the getters.
 */
public class ApiResult<T> {
    public static final int SUCCESS_CODE = 200;

    /**
     * Defaults to 0, so a result whose code was never set is not a success.
     */
    private int code;
    private String message;
    private T data;
    private Throwable throwable;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /** Whether the backend reported success (code 200). */
    public boolean isSuccess() {
        // Only an exact 200 counts; 201 or 0 give false even when data is set.
        return code == SUCCESS_CODE;
    }

    @Override
    public String toString() {
        // Prints data and throwable through their own toString.
        return "ApiResult(code=" + code + ", message=" + message + ", data=" + data + ", throwable=" + throwable + ")";
    }
}
