package app.net;

/**
 * <p>
 * API list. All the api paths are defined here.
 * </p>
 *
 */

public class Api {

    public static final String FEEDBACK_CONTENT_PATH = fullUrl("/c_terminal/feedback/content");

    static {
        // login
        fullUrl("/mobile/user/login");
        // get user info
        fullUrl("/mobile/user/get");
    }


    /**
     * Full path.
     *
     * @param url path
     * @return full url
     */
    public static String fullUrl(String url) {
        return "https://api.example" + url;
    }
}
