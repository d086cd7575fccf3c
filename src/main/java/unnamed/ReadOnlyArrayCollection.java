/*
 * Presents an array as a read-only Collection: every mutator throws UnsupportedOperationException,
 * while size, isEmpty, contains, containsAll and iterator read the array directly. The array is
 * stored without copying, so later writes to it by its owner show through. shareArray decides
 * whether toArray() may hand that same array back.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection implements Collection, KMappedMarker {
    public final Object[] items;
    /**
     * When true, toArray() may return items itself, so a caller's writes to the result change this
     * collection.
     */
    public final boolean shareArray;

    public ReadOnlyArrayCollection(Object[] items, boolean shareArray) {
        // Rejects a null array, while an empty array gives size 0 and isEmpty true.
        items.getClass();
        this.items = items;
        this.shareArray = shareArray;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        return ArrayJoins.contains(obj, this.items);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        ReadOnlyArrayCollection collection2 = this;
        // An empty argument is contained trivially. Otherwise the scan stops at the first element
        // not found in items; for example, [a, z] against items [a, b] returns false once z
        // misses.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            if (!ArrayJoins.contains(iterator.next(), collection2.items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.items.length == 0;
    }

    @Override
    public final Iterator iterator() {
        Object[] items = this.items;
        items.getClass();
        // The iterator walks the live array, so it reflects writes made to that array after the
        // collection was built.
        return new ArrayIterator(items);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final Object[] toArray() {
        Object[] items = this.items;
        items.getClass();
        // The backing array is handed out as is only when sharing is allowed and it is a plain Object[].
        if (this.shareArray && items.getClass().equals(Object[].class)) {
            return items;
        }
        // Any other case gets a copy typed Object[]. For example, a String[] backing array is
        // copied even with shareArray true, so storing an Integer into the result does not throw
        // ArrayStoreException.
        Object[] copy = Arrays.copyOf(items, items.length, Object[].class);
        copy.getClass();
        return copy;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Rejects a null target array before handing off to ya0.S.
        array.getClass();
        return ya0.S(this, array);
    }
}
