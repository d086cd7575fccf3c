package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

/**
 * kotlin-reflect's binary version under the name JvmMetadataVersion extends: a join to the served BinaryVersion
 * that gives its major and minor as the fields JvmMetadataVersion reads, and its compatibility check as JvmMetadataVersion calls it.
 */
abstract class BinaryVersionBase extends BinaryVersion {
    public final int major;
    public final int minor;

    BinaryVersionBase(int... numbers) {
        super(numbers);
        this.major = getMajor();
        this.minor = getMinor();
    }

    public final boolean isCompatibleWith(BinaryVersionBase other) {
        return isCompatibleTo(other);
    }
}

