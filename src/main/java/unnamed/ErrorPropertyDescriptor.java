/*
 * Presents a property named with DescriptorName.special("<Error property>") and typed
 * ErrorEntities.ERROR_PROPERTY_TYPE by wrapping one PropertyDescriptorImpl, built in the
 * constructor. Nearly every PropertyDescriptor call is forwarded to that delegate or reads one of
 * its fields. A few answers are fixed instead: isActual and isDelegated return false, getUserData
 * returns null and getContextReceiverParameters returns an empty list. All calls share the one
 * delegate, so setOverriddenDescriptors changes state that later forwarded calls read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ErrorPropertyDescriptor implements PropertyDescriptor {
    public final PropertyDescriptorImpl delegate;

    public ErrorPropertyDescriptor() {
        super();
        // The owner is ErrorEntities.ERROR_CONTAINER, the visibility is public and the source is
        // NO_SOURCE. The name is built with DescriptorName.special rather than from an ordinary
        // identifier.
        PropertyDescriptorImpl descriptor = PropertyDescriptorImpl.create(ErrorEntities.ERROR_CONTAINER, 3, Visibilities.PUBLIC, true, DescriptorName.special("<Error property>"), 1, SourceElement.NO_SOURCE);
        EmptyList emptyList = EmptyList.INSTANCE;
        // The type is set before the descriptor is stored, so the delegate is complete before any
        // forwarded call can reach it. Both list arguments share the one EmptyList instance, and
        // both reference arguments are null.
        descriptor.setType(ErrorEntities.ERROR_PROPERTY_TYPE, emptyList, null, null, emptyList);
        this.delegate = descriptor;
    }

    @Override
    public ConstantValue getCompileTimeInitializer() {
        return this.delegate.getCompileTimeInitializer();
    }

    @Override
    public List getContextReceiverParameters() {
        // The delegate's answer is discarded, and callers get the immutable list from
        // Collections.emptyList.
        this.delegate.getContextReceiverParameters();
        return Collections.emptyList();
    }

    @Override
    public ReceiverParameterDescriptor getDispatchReceiverParameter() {
        return this.delegate.dispatchReceiverParameter;
    }

    @Override
    public boolean isVar() {
        return this.delegate.mutable;
    }

    @Override
    public ReceiverParameterDescriptor getExtensionReceiverParameter() {
        return this.delegate.extensionReceiverParameter;
    }

    @Override
    public FieldDescriptor getDelegateField() {
        return this.delegate.delegateField;
    }

    @Override
    public FieldDescriptor getBackingField() {
        return this.delegate.backingField;
    }

    @Override
    public List getValueParameters() {
        return this.delegate.getValueParameters();
    }

    @Override
    public boolean isLateInit() {
        return this.delegate.lateInit;
    }

    @Override
    public Object accept(DescriptorVisitor visitor, Object data) {
        // The visitor receives the delegate, not this wrapper, so visitor code sees the
        // PropertyDescriptorImpl.
        return visitor.visitPropertyDescriptor(this.delegate, data);
    }

    @Override
    public void setOverriddenDescriptors(Collection overriddenDescriptors) {
        // Assigns the delegate's overriddenDescriptors field directly, storing the caller's
        // collection as given rather than a copy.
        this.delegate.overriddenDescriptors = overriddenDescriptors;
    }

    @Override
    public PropertyDescriptor substitute(TypeSubstitutor substitutor) {
        // The delegate performs substitution here and copying in copy below, so results are built
        // from it rather than from this wrapper.
        return this.delegate.substitute(substitutor);
    }

    @Override
    public boolean isActual() {
        // Fixed to false, unlike isExpect, which reads the delegate's flag.
        return false;
    }

    @Override
    public CallableDescriptor copy(OwnerDescriptor owner, int modality, DescriptorVisibility visibility) {
        return this.delegate.copyWith(owner, modality, visibility);
    }

    @Override
    public boolean hasSynthesizedParameterNames() {
        return this.delegate.hasSynthesizedParameterNames();
    }

    @Override
    public int getModality() {
        return this.delegate.getModality();
    }

    @Override
    public boolean isDelegated() {
        return false;
    }

    @Override
    public boolean isExpect() {
        return this.delegate.expect;
    }

    @Override
    public DescriptorVisibility getVisibility() {
        return this.delegate.getVisibility();
    }

    @Override
    public DescriptorName getName() {
        return this.delegate.getName();
    }

    @Override
    public KotlinType getType() {
        return this.delegate.getType();
    }

    @Override
    public KotlinType getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public SourceElement getSource() {
        return this.delegate.getSource();
    }

    @Override
    public int getKind() {
        return this.delegate.getKind();
    }

    @Override
    public boolean isConst() {
        return this.delegate.constant;
    }

    @Override
    public PropertySetterDescriptor getSetter() {
        return this.delegate.setter;
    }

    @Override
    public PropertyGetterDescriptor getGetter() {
        return this.delegate.getter;
    }

    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return this.delegate.getContainingDeclaration();
    }

    @Override
    public DeclarationDescriptor getOriginalDeclaration() {
        // getOriginalDeclaration, getOriginal and getOriginalCallable all return the delegate's
        // getOriginal result.
        return this.delegate.getOriginal();
    }

    @Override
    public PropertyDescriptor getOriginal() {
        return this.delegate.getOriginal();
    }

    @Override
    public boolean isExternal() {
        return this.delegate.external;
    }

    @Override
    public CallableDescriptor getOriginalCallable() {
        return this.delegate.getOriginal();
    }

    @Override
    public Collection getOverriddenDescriptors() {
        return this.delegate.getOverriddenDescriptors();
    }

    @Override
    public List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public ArrayList getAccessors() {
        return this.delegate.getAccessors();
    }

    @Override
    public Object getUserData(UserDataKey key) {
        // Returns null for every key; no user data is read from the delegate.
        return null;
    }

    @Override
    public Annotations getAnnotations() {
        return this.delegate.getAnnotations();
    }
}
