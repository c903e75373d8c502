package stream.source;

import java.util.Iterator;

/**
 * Defers iterable.iterator() until the first hasNext, next or remove call.
 */
public class LazyIterator<T> implements Iterator<T> {
    public Iterator<? extends T> iterator;
    public final Iterable<? extends T> iterable;

    public LazyIterator(Iterable<? extends T> iterable) {
        this.iterable = iterable;
    }

    public final void initIterator() {
        // Keeps one underlying iterator for all later calls.
        if (iterator != null) return;
        iterator = iterable.iterator();
    }

    @Override
    public boolean hasNext() {
        initIterator();
        return iterator.hasNext();
    }

    @Override
    public T next() {
        initIterator();
        return iterator.next();
    }

    @Override
    public void remove() {
        initIterator();
        iterator.remove();
    }
}
