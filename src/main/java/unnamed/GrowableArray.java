/*
 * Sparse store addressed by index, backed by an array that starts at 20 slots and doubles when a
 * write lands past its end. count tracks writes into slots that were empty, and reads outside the
 * array give null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class GrowableArray extends AbstractArray {
    public Object[] items;
    public int count;

    public GrowableArray() {
        this.items = new Object[20];
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final void put(int i, Item item) {
        Object[] objArr = this.items;
        if (objArr.length <= i) {
            this.items = Arrays.copyOf(objArr, objArr.length * 2);
        }
        Object[] objArr2 = this.items;
        // count grows only when writing into an empty slot, so overwriting an existing item leaves
        // it unchanged.
        if (objArr2[i] == null) {
            this.count++;
        }
        objArr2[i] = item;
    }

    @Override
    public final Object get(int i) {
        Object[] objArr = this.items;
        // Out-of-range indexes, negative or past capacity, return null instead of throwing.
        if (i < 0 || i >= objArr.length) {
            return null;
        }
        return objArr[i];
    }

    @Override
    public final Iterator iterator() {
        return new GrowableArrayIterator(this);
    }
}
