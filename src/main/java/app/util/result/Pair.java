/*
 * An immutable, serializable pair of two values. Two pairs are equal when both components are
 * equal, and two nulls compare as equal.
 */
package app.util.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second);
    }

    public final int hashCode() {
        // Null components count as 0, so Pair(null, null) hashes to 0; Pair(1, 2) with Integer
        // values gives 1 * 31 + 2 = 33.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
