/*
 * Receives one request's outcome: onStart first, then one of the four result methods, in the order
 * ApiCallback posts them.
 */
package app.net.http;

import com.android.dailyhabits.net.http.BaseResponse;

public interface ResponseCallback<T extends BaseResponse> {

    void onStart();

    void onHttpError(int httpCode);

    void onError(int code, String message);

    void onSuccess(T response);

    void onNetworkError();
}
