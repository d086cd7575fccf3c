/*
 * Lookahead delegate for a LayoutHost whose queries and measurement are all answered by the host's
 * layoutModifierNode, given the lookahead delegate of the host's wrapped node. Each of the four
 * int methods forwards its argument to a different method of that node. calculateAlignmentLine
 * caches each computed position, and measure records the constraints before measuring and hands
 * the result to B0.
 */
package unnamed;

public final class LookaheadDelegateImpl extends LookaheadDelegate {

    public final LayoutHost owner;

    public LookaheadDelegateImpl(LayoutHost layoutNode) {
        super(layoutNode);
        this.owner = layoutNode;
    }

    @Override
    public final int R(int i) {
        LayoutHost layoutNode = this.owner;
        // Passes this delegate, the wrapped node's lookahead delegate and i; R, c, l and n differ
        // only in which node method they call.
        return layoutNode.layoutModifierNode.f(this, layoutNode.wrapped.getLookaheadDelegate(), i);
    }

    @Override
    public final int c(int i) {
        LayoutHost layoutNode = this.owner;
        return layoutNode.layoutModifierNode.e(this, layoutNode.wrapped.getLookaheadDelegate(), i);
    }

    @Override
    public final int l(int i) {
        LayoutHost layoutNode = this.owner;
        return layoutNode.layoutModifierNode.i(this, layoutNode.wrapped.getLookaheadDelegate(), i);
    }

    @Override
    public final int n(int i) {
        LayoutHost layoutNode = this.owner;
        return layoutNode.layoutModifierNode.a(this, layoutNode.wrapped.getLookaheadDelegate(), i);
    }

    @Override
    public final int calculateAlignmentLine(MeasureKey line) {
        int position = LayoutModifierNodeCoordinatorKt.calculateAlignmentAndPlaceChildAsNeeded(this, line);
        // The position is stored under line in cachedAlignmentLinesMap before it is returned.
        cachedAlignmentLinesMap.put(line, position);
        return position;
    }

    @Override
    public final Placeable measure(long contentWidth) {
        // Records the constraints on this delegate first, ahead of measuring with them.
        setMeasurementConstraints(contentWidth);
        // Boxed constraints value; the result is not used.
        new Constraints(contentWidth);
        LayoutHost layoutNode = this.owner;
        MeasureResult it = layoutNode.layoutModifierNode.measure(this, layoutNode.wrapped.getLookaheadDelegate(), contentWidth);
        // The measure result goes to B0, and the delegate itself is returned as the Placeable.
        LookaheadDelegate.B0(this, it);

        return this;
    }
}
