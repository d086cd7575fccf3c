/*
 * Converts between JSON and untyped Java values. read classifies each peeked token with
 * WhenMappings.branchOf: branch 0 opens an ArrayList, branch 2 an InsertionOrderedMap, and
 * readTerminal reads branches 5 to 8 as string, double, boolean and null. write looks up gson's
 * adapter for the value's runtime class and delegates to it.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds nested Lists, InsertionOrderedMap maps and terminal values with an explicit stack instead of recursion.
 * Deep nesting therefore cannot overflow the call stack.
 */
public final class ObjectTypeAdapter extends TypeAdapterBase {
    public static final ObjectAdapterFactory FACTORY;

    /**
     * Read only by write, to look up adapters by runtime class.
     */
    public final GsonJoin gson;

    public ObjectTypeAdapter(GsonJoin gson) {
        this.gson = gson;
    }

    @Override
    public final Object read(final JsonReaderJoin reader) throws MalformedJsonException {
        Object root;
        // Holds the enclosing containers; its last element is the parent of container.
        final ArrayDeque useStack = new ArrayDeque();
        // A top-level token that opens neither an array nor an object goes straight to
        // readTerminal, and the stack stays unused.
        int node = reader.peek();
        int tokenKind = WhenMappings.branchOf(node);
        if (tokenKind != 0) {
            if (tokenKind != 2) {
                root = null;
            } else {
                reader.beginObject();
                root = new InsertionOrderedMap(true);
            }
        } else {
            reader.beginArray();
            root = new ArrayList();
        }

        if (root == null) {
            return readTerminal(reader, node);
        } else {
            Object container = root;

            // Example: [1,{"a":true}] adds 1.0 to the root list, then opens the map, adds it to
            // the list and pushes the list. It puts a=true, ends the object and pops the list,
            // then ends the array with an empty stack and returns [1.0, {a=true}].
            while (true) {
                String key;
                if (reader.hasNext()) {
                    // Names are read only inside objects; inside arrays key stays null.
                    key = container instanceof Map ? reader.nextName() : null;
                    node = reader.peek();
                    tokenKind = WhenMappings.branchOf(node);

                    Object singleValue;
                    boolean delayedPush;
                    if (tokenKind != 0) {
                        if (tokenKind != 2) {
                            singleValue = null;
                        } else {
                            reader.beginObject();
                            singleValue = new InsertionOrderedMap(true);
                        }
                    } else {
                        reader.beginArray();
                        singleValue = new ArrayList();
                    }

                    if (singleValue != null) {
                        delayedPush = true;
                    } else {
                        delayedPush = false;
                    }

                    Object value = singleValue;
                    if (singleValue == null) {
                        value = readTerminal(reader, node);
                    }

                    // A new child container is attached to its parent before its contents are
                    // read, so it is filled in place once it becomes container.
                    if (container instanceof List) {
                        ((List) container).add(value);
                    } else {
                        ((Map) container).put(key, value);
                    }

                    // The parent is pushed and the child becomes container; the parent comes back
                    // when the child's closing token is reached.
                    if (delayedPush) {
                        useStack.addLast(container);
                        container = value;
                    }
                } else {
                    // No more elements: close the array or object that matches the container's
                    // type.
                    if (container instanceof List) {
                        reader.endArray();
                    } else {
                        reader.endObject();
                    }

                    // An empty stack means container is the root, so the whole value has been
                    // read.
                    if (useStack.isEmpty()) {
                        return container;
                    }

                    container = useStack.removeLast();
                }
            }
        }
    }

    @Override
    public final void write(JsonWriterJoin out, Object value) throws IOException {
        // A null value writes a JSON null without any adapter lookup.
        if (value == null) {
            out.nullValue();
        } else {
            Class cl = value.getClass();
            GsonTypeToken typeToken = new GsonTypeToken(cl);

            // Example: a value whose class maps to a different adapter, such as a String, is
            // written by that adapter; one whose class maps back to an ObjectTypeAdapter comes out
            // as {}.
            TypeAdapterBase typeAdapter = gson.getAdapter(typeToken);
            // Delegating back to this adapter for a plain Object would recurse without end, so
            // out.beginObject() and out.endObject() are written instead.
            if (typeAdapter instanceof ObjectTypeAdapter) {
                out.beginObject();
                out.endObject();
            } else {
                typeAdapter.write(out, value);
            }
        }


    }

    /**
     * Reads one scalar for a token the caller has already peeked but not consumed. Branch 6 uses
     * nextDouble, so a JSON 3 comes back as the Double 3.0.
     */
    public final Serializable readTerminal(JsonReaderJoin reader, int token) throws MalformedJsonException {
        Serializable string;
        switch (WhenMappings.branchOf(token)) {
            case 5:
                string = reader.nextString();
                break;
            case 6:
                string = reader.nextDouble();
                break;
            case 7:
                string = reader.nextBoolean();
                break;
            case 8:
                reader.nextNull();
                string = null;
                break;
            default:
                // Any other token is reported through Errors.illegalState with its name.
                Errors.illegalState("Unexpected token: ".concat(JsonTokenNames.of(token)));
                // Reached only if Errors.illegalState returns; null is then returned.
                string = null;
                break;
        }
        return string;
    }

    static {
        FACTORY = new ObjectAdapterFactory(2);
    }
}
