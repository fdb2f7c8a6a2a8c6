/*
 * Pins the behaviour of Lazy, Pair and Result.Failure: when Lazy runs and forgets its initializer,
 * how Pair compares and hashes with nulls, and how Failure wraps an exception.
 */
package app.util.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ResultTypesTest {

    @Test
    public void lazyComputesOnceCachesNullAndDropsItsInitializer() {
        AtomicInteger calls = new AtomicInteger();
        Lazy<String> lazy = new Lazy<>(() -> {
            calls.incrementAndGet();
            return null;
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, calls.get());
        // A null result is cached too: the second read does not call the initializer again.
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertEquals(1, calls.get());
        // After a successful run the initializer reference is cleared.
        assertNull(lazy.initializer);
        assertEquals("null", lazy.toString());
    }

    @Test
    public void lazyRetriesAnInitializerThatThrew() {
        AtomicInteger calls = new AtomicInteger();
        Lazy<String> lazy = new Lazy<>(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first");
            }
            return "value";
        });
        // A thrown exception is not cached, so the value stays uninitialized and the next read
        // calls the initializer again.
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.toString());
        assertEquals(2, calls.get());
    }

    @Test
    public void pairComparesBothPartsNullsIncluded() {
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertEquals(new Pair<>("a", null).hashCode(), new Pair<>("a", null).hashCode());
        // The hash is 31 times the first part's hash plus the second's, e.g. 2*31+5 = 67, with a
        // null part counting 0.
        assertEquals(2 * 31 + 5, new Pair<>(2, 5).hashCode());
        assertEquals(5, new Pair<>(null, 5).hashCode());
        assertNotEquals(new Pair<>("a", "b"), new Pair<>("a", "c"));
        assertNotEquals(new Pair<>("a", "b"), new Pair<>("x", "b"));
        // A pair never equals its own text form.
        assertNotEquals(new Pair<>("a", "b"), "(a, b)");
        assertEquals("(a, null)", new Pair<>("a", null).toString());
    }

    @Test
    public void failureHoldsItsExceptionAndRefusesNull() {
        IllegalStateException error = new IllegalStateException("broken");
        Result.Failure failure = new Result.Failure(error);
        assertEquals(failure, new Result.Failure(error));
        // Equality follows the held exception, and two exception instances with the same message
        // are not equal.
        assertNotEquals(failure, new Result.Failure(new IllegalStateException("broken")));
        assertNotEquals(failure, error);
        assertEquals(error.hashCode(), failure.hashCode());
        assertEquals("Failure(java.lang.IllegalStateException: broken)", failure.toString());
        assertSame(error, Result.exceptionOrNull(failure));
        // exceptionOrNull gives null for any non-Failure value, null included.
        assertNull(Result.exceptionOrNull("value"));
        assertNull(Result.exceptionOrNull(null));
        assertThrows(NullPointerException.class, () -> new Result.Failure(null));
    }
}
