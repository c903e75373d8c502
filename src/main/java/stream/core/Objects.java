package stream.core;

public final class Objects {
    /**
     * Throws a NullPointerException with no message for null; otherwise returns obj unchanged.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
