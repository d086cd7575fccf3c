/*
 * Single-argument function whose behavior is picked by kind. Kind 0 paints a draw scope and
 * strokes a two-segment line over it, 1 returns an iterator over an ItemSequence, 2 returns its
 * input, and 3 tests the input for null. Kind 4 builds a combined enter and exit transition, and
 * every other kind only rejects a null input and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.Path;

public final class DispatchFunction implements Function1 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) input;
                // getClass() acts as a null check: a null input throws NullPointerException before
                // any drawing.
                drawScope.getClass();
                DrawScope.drawWithDefaults(drawScope, CoroutineContextKt.longToColor(4280053470L), 0.0f, 0L, 126);
                AndroidPathShape check = PathFactory.newPath();
                float startX = ScopeMetrics.fractionOfWidth(drawScope, 0.25f);
                float startY = SizeUtil.height(drawScope.getSize()) * 0.52f;
                Path path = check.internalPath;
                path.moveTo(startX, startY);
                // The later points are fractions of the draw size: on a 100 by 100 scope the line
                // goes from y 52 down to (43, 68) and then up to (76, 35).
                path.lineTo(SizeUtil.width(drawScope.getSize()) * 0.43f, SizeUtil.height(drawScope.getSize()) * 0.68f);
                path.lineTo(SizeUtil.width(drawScope.getSize()) * 0.76f, SizeUtil.height(drawScope.getSize()) * 0.35f);
                // The stroke width is 4.5 dp converted to pixels through the scope.
                drawScope.drawPath(check, ColorValue.STROKE_COLOR, new StrokeStyle(drawScope.dpToPx(4.5f), 0.0f, 1, 1, 18));
                return unit;
            }
            case 1: {
                ItemSequence sequence = (ItemSequence) input;
                sequence.getClass();
                return sequence.iterator();
            }
            case 2:
                return input;
            case 3:
                return input == null;
            case 4: {
                ((TransitionScope) input).getClass();
                return FocusDirectionUtil.combine(Transitions.enter(null, 3), Transitions.exit(null, 3));
            }
            case 5: {
                ((String) input).getClass();
                return unit;
            }
            case 6: {
                ((EventData) input).getClass();
                return unit;
            }
            default: {
                ((EventData) input).getClass();
                return unit;
            }
        }
    }
}
