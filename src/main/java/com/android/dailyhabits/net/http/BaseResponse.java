package com.android.dailyhabits.net.http;

/**
 * The JSON body the server answers: error_code 0 is success, otherwise error_msg says why.
 */
public class BaseResponse {
    public int error_code;
    public String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
