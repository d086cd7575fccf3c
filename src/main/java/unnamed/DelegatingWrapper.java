/*
 * Base for type wrappers that answer every query through the SimpleType from getDelegate. D, H,
 * f0, g0 and h0 forward directly to it, and both refinement hooks, i0 and l0, go to transform,
 * which rebuilds a wrapper around the same delegate via wrapDelegate.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingWrapper extends AnnotatedType {
    @Override
    public final MemberScope D() {
        return getDelegate().D();
    }

    @Override
    public final List H() {
        return getDelegate().H();
    }

    @Override
    public TypeAttributes f0() {
        return getDelegate().f0();
    }

    @Override
    public final TypeConstructor g0() {
        return getDelegate().g0();
    }

    @Override
    public boolean h0() {
        return getDelegate().h0();
    }

    @Override
    public RefinableType i0(TypeRefiner context) {
        return transform(context);
    }

    @Override
    public UnwrappedType l0(TypeRefiner context) {
        return transform(context);
    }

    public SimpleType transform(TypeRefiner context) {
        // The refiner is only null-checked, and the delegate is rewrapped without being refined.
        context.getClass();
        SimpleType delegate = getDelegate();
        delegate.getClass();
        return wrapDelegate(delegate);
    }

    public abstract SimpleType getDelegate();

    public abstract DelegatingWrapper wrapDelegate(SimpleType delegate);
}
