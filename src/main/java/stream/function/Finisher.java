package stream.function;

public interface Finisher<T, R> {
    /**
     * Turns the filled container into the final result.
     */
    R apply(T a);
}
