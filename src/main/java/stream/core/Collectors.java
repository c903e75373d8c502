package stream.core;

import java.util.ArrayList;
import java.util.List;

import stream.function.Accumulator;
import stream.function.Finisher;
import stream.function.Supplier;

public final class Collectors {
    static {
        new Supplier<long[]>() {
            @Override
            public long[] get() {
                return new long[]{0,0};
            }
        };
        new Supplier<double[]>() {
            @Override
            public double[] get() {
                return new double[]{0,0};
            }
        };
    }

    /**
     * Each collect call gets a fresh ArrayList from the supplier, so separate runs never share a
     * list. No finisher is set, so collect returns that list directly.
     */
    public static <T> Collector<T, ?, List<T>> toList() {
        return new CollectorImpl<>(new Supplier<List<T>>() {
            @Override
            public List<T> get() {
                return new ArrayList<>();
            }
        }, new Accumulator<List<T>, T>() {
            @Override
            public void accept(List<T> ts, T t) {
                ts.add(t);
            }
        });
    }

    public static <A,R> Finisher<A, R> identity() {
        return new Finisher<A, R>() {
            @Override
            public R apply(A a) {
                // Unchecked cast with no runtime check here. It is only sound when the container
                // already is the result type; otherwise a ClassCastException surfaces later, where
                // the caller uses the result.
                return (R)a;
            }
        };
    }

    public static final class CollectorImpl<T, A, R> implements Collector<T, A, R>{
        public final Supplier<A> supplier;
        public final Accumulator<A, T> accumulator;
        public final Finisher<A, R> finisher;

        /**
         * Leaves the finisher null, which Stream.collect treats as identity.
         */
        public CollectorImpl(Supplier<A> supplier, Accumulator<A, T> accumulator) {
            this(supplier, accumulator, null);
        }

        public CollectorImpl(Supplier<A> supplier, Accumulator<A, T> accumulator, Finisher<A, R> finisher) {
            this.supplier = supplier;
            this.accumulator = accumulator;
            this.finisher = finisher;
        }

        @Override
        public Supplier<A> supplier() {
            return supplier;
        }

        @Override
        public Accumulator<A, T> accumulator() {
            return accumulator;
        }

        @Override
        public Finisher<A, R> finisher() {
            return finisher;
        }
    }

}
