package stream.function;

public interface Accumulator<T, U> {
    /**
     * Folds element u into container t in place.
     */
    void accept(T t, U u);
}
