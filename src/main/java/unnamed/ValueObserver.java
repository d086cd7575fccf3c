/*
 * Forwards the value stored under observedKey in a registry to a callback, but only when it
 * differs from the last forwarded value, which it keeps in lastValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueObserver implements ActionInterface {

    public ObservedValue lastValue;
    public final Function1 callback;

    public ValueObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void observe(ValueRegistry registry) {
        ObservedValue current = (ObservedValue) registry.current(ValueKeys.observedKey);
        // Notify the callback only when the observed value changes
        if (!ObjectEquality.areEqual(current, this.lastValue)) {
            this.lastValue = current;
            this.callback.invoke(current);
        }

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ValueObserver)) {
            return false;
        } else {
            // Equality and hash depend only on the callback, compared here by identity, so two
            // observers wrapping the same callback count as equal whatever their lastValue.
            return ((ValueObserver) o).callback == this.callback;
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
