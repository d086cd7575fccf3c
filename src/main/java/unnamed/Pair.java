/*
 * Immutable two-value holder with null-aware equality, a 31-based hash and a parenthesised string
 * form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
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
        // Intrinsics.areEqual counts two nulls as equal and otherwise compares with equals, so
        // Pair(null, 1) equals another Pair(null, 1).
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int secondHash = 0;
        // The hash is 31 times the first value's hash plus the second's, with 0 standing for null.
        // For example, first null and second "x" gives 0 + 120 = 120.
        int firstHash = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            secondHash = obj2.hashCode();
        }
        return firstHash + secondHash;
    }

    @Override
    public final String toString() {
        // For example, first 1 and second null print as (1, null).
        return "(" + this.first + ", " + this.second + ')';
    }
}
