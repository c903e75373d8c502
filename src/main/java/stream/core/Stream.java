package stream.core;

import java.io.Closeable;
import java.util.Iterator;

import lib.stream.core.close.CloseAction;
import stream.filter.FilterIterator;
import stream.function.Predicate;
import stream.source.LazyIterator;

public class Stream<T> implements Closeable {
    public final CloseAction closeAction;
    public final Iterator<? extends T> iterator;

    public static <T> Stream<T> of(Iterable<? extends T> iterable) {
        // Rejects a null iterable here, because LazyIterator would otherwise fail only on first
        // traversal.
        Objects.requireNonNull(iterable);
        return new Stream<>(iterable);
    }

    public Stream(Iterable<? extends T> iterable) {
        // No close action, and the iterable's iterator is not requested until first use.
        this(null, new LazyIterator<T>(iterable));
    }

    public Stream(CloseAction closeAction, Iterator<? extends T> iterator) {
        this.closeAction = closeAction;
        this.iterator = iterator;
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        // The filtered stream wraps the same iterator and close action, so consuming either one
        // advances both.
        return new Stream<>(closeAction, new FilterIterator<T>(iterator, predicate));
    }

    /**
     * Terminal step that drains the shared iterator; a second collect on the same stream sees no
     * elements.
     */
    public <R, A> R collect(Collector<? super T, A, R> collector) {
        R result;
        A container = collector.supplier().get();
        while (iterator.hasNext()) {
            T t = iterator.next();
            collector.accumulator().accept(container, t);
        }
        if (collector.finisher() != null) {
            result = collector.finisher().apply(container);
        } else {
            result = Collectors.<A, R>identity().apply(container);
        }
        return result;
    }

    @Override
    public void close() {
        if (closeAction != null && closeAction.runnable != null) {
            closeAction.runnable.run();
            // Cleared after running so that repeated close calls run the action only once.
            closeAction.runnable = null;
        }
    }


}
