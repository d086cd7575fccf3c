/*
 * Wraps an AnnotatedType. makeNullable returns this when the flag already matches; otherwise it
 * rebuilds from the delegate and reapplies this type's annotations. makeAnnotated returns this for
 * the identical annotations object and otherwise wraps this in an AnnotatedWrapper.
 */
package unnamed;

public abstract class DelegatingType extends DelegatingWrapper {
    public final AnnotatedType delegate;

    public DelegatingType(AnnotatedType delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.AnnotatedType
    public final AnnotatedType makeNullable(boolean z) {
        if (z == isNullable()) {
            return this;
        }
        return this.delegate.makeNullable(z).makeAnnotated(getAnnotations());
    }

    @Override // unnamed.AnnotatedType
    public final AnnotatedType makeAnnotated(TypeAnnotations annotations) {
        annotations.getClass();
        if (annotations == getAnnotations()) {
            return this;
        }
        return new AnnotatedWrapper(this, annotations);
    }

    @Override // unnamed.DelegatingWrapper
    public final AnnotatedType getDelegate() {
        return this.delegate;
    }
}
