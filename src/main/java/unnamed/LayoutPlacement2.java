/*
 * Positions a child placeable inside a layout whose subclass supplies the layout direction and
 * width. Each placement first passes isMirrored to placeables that accept it. It then calls
 * placeWithLayer with 0.0F and the packed offset, adjusted by the child's own placementOffset. The
 * relative forms mirror x in a non-Ltr layout of non-zero width, while place and
 * placeRelative$default never mirror.
 */
package unnamed;

public abstract class LayoutPlacement2 {
    /**
     * Copied into each MirrorablePlaceable at placement time; other placeables are not touched.
     */
    public boolean isMirrored;

    /**
     * Only MirrorablePlaceable instances receive the flag; others are left as they are.
     */
    public static final void applyLayerFlag(LayoutPlacement2 layoutPlacement2, PlacedElement placeable) {
        if (placeable instanceof MirrorablePlaceable) {
            ((MirrorablePlaceable) placeable).setMirrored(layoutPlacement2.isMirrored);
        }
    }

    public static void place(LayoutPlacement2 layoutPlacement2, PlacedElement placeable, int x, int y) {
        long offset = CommonUtils.packOffset(x, y);
        applyLayerFlag(layoutPlacement2, placeable);
        placeable.placeWithLayer(OffsetUtil.adjust(offset, placeable.placementOffset), 0.0F, null);
    }

    public static void placeRelative(LayoutPlacement2 layoutPlacement2, PlacedElement placeable, long offset) {
        // An Ltr direction or a width of 0 skips mirroring.
        if (layoutPlacement2.getLayoutDirection() != PlacementDirection.Ltr && layoutPlacement2.getWidth() != 0) {
            // The packed offset holds x in its high 32 bits and y in the low 32, so x is mirrored
            // across the free width. With width 100, measuredWidth 30 and x 10, the new x is 100 -
            // 30 - 10 = 60, and y is unchanged.
            offset = CommonUtils.packOffset(layoutPlacement2.getWidth() - placeable.measuredWidth - ((int) (offset >> 32)), (int) (offset & 4294967295L));
        }
        applyLayerFlag(layoutPlacement2, placeable);
        placeable.placeWithLayer(OffsetUtil.adjust(offset, placeable.placementOffset), 0.0F, null);
    }

    /**
     * Mirrors the same way as placeRelative but takes x and y separately, packing them first.
     */
    public static void placeRelativeWithLayer(LayoutPlacement2 layoutPlacement2, PlacedElement placeable, int x, int y) {
        long offset = CommonUtils.packOffset(x, y);
        if (layoutPlacement2.getLayoutDirection() != PlacementDirection.Ltr && layoutPlacement2.getWidth() != 0) {
            int width = layoutPlacement2.getWidth() - placeable.measuredWidth;
            long mirroredOffset = CommonUtils.packOffset(width - ((int) (offset >> 32)), (int) (offset & 4294967295L));
            applyLayerFlag(layoutPlacement2, placeable);
            placeable.placeWithLayer(OffsetUtil.adjust(mirroredOffset, placeable.placementOffset), 0.0F, null);
            return;
        }
        applyLayerFlag(layoutPlacement2, placeable);
        placeable.placeWithLayer(OffsetUtil.adjust(offset, placeable.placementOffset), 0.0F, null);
    }

    /**
     * Mirrors like placeRelativeWithLayer but passes LayerBlock.NONE to placeWithLayer instead of
     * null.
     */
    public static void placeInGraphicsLayerBlock$default(LayoutPlacement2 layoutPlacement2, PlacedElement placeable, int x, int y) {
        int defaultFlags = LayerFlags.DEFAULT;
        LayerBlock layerBlock = LayerBlock.NONE;
        long offset = CommonUtils.packOffset(x, y);
        if (layoutPlacement2.getLayoutDirection() == PlacementDirection.Ltr || layoutPlacement2.getWidth() == 0) {
            applyLayerFlag(layoutPlacement2, placeable);
            placeable.placeWithLayer(OffsetUtil.adjust(offset, placeable.placementOffset), 0.0F, layerBlock);
        } else {
            int width = layoutPlacement2.getWidth() - placeable.measuredWidth;
            long mirroredOffset = CommonUtils.packOffset(width - ((int) (offset >> 32)), (int) (offset & 4294967295L));
            applyLayerFlag(layoutPlacement2, placeable);
            placeable.placeWithLayer(OffsetUtil.adjust(mirroredOffset, placeable.placementOffset), 0.0F, layerBlock);
        }
    }

    public abstract PlacementDirection getLayoutDirection();

    public abstract int getWidth();

    /**
     * Places at the origin with the given layer block and no direction check, so in a
     * right-to-left layout the child stays at x 0.
     */
    public static void placeRelative$default(LayoutPlacement2 layoutPlacement2, PlacedElement placeable, UnaryCallback layerBlock) {
        long offset = CommonUtils.packOffset(0, 0);
        applyLayerFlag(layoutPlacement2, placeable);
        placeable.placeWithLayer(OffsetUtil.adjust(offset, placeable.placementOffset), 0.0F, layerBlock);
    }

    /** Places at x, y, mirrored in a right-to-left layout (the relative form the layouts call). */
    public static void placeMirrored(LayoutPlacement2 layoutPlacement2, PlacedElement placeable, int x, int y) {
        placeRelativeWithLayer(layoutPlacement2, placeable, x, y);
    }

    /** Places at x, y as given, whatever the layout direction. */
    public static void placeWithOffset(LayoutPlacement2 layoutPlacement2, PlacedElement placeable, int x, int y) {
        place(layoutPlacement2, placeable, x, y);
    }
}
