package app.util.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * An immutable pair. Equality and hashCode cover both components, and either component may be
 * null.
 */
public final class Pair<A, B> implements Serializable {
    public final A component1;
    public final B component2;

    public Pair(A first, B second) {
        this.component1 = first;
        this.component2 = second;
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
        if (!Intrinsics.areEqual(this.component1, pair.component1) || !Intrinsics.areEqual(this.component2, pair.component2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        A first = this.component1;
        int secondHash = 0;
        // A null component counts as 0. Example: hashes 2 and 5 give 2 * 31 + 5 = 67.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.component2;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return hashCode + secondHash;
    }

    public final String toString() {
        return "(" + this.component1 + ", " + this.component2 + ')';
    }
}
