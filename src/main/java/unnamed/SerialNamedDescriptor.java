/*
 * Pairs a descriptor with an element descriptor and reports the outer descriptor's serial name as
 * its own; the element descriptor plays no part in that name.
 */
package unnamed;

public final class SerialNamedDescriptor extends RouteBuilder {
    public final NamedDescriptor descriptor;
    public final NamedDescriptor elementDescriptor;

    public SerialNamedDescriptor(NamedDescriptor descriptor, NamedDescriptor elementDescriptor) {
        this.descriptor = descriptor;
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public final String getSerialName() {
        return this.descriptor.serialName;
    }
}
