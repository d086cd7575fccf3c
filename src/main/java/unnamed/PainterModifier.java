/*
 * Layout and draw modifier around a painter. computeScaledSize turns incoming constraints into
 * constraints for the wrapped measurable, scaling them from the painter's intrinsic size through
 * contentScale when intrinsic sizing applies. d measures with those constraints. The four
 * intrinsic methods use them too, and otherwise return the child's own intrinsic unchanged. h
 * draws the painter scaled to the draw area and placed by alignment, then draws the content.
 * isWidthFinite and isHeightFinite treat the sentinel 9205357640488583168L, and any infinite or
 * NaN dimension, as unknown.
 */
package unnamed;

public final class PainterModifier extends t22 implements wm1, DrawModifierNode {
    public Alignment alignment;
    public float alpha;
    public ColorFilter colorFilter;
    public o60 contentScale;
    public gf2 painter;
    public boolean shouldSizeToIntrinsics;

    public final long computeScaledSize(long constraints) {
        boolean hasBoundedSize = ConstraintsUtil.hasBoundedWidth(constraints) && ConstraintsUtil.hasBoundedHeight(constraints);
        boolean hasFixedSize = ConstraintsUtil.hasFixedWidth(constraints) && ConstraintsUtil.hasFixedHeight(constraints);
        // This path returns the constraints through ConstraintsUtil.copy without reading the painter's size. It
        // applies when the size is fixed, or when it is bounded and intrinsic sizing is off.
        if ((!getShouldSizeToIntrinsics() && hasBoundedSize) || hasFixedSize) {
            return ConstraintsUtil.copy(constraints, ConstraintsUtil.maxWidth(constraints), 0, ConstraintsUtil.maxHeight(constraints), 0, 10);
        }
        // painter.d() packs the painter's intrinsic width and height into one long.
        long intrinsicSize = this.painter.d();
        // If an intrinsic dimension is infinite or NaN, that axis uses ConstraintsUtil.minWidth or ConstraintsUtil.minHeight of the
        // constraints.
        int width = isWidthFinite(intrinsicSize) ? Math.round(SizeUtil.width(intrinsicSize)) : ConstraintsUtil.minWidth(constraints);
        int height = isHeightFinite(intrinsicSize) ? Math.round(SizeUtil.height(intrinsicSize)) : ConstraintsUtil.minHeight(constraints);
        long scaledSize = SizeUtil.of(ConstraintsUtil.constrainWidth(width, constraints), ConstraintsUtil.constrainHeight(height, constraints));
        // When intrinsic sizing applies, the constrained size is only a target: the result is
        // recomputed from the painter's own size times the contentScale factor.
        if (getShouldSizeToIntrinsics()) {
            // The source keeps each finite painter dimension and substitutes the constrained size
            // on any axis that is not finite.
            long sourceSize = SizeUtil.of(!isWidthFinite(this.painter.d()) ? SizeUtil.width(scaledSize) : SizeUtil.width(this.painter.d()), !isHeightFinite(this.painter.d()) ? SizeUtil.height(scaledSize) : SizeUtil.height(this.painter.d()));
            // A zero width or height gives a size of 0 and skips contentScale entirely.
            if (SizeUtil.width(scaledSize) == 0.0f || SizeUtil.height(scaledSize) == 0.0f) {
                scaledSize = 0;
            } else {
                scaledSize = ScaleFactors.times(sourceSize, this.contentScale.f(sourceSize, scaledSize));
            }
        }
        // The final size is rounded and passed through constrainWidth and constrainHeight again,
        // so the scaled result is applied within the incoming constraints.
        return ConstraintsUtil.copy(constraints, ConstraintsUtil.constrainWidth(Math.round(SizeUtil.width(scaledSize)), constraints), 0, ConstraintsUtil.constrainHeight(Math.round(SizeUtil.height(scaledSize)), constraints), 0, 10);
    }

    /**
     * True only when the flag is set and the painter's size is not the sentinel, so a sizeless
     * painter takes the plain path everywhere.
     */
    public final boolean getShouldSizeToIntrinsics() {
        return this.shouldSizeToIntrinsics && this.painter.d() != 9205357640488583168L;
    }

    // Both halves of 9205357640488583168L hold NaN float bits.
    public static boolean isHeightFinite(long size) {
        if (SizeUtil.same(size, 9205357640488583168L)) {
            return false;
        }
        float height = SizeUtil.height(size);
        return (Float.isInfinite(height) || Float.isNaN(height)) ? false : true;
    }

    public static boolean isWidthFinite(long size) {
        if (SizeUtil.same(size, 9205357640488583168L)) {
            return false;
        }
        float width = SizeUtil.width(size);
        return (Float.isInfinite(width) || Float.isNaN(width)) ? false : true;
    }

    /**
     * Width query: when intrinsic sizing applies, returns the larger of the scaled minimum width
     * and the child's n(i); otherwise returns n(i) unchanged.
     */
    @Override
    public final int a(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        if (!getShouldSizeToIntrinsics()) {
            return intrinsicMeasurable.n(i);
        }
        long scaledConstraints = computeScaledSize(ConstraintsUtil.create(0, i, 7));
        return Math.max(ConstraintsUtil.minWidth(scaledConstraints), intrinsicMeasurable.n(i));
    }

    @Override
    public final wx1 d(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Measures the child with the scaled constraints and reports the placeable's i by j as
        // this node's size.
        final ai2 placeable = measurable.s(computeScaledSize(constraints));
        return measureScope.a0(placeable.i, placeable.j, bp0.i, new PlacementBlock(placeable, 7));
    }

    /**
     * Height query: when intrinsic sizing applies, returns the larger of the scaled minimum height
     * and the child's c(i).
     */
    @Override
    public final int e(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        if (!getShouldSizeToIntrinsics()) {
            return intrinsicMeasurable.c(i);
        }
        long scaledConstraints = computeScaledSize(ConstraintsUtil.create(i, 0, 13));
        return Math.max(ConstraintsUtil.minHeight(scaledConstraints), intrinsicMeasurable.c(i));
    }

    /**
     * Same height rule as e, but against the child's R(i).
     */
    @Override
    public final int f(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        if (!getShouldSizeToIntrinsics()) {
            return intrinsicMeasurable.R(i);
        }
        long scaledConstraints = computeScaledSize(ConstraintsUtil.create(i, 0, 13));
        return Math.max(ConstraintsUtil.minHeight(scaledConstraints), intrinsicMeasurable.R(i));
    }

    @Override
    public final void h(ContentDrawScope contentDrawScope) {
        iv canvasDrawScope = contentDrawScope.i;
        long intrinsicSize = this.painter.d();
        // Each axis that is not finite falls back to the draw area's size from g().
        long size = SizeUtil.of(isWidthFinite(intrinsicSize) ? SizeUtil.width(intrinsicSize) : SizeUtil.width(canvasDrawScope.g()), isHeightFinite(intrinsicSize) ? SizeUtil.height(intrinsicSize) : SizeUtil.height(canvasDrawScope.g()));
        // A draw area with zero width or height gives a scaled size of 0.
        long scaledSize = (SizeUtil.width(canvasDrawScope.g()) == 0.0f || SizeUtil.height(canvasDrawScope.g()) == 0.0f) ? 0L : ScaleFactors.times(size, this.contentScale.f(size, canvasDrawScope.g()));
        // Alignment receives the rounded integer sizes of the scaled painter and of the area, plus
        // the layout direction. The packed offset holds x in the high 32 bits and y in the low 32
        // bits.
        long offset = this.alignment.a(al1.c(Math.round(SizeUtil.width(scaledSize)), Math.round(SizeUtil.height(scaledSize))), al1.c(Math.round(SizeUtil.width(canvasDrawScope.g())), Math.round(SizeUtil.height(canvasDrawScope.g()))), contentDrawScope.getLayoutDirection());
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 4294967295L);
        // Shift by the aligned offset while the painter draws, then shift back.
        ((mb3) canvasDrawScope.j.b).L(dx, dy);
        // The finally block undoes the translation even if the painter throws, so later drawing is
        // not shifted.
        try {
            this.painter.c(contentDrawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((mb3) canvasDrawScope.j.b).L(-dx, -dy);
        }
        // Runs after the painter and after the translation has been undone.
        contentDrawScope.a();
    }

    /**
     * Width query like a, against the child's l(i).
     */
    @Override
    public final int i(IntrinsicMeasureScope intrinsicMeasureScope, Measurable intrinsicMeasurable, int i) {
        if (!getShouldSizeToIntrinsics()) {
            return intrinsicMeasurable.l(i);
        }
        long scaledConstraints = computeScaledSize(ConstraintsUtil.create(0, i, 7));
        return Math.max(ConstraintsUtil.minWidth(scaledConstraints), intrinsicMeasurable.l(i));
    }

    @Override
    public final boolean u0() {
        return false;
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.shouldSizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
