/*
 * Holds one of six single-argument callbacks, chosen by kind, over three captured objects and an
 * int index. Kind 0 records the objects read during a derived-state calculation and rejects a read
 * of the record being computed. Kind 1 and the default place text-field content, offset by a
 * scroller position after updating it with the cursor rectangle: horizontally for kind 1,
 * vertically for the default. Kind 3 places box children, and kinds 2 and 4 run a focus search and
 * report its result.
 */
package unnamed;

import android.text.Layout;
import java.io.Serializable;
import kotlin.Unit;
import unnamed.typed.Function1;

public final class LayoutMeasureLambda extends LambdaWithArity implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Every branch reads this value. Kind 0 subtracts it, kinds 2 and 4 pass it to the search,
     * kind 3 uses it as the available height, and kind 1 and the default pass it to update.
     */
    public final int index;
    public final int kind;

    /**
     * Declares arity 1; third may be any Serializable.
     */
    public LayoutMeasureLambda(Object first, Object second, int i, Serializable third, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = i;
        this.third = third;
    }

    /**
     * Same fields as the other constructor, taking the three objects first.
     */
    public LayoutMeasureLambda(Object a, Object b, Object c, int i, int kind) {
        super(1);
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
        this.index = i;
    }

    @Override
    public final Object invoke(Object it) {
        int k = kind;
        Unit unit = Unit.INSTANCE;
        Layout layout = null;
        Object self = third;
        Object temp = first;
        Object record = second;

        switch (k) {
            case 0: {
                // A read of the record being computed goes to Errors.fail, and null is returned in
                // place of Unit.
                if (it != (StateRecord) temp) {
                    if (it instanceof ObservedObject) {
                        // Each observed object is stored at level min(size - index, existing key),
                        // where an absent object counts as Integer.MAX_VALUE. For example, with
                        // size 5 and index 2, an existing key of 1 stays 1 and an absent object
                        // gets 3.
                        int size = ((StateRecordList) record).size;
                        ObservedMap mutableSet = (ObservedMap) self;
                        int position = mutableSet.indexOf(it);
                        int keyAt;
                        if (position >= 0) {
                            keyAt = mutableSet.keys[position];
                        } else {
                            keyAt = Integer.MAX_VALUE;
                        }
                        int level = Math.min(size - this.index, keyAt);
                        mutableSet.set(level, it);
                    }
                } else {
                    Errors.fail("A derived state calculation cannot read itself");
                    unit = null;
                }
                return unit;
            }
            case 1: {
                LayoutPlacement2 layoutPlacement = (LayoutPlacement2) it;
                Placeable placeable = (Placeable) self;
                MeasureDensity measureScope = (MeasureScopeImpl) temp;
                LayoutRequest layoutRequest = (LayoutRequest) record;

                int cursorOffset = layoutRequest.cursorOffset;
                ScrollerPosition layoutRect = layoutRequest.scrollerPosition;
                TransformedText layoutResult = layoutRequest.transformedText;
                // The layout result may be absent; layout then stays null and is passed to
                // cursorRect as null.
                LayoutResult result = (LayoutResult) layoutRequest.layoutResultProvider.invoke();
                if (result != null) {
                    layout = result.layout;
                }

                // The RTL flag is true only when the measure scope's layout direction is Rtl.
                LayoutRect rect = LayoutCalculator.cursorRect(measureScope, cursorOffset, layoutResult, layout,
                        measureScope.getLayoutDirection() == LayoutDirection.Rtl, placeable.width);
                layoutRect.update(Orientation.Horizontal, rect, this.index, placeable.width);
                // Places the content shifted left by the rounded scroll offset; an offset of 12.6
                // gives x = Math.round(-12.6) = -13.
                LayoutPlacement2.placeMirrored(layoutPlacement, placeable,
                        Math.round(-layoutRect.offset.getFloatValue()), 0);

                return unit;
            }
            case 2: {
                BeyondBoundsScope scope = (BeyondBoundsScope) it;
                boolean found = UiFunctions.generateAndSearchChildren((FocusTarget) temp, (FocusTarget) record,
                        this.index, (FocusCallback) self);
                Boolean result = found;
                // Returns the result when the search succeeded or no more content remains, and
                // null otherwise.
                return found || !scope.hasMoreContent() ? result : null;
            }
            case 3: {
                LayoutPlacement2 state = (LayoutPlacement2) it;
                Placeable[] aux = (Placeable[]) (first);
                int length = aux.length;
                int loop = 0;

                // loop and position advance together, so position picks the x offset in self for
                // the same child.
                for (int position = 0; loop < length; position++) {
                    Placeable placeable2 = aux[loop];
                    placeable2.getClass();

                    Object parentData = placeable2.getParentData();
                    // Children without BoxParentData fall back to the vertical alignment of the
                    // captured policy.
                    BoxParentData param = (BoxParentData) (parentData instanceof BoxParentData ? parentData : null);
                    Alignment alignment = param != null ? (Alignment) param.alignment : null;

                    // The free space passed to the alignment is index minus the child's height;
                    // for example, 100 and a child 40 high give 60.
                    int alignResult = alignment != null
                            ? alignment.align(this.index - placeable2.height, LayoutDirection.Ltr)
                            : ((BoxMeasurePolicy) record).verticalAlignment.align(0, this.index - placeable2.height);
                    LayoutPlacement2.placeWithOffset(state, placeable2, ((int[]) self)[position], alignResult);
                    loop++;
                }
                return unit;
            }
            case 4: {
                BeyondBoundsScope scope = (BeyondBoundsScope) it;
                FocusTarget target = (FocusTarget) temp;
                LayoutRect rect = (LayoutRect) record;
                boolean found = LayoutFunctions.searchChildren(this.index, (FocusCallback) self, target, rect);
                Boolean result = found;
                return found || !scope.hasMoreContent() ? result : null;
            }
            default: {
                LayoutPlacement2 layoutPlacement2 = (LayoutPlacement2) it;
                Placeable placeable2 = (Placeable) self;
                MeasureScopeImpl measureScope2 = (MeasureScopeImpl) temp;
                VerticalLayoutRequest layoutRequest2 = (VerticalLayoutRequest) record;
                int constraints = layoutRequest2.cursorOffset;
                ScrollerPosition layoutRect2 = layoutRequest2.scrollerPosition;
                TransformedText layoutResult2 = layoutRequest2.transformedText;
                LayoutResult result2 = (LayoutResult) layoutRequest2.layoutResultProvider.invoke();
                if (result2 != null) {
                    layout = result2.layout;
                }
                LayoutRect rect2 = LayoutCalculator.cursorRect(measureScope2, constraints, layoutResult2, layout,
                        false, placeable2.width);
                // Unlike kind 1, the scroller is updated on the vertical axis with the placeable's
                // height, and the RTL flag is always false.
                layoutRect2.update(Orientation.Vertical, rect2, this.index, placeable2.height);
                // The shift applies to y only: the content moves up by the rounded scroll offset.
                LayoutPlacement2.placeMirrored(layoutPlacement2, placeable2, 0,
                        Math.round(-layoutRect2.offset.getFloatValue()));
                return unit;
            }
        }
    }
}
