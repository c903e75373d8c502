package lib.share.sdk.core.callback;

/**
 * Outcome of a share, by channel id (1 QQ, 3 WeChat friend, 4 WeChat moments).
 */
public interface ShareCallback {
    void onStart(int channelId);

    void onSuccess(int channelId);

    void onError(int channelId, int error, Throwable t);

    void onCancel(int channelId);
}
