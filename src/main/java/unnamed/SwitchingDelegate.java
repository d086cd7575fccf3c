/*
 * Wraps two wx1 objects for a SubcomposeLayoutState. a(), c(), getHeight() and getWidth() always
 * forward to source, in either mode. b() writes requestedScrollY into one owner field, runs
 * delegate.b(), and then does a follow-up step on the owner: mode 0 uses owner.m and passes
 * owner.t's entry set to u00.x0, while any other mode uses owner.l and then calls owner.d with it.
 */
package unnamed;

import java.util.Map;

public final class SwitchingDelegate implements wx1 {
    public final int mode;
    public final SubcomposeLayoutState owner;
    public final int requestedScrollY;
    public final wx1 delegate;
    public final wx1 source;

    public SwitchingDelegate(wx1 delegate, SubcomposeLayoutState owner, int requestedScrollY, wx1 source, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.requestedScrollY = requestedScrollY;
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final Map a() {
        switch (this.mode) {
            case 0:
                return this.source.a();
            default:
                return this.source.a();
        }
    }

    @Override
    public final void b() {
        // In both branches the owner field is assigned before delegate.b() runs, and the follow-up
        // step comes after it returns.
        switch (this.mode) {
            case 0:
                this.owner.m = this.requestedScrollY;
                this.delegate.b();
                u00.x0((Iterable) this.owner.t.entrySet(), new t(29, this.owner));
                return;
            default:
                this.owner.l = this.requestedScrollY;
                this.delegate.b();
                final SubcomposeLayoutState target = this.owner;
                target.d(target.l);
                return;
        }
    }

    @Override
    public final UnaryFunction c() {
        switch (this.mode) {
            case 0:
                return this.source.c();
            default:
                return this.source.c();
        }
    }

    @Override
    public final int getHeight() {
        switch (this.mode) {
            case 0:
                return this.source.getHeight();
            default:
                return this.source.getHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.mode) {
            case 0:
                return this.source.getWidth();
            default:
                return this.source.getWidth();
        }
    }
}
