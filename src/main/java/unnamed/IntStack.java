/*
 * Growable int array used both as a stack and as a flat list of three-int entries. push and pop
 * move one int at a time. pushThree stores an entry as (a + c, b + c, c). quickSort and
 * swapEntries treat every three consecutive ints from a given index as one entry.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        data = new int[10];
    }

    /**
     * size must be above 0; otherwise size drops to -1 and data[-1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public int pop() {
        return data[--size];
    }

    public void push(final int v) {
        int currentSize = this.size;
        if (currentSize >= data.length) {
            this.data = Arrays.copyOf(data, data.length * 2);
        }
        this.data[this.size++] = v;
    }

    public void pushThree(final int a, final int b, final int c) {
        int currentSize = this.size;
        if (currentSize + 3 >= data.length) {
            this.data = Arrays.copyOf(data, data.length * 2);
        }
        // For example, pushThree(2, 5, 10) appends 12, 15, 10.
        data[currentSize] = a + c;
        data[currentSize + 1] = b + c;
        data[currentSize + 2] = c;
        this.size = currentSize + 3;
    }

    public void pushFour(final int a, final int b, final int c, final int d) {
        int currentSize = this.size;
        if (currentSize + 4 >= data.length) {
            this.data = Arrays.copyOf(data, data.length * 2);
        }
        data[currentSize] = a;
        data[currentSize + 1] = b;
        data[currentSize + 2] = c;
        data[currentSize + 3] = d;
        this.size = currentSize + 4;
    }

    /**
     * left and right are entry start indexes at the same offset mod 3. Entries are ordered by
     * their first int, with ties broken by the second; the third int is never compared. Example:
     * entries (5,1), (2,0), (5,0) at 0, 3 and 6 use pivot (5,0); only (2,0) moves left, and the
     * pivot is then swapped to 3, giving (2,0), (5,0), (5,1).
     */
    public void quickSort(int left, int right) {
        if (left >= right) return;

        // sort indexes between left and right
        final int[] data = this.data;
        final int pivot = data[right];
        int less = left - 3;
        int index = left;
        while (index < right) {
            if ((data[index] < pivot) ||
                    ((data[index] == pivot) && (data[index + 1] <= data[right + 1]))) {
                swapEntries(less += 3, index);
            }
            index += 3;
        }
        swapEntries(less += 3, right);

        // quick sort all remaining indexes to the left and to the right of pivot point
        quickSort(left, less - 3);
        quickSort(less + 3, right);
    }

    public void swapEntries(final int left, final int right) {
        int tmp = data[left];
        data[left] = data[right];
        data[right] = tmp;

        tmp = data[left + 1];
        data[left + 1] = data[right + 1];
        data[right + 1] = tmp;

        tmp = data[left + 2];
        data[left + 2] = data[right + 2];
        data[right + 2] = tmp;
    }

    public IntStack(int capacity) {
        data = new int[capacity];
    }
}
