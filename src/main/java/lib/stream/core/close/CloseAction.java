package lib.stream.core.close;

/**
 * What Stream.close runs; Stream clears runnable after running it once.
 */
public class CloseAction {
    public Runnable runnable;
}
