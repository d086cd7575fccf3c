/*
 * Protobuf enum of three version kinds; getNumber returns the number each constant declares, 0 to
 * 2.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum VersionKind implements Internal.EnumLite {
    LANGUAGE_VERSION(0),
    COMPILER_VERSION(1),
    API_VERSION(2);

    public final int number;

    VersionKind(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
