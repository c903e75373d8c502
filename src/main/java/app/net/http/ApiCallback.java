/*
 * Bridges OkHttp's background callbacks to a ResponseCallback. Each outcome is encoded as a
 * Message whose what code picks the callback, and the Message is posted to a Handler so the
 * callback runs on that Handler's thread. HttpClient.post calls sendStart before enqueueing, so
 * onStart is queued ahead of the result. A parsed body with error_code 0 goes to onSuccess and a
 * nonzero code goes to onError. A non-2xx status goes to onHttpError, and a transport failure goes
 * to onNetworkError.
 */
package app.net.http;

import android.os.Handler;
import android.os.Message;

import com.android.dailyhabits.net.http.BaseResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses OkHttp responses and delivers the results on the handler's thread.
 */

public class ApiCallback<T extends BaseResponse> implements okhttp3.Callback {


    public Class<T> mResponseClass;

    public ResponseCallback<T> callback;

    public ApiCallback(Class<T> responseClass, ResponseCallback<T> callback) {
        this.mResponseClass = responseClass;
        this.callback = callback;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this ApiCallback,
     * so that thread must have one. The codes are 0 success, -1 server or parse error, -2 HTTP
     * status, -3 network failure and -4 start.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -2:
                    int responsecode = msg.arg1;
                    callback.onHttpError(responsecode);
                    break;
                case -1:
                    int resultcode = msg.arg1;
                    String errMsg = (String) msg.obj;
                    callback.onError(resultcode, errMsg);
                    break;
                case 0:
                    // This is an unchecked cast; obj is the instance Gson built from
                    // mResponseClass in onResponse.
                    T response = (T) msg.obj;
                    callback.onSuccess(response);
                    break;
                case -3:
                    callback.onNetworkError();
                    break;
                case -4:
                    callback.onStart();
                    break;
                default:
                    break;
            }
        }
    };

    public void sendStart(){
        Message message = handler.obtainMessage();
        message.what = -4;
        handler.sendMessage(message);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Message message = handler.obtainMessage();
        message.what = -3;
        handler.sendMessage(message);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                String result = response.body().string();
                Gson gson = new Gson();
                // Gson returns null for an empty body; the NullPointerException on the next line
                // then lands in the catch below as a -1 message.
                T res = gson.fromJson(result, mResponseClass);
                int resultcode = res.getError_code();
                if (resultcode == 0) {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    message.obj = res;
                    handler.sendMessage(message);
                } else {
                    Message message = handler.obtainMessage();
                    message.what = -1;
                    message.arg1 = resultcode;
                    message.obj = res.getError_msg();
                    handler.sendMessage(message);
                }
            } else {
                Message message = handler.obtainMessage();
                message.what = -2;
                message.arg1 = response.code();
                // The body is closed explicitly only on this branch; on success, string() reads
                // the body to the end and closes it.
                response.close();
                handler.sendMessage(message);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Read or parse failures reach onError with arg1 left at 0 and a null message.
            Message message = handler.obtainMessage();
            message.what = -1;
            handler.sendMessage(message);
        }
    }
}
