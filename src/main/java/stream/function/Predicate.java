package stream.function;

public interface Predicate<T> {
    /**
     * Returning true keeps the element when used by FilterIterator.
     */
    boolean test(T t);
}
