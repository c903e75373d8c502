package app.net;

/**
 * <p>
 * API list. All the api paths are defined here.
 * </p>
 *
 */

public class Api {

    public static final String FEEDBACK_CONTENT_PATH = fullUrl("/c_terminal/feedback/content");

    /**
     * Full path. The host is the system property dailyhabits.api, https://api.example unless set.
     *
     * @param url path
     * @return full url
     */
    public static String fullUrl(String url) {
        return System.getProperty("dailyhabits.api", "https://api.example") + url;
    }
}
