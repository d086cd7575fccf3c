/*
 * Abstract base for JVM type descriptors whose string form always comes from
 * TypeDescriptors.describe. It holds eight shared PrimitiveDescriptor constants, one per listed
 * JvmPrimitiveKind from BOOLEAN to DOUBLE.
 */
package unnamed;

public abstract class JvmType {
    public static final PrimitiveDescriptor booleanType = new PrimitiveDescriptor(JvmPrimitiveKind.BOOLEAN);
    public static final PrimitiveDescriptor charType = new PrimitiveDescriptor(JvmPrimitiveKind.CHAR);
    public static final PrimitiveDescriptor byteType = new PrimitiveDescriptor(JvmPrimitiveKind.BYTE);
    public static final PrimitiveDescriptor shortType = new PrimitiveDescriptor(JvmPrimitiveKind.SHORT);
    public static final PrimitiveDescriptor intType = new PrimitiveDescriptor(JvmPrimitiveKind.INT);
    public static final PrimitiveDescriptor floatType = new PrimitiveDescriptor(JvmPrimitiveKind.FLOAT);
    public static final PrimitiveDescriptor longType = new PrimitiveDescriptor(JvmPrimitiveKind.LONG);
    public static final PrimitiveDescriptor doubleType = new PrimitiveDescriptor(JvmPrimitiveKind.DOUBLE);

    /**
     * Final, so no subclass can print itself differently; every descriptor goes through describe.
     */
    @Override
    public final String toString() {
        return TypeDescriptors.describe(this);
    }
}
