package stream.filter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import stream.function.Predicate;

public class FilterIterator<T> implements Iterator<T> {

    public final Iterator<? extends T> source;
    public final Predicate<? super T> predicate;
    /**
     * When peeked is true, nextFound and nextValue hold a lookahead that next() has not yet
     * consumed.
     */
    public boolean nextFound;
    public T nextValue;
    public boolean peeked;

    public FilterIterator(Iterator<? extends T> iterator, Predicate<? super T> predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls do not advance the source past a pending match.
        if (!peeked) {
            findNext();
            peeked = true;
        }
        return nextFound;
    }

    @Override
    public T next() {
        if (!peeked) {
            nextFound = hasNext();
        }
        if (!nextFound) throw new NoSuchElementException();
        // Resetting peeked makes the following hasNext search the source again.
        peeked = false;
        return nextValue;
    }

    public final void findNext() {
        while (source.hasNext()) {
            nextValue = source.next();
            if (predicate.test(nextValue)) {
                nextFound = true;
                return;
            }
        }
        nextFound = false;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported") ;
    }
}
