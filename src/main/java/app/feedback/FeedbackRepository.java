/*
 * Sends a contact and a message to the feedback endpoint through the shared HttpClient. The reply
 * is parsed as BaseResponse and handed to the caller's ResponseCallback on the ApiCallback's
 * Handler thread.
 */
package app.feedback;

import com.android.dailyhabits.net.http.BaseResponse;

import app.net.Api;
import app.net.http.ApiCallback;
import app.net.http.HttpClient;
import app.net.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts user feedback to the server.
 */

public class FeedbackRepository implements FeedbackService {

    @Override
    public void sendFeedback(String contact, String message, ResponseCallback<BaseResponse> callback) {
        ApiCallback apiCallback = new ApiCallback(BaseResponse.class, callback);
        // These are the form field names the server receives; HttpClient adds the device fields
        // into this same map before sending.
        Map<String, String> params = new HashMap<>();
        params.put("contactWay", contact);
        params.put("content", message);
        HttpClient.getInstance().post(Api.FEEDBACK_CONTENT_PATH, params, apiCallback);
    }
}
