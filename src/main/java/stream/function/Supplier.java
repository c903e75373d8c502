package stream.function;

public interface Supplier<T> {
    /**
     * Makes a new container for Stream.collect.
     */
    T get();
}
