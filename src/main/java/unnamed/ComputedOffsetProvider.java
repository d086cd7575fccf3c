/*
 * Supplies a position or an update action for its owner node, chosen by kind. Kind 0 maps the
 * origin of the owner's current coordinates to root space, kind 1 wraps the owner's lastPosition,
 * and any other kind calls owner.update() and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComputedOffsetProvider extends LambdaWithArity implements ActionCallback {
    public final int kind;
    public final PositionedNode owner;

    public ComputedOffsetProvider(PositionedNode owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PositionedNode owner = this.owner;
        switch (kind) {
            case 0: {
                // Coordinates are read from the state on each call, so the result reflects the
                // node's layout at that moment rather than when the provider was made.
                LayoutCoords coords = (LayoutCoords) owner.coordinatesState.getValue();
                // packed fallback offset used while no coordinates are available
                long position = coords != null ? coords.localToRoot(0L) : 9205357640488583168L;
                return new PointValue(position);
            }
            case 1: {
                long position = owner.lastPosition;
                return new PointValue(position);
            }
            default:
                owner.update();
                return Unit.INSTANCE;
        }
    }
}
