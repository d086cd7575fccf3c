/*
 * Function descriptor built from a serialized function message, holding that message with its type
 * table, version requirements, visibility and container source. The constructor null-checks its
 * required arguments and rejects a zero modality or member kind before storing anything. The
 * expect flag is read from the message's flags on each call. copyWith rebuilds a descriptor that
 * shares all of these with the original.
 */
package unnamed;

public final class DeserializedFunctionDescriptor extends FunctionDescriptorBase implements ProtoCallable {
    public final ContainerSource containerSource;
    public final FunctionProto proto;
    public final SharedTable versionRequirements;
    public final TypeTable typeTable;
    public final Visibility visibility;

    public DeserializedFunctionDescriptor(TypeNode owner, Kind kind, Annotations annotations, int modality, Name name, boolean isInline, SourceElement sourceElement, int memberKind, boolean isExternal, boolean isInfix, boolean isExpectDeclared, boolean isSuspend, boolean isTailrec, FunctionProto functionProto, Visibility visibility, TypeTable typeTable, SharedTable sharedTable, ContainerSource containerSource) {
        super(owner, kind, annotations, modality, name, isInline, sourceElement, memberKind, SourceMarkers.NO_SOURCE, isExternal, isInfix, isTailrec, isExpectDeclared, isSuspend);
        // These getClass() calls act as null checks, so a null argument throws
        // NullPointerException from the constructor.
        owner.getClass();
        annotations.getClass();
        // Both modality and memberKind must be nonzero. throw null raises a NullPointerException.
        if (modality == 0) {
            throw null;
        }
        name.getClass();
        sourceElement.getClass();
        if (memberKind == 0) {
            throw null;
        }
        functionProto.getClass();
        visibility.getClass();
        typeTable.getClass();
        sharedTable.getClass();
        this.proto = functionProto;
        this.visibility = visibility;
        this.typeTable = typeTable;
        this.versionRequirements = sharedTable;
        // containerSource and kind are not null-checked, so either may be null.
        this.containerSource = containerSource;
    }

    @Override
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Override
    public final Visibility getVisibility() {
        return this.visibility;
    }

    @Override
    public final ContainerSource getContainerSource() {
        return this.containerSource;
    }

    @Override
    public final boolean isExpect() {
        return Flags.IS_EXPECT.get(this.proto.flags);
    }

    @Override
    public final ProtoMessage getProto() {
        return this.proto;
    }

    @Override
    public final FunctionDescriptorBase copyWith(TypeNode owner, int modality, Name name, Kind kind, int memberKind, SourceElement sourceElement) {
        owner.getClass();
        if (modality == 0) {
            throw null;
        }
        name.getClass();
        if (memberKind == 0) {
            throw null;
        }
        sourceElement.getClass();
        // Annotations and the expect flag come from this instance rather than from the arguments,
        // so a copy keeps them unchanged.
        Annotations annotations = getAnnotations();
        boolean expect = isExpect();
        // The proto, visibility, type table, version requirements and container source are passed
        // by reference, so the copy shares them with this descriptor.
        return new DeserializedFunctionDescriptor(owner, kind, annotations, modality, name, this.isInline, sourceElement, memberKind, this.isExternal, this.isInfix, expect, this.isSuspend, this.isTailrec, this.proto, this.visibility, this.typeTable, this.versionRequirements, this.containerSource);
    }
}
