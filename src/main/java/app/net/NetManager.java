/*
 * Creates one shared NetManager on first request under a synchronized getter; that instance holds
 * a FeedbackRepository, which getApi returns as the FeedbackService for callers.
 */
package app.net;

import app.feedback.FeedbackRepository;
import app.feedback.FeedbackService;

/**
 * Hands out the services that talk to the server.
 */
public class NetManager {
    public static NetManager instance;

    public FeedbackService api = new FeedbackRepository();

    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    public FeedbackService getApi() {
        return api;
    }
}
