/*
 * Deferred hit-test step that carries everything needed to continue a traversal. Mode 0 walks
 * forward through matching constraint nodes one at a time, while any other mode hands the next
 * match straight to the owner's hitTestNext. All fields are fixed at construction, and mode 0
 * copies them into each follow-up action.
 */
package unnamed;

public final class LayoutNodeMeasureAction
extends BaseLambda
implements ActionCallback {
    /**
     * Picks the body in invoke: 0 for the stepwise walk, anything else for the single hand-off.
     */
    public final int mode;
    public final LayoutTaskOwner owner;
    public final ConstraintsValue target;
    public final LayoutPlacement anchor;
    public final long offset;
    public final LayoutMeasurer measurer;
    public final boolean force;
    public final boolean dirty;
    public final float scale;

    public LayoutNodeMeasureAction(LayoutTaskOwner owner, ConstraintsValue target, LayoutPlacement anchor, long offset, LayoutMeasurer measurer, boolean force, boolean dirty, float scale, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.anchor = anchor;
        this.offset = offset;
        this.measurer = measurer;
        this.force = force;
        this.dirty = dirty;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        LayoutPlacement anchor = this.anchor;
        ConstraintsValue target = this.target;
        switch (mode) {
            default: {
                // The next match may be null, and it is passed to hitTestNext as is.
                ConstraintsValue next = PositionResolver.nextMatching(target, anchor.kind());
                boolean dirty = this.dirty;
                float scale = this.scale;
                this.owner.hitTestNext(next, this.anchor, this.offset, this.measurer, this.force, dirty, scale);
                return unit;
            }
            case 0: {
                ConstraintsValue next = PositionResolver.nextMatching(target, anchor.kind());
                LayoutTaskOwner owner = this.owner;
                LayoutPlacement currentAnchor = this.anchor;
                long offset = this.offset;
                LayoutMeasurer measurer = this.measurer;
                boolean force = this.force;
                boolean dirty = this.dirty;
                // When no further match exists, the walk ends at the owner's child hit test.
                // Otherwise the measurer hits the match and receives a new mode-0 action for it,
                // which repeats this step from there until nothing matches.
                if (next == null) {
                    owner.hitTestChild(currentAnchor, offset, measurer, force, dirty);
                } else {
                    float scale;
                    measurer.hitAndContinue(next, scale = this.scale, dirty, new LayoutNodeMeasureAction(owner, next, currentAnchor, offset, measurer, force, dirty, scale, 0));
                }
                return unit;
            }
        }
    }
}
