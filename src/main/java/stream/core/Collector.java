package stream.core;

import stream.function.Accumulator;
import stream.function.Finisher;
import stream.function.Supplier;

/**
 * Finisher may be null; Stream.collect then returns the filled container itself as the result.
 */
public interface Collector<T, A, R> {
    Finisher<A, R> finisher();
    Supplier<A> supplier();
    Accumulator<A, T> accumulator();
}
