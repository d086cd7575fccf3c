/*
 * Entry-set view over one of three map types chosen by kind: 0 for CompactArrayMap, 1 for
 * SortedArrayMap, 2 for LiteSortedArrayMap. Every operation switches on kind and casts the backing
 * map to match. Kind 0 leaves add, clear, contains and remove to AbstractSet, which works through
 * iterator and size, and its add throws UnsupportedOperationException. For kinds 1 and 2, changes
 * go straight to the backing map, so the view and the map stay in step.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
    public final int kind;
    public final Map map;

    public MapEntrySet(Map map, int i) {
        super();
        this.kind = i;
        this.map = map;
    }

    @Override
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Adds only when this exact key and value pair is absent and returns true only
                // then; a key already mapped to another value is still passed to putEntry.
                if (!contains(entry)) {
                    ((SortedArrayMap) this.map).putEntry((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    ((LiteSortedArrayMap) this.map).putEntry((Comparable) entry2.getKey(), entry2.getValue());
                    return true;
                }
                return false;
            default:
                return super.add(obj);
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 1:
                ((SortedArrayMap) this.map).clear();
                return;
            case 2:
                ((LiteSortedArrayMap) this.map).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((SortedArrayMap) this.map).get(entry.getKey());
                Object value = entry.getValue();
                // Values match when they are the same reference or equal. A null stored value
                // matches only a null entry value, because equals is called only on a non-null
                // stored value.
                if (obj2 != value) {
                    return obj2 != null && obj2.equals(value);
                }
                return true;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                Object obj3 = ((LiteSortedArrayMap) this.map).get(entry2.getKey());
                Object value2 = entry2.getValue();
                if (obj3 != value2) {
                    return obj3 != null && obj3.equals(value2);
                }
                return true;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new CompactArrayMapIterator((CompactArrayMap) this.map);
            case 1:
                // SortedArrayMapIterator serves both sorted kinds, which it tells apart by 0 or 1
                // in its second argument.
                return new SortedArrayMapIterator((SortedArrayMap) this.map, 0);
            default:
                return new SortedArrayMapIterator((LiteSortedArrayMap) this.map, 1);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removes by key only after contains confirms that the stored value matches; a
                // pair with a different value leaves the map unchanged and returns false.
                if (contains(entry)) {
                    ((SortedArrayMap) this.map).remove(entry.getKey());
                    return true;
                }
                return false;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    ((LiteSortedArrayMap) this.map).remove(entry2.getKey());
                    return true;
                }
                return false;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the entryCount field directly.
                return ((CompactArrayMap) this.map).entryCount;
            case 1:
                return ((SortedArrayMap) this.map).size();
            default:
                return ((LiteSortedArrayMap) this.map).size();
        }
    }
}
