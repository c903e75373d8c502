/*
 * Declares one asynchronous call that submits feedback and reports its outcome through a
 * ResponseCallback.
 */
package app.feedback;

import com.android.dailyhabits.net.http.BaseResponse;

import app.net.http.ResponseCallback;

public interface FeedbackService {

    void sendFeedback(String contact, String message, ResponseCallback<BaseResponse> callback);
}
