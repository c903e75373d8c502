package app.presenter;

/**
 * Lifecycle callbacks forwarded from the host.
 */
public interface Lifecycle {

    /**
     * Called when the host starts.
     */
    void start();


    /**
     * Called when the host pauses.
     */
    void pause();

}
