/*
 * Descriptor pairing an owner with type arguments; DescriptorBase handles both.
 */
package unnamed;

public final class ParameterizedDescriptor extends DescriptorBase {
    public ParameterizedDescriptor(DescriptorOwner owner, TypeArgumentRef[] arguments) {
        super(owner, arguments);
    }
}
