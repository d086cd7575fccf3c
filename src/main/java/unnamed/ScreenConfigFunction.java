/*
 * Packs many single-argument callbacks into one class, with kind choosing the body that invoke
 * runs. The bodies cover route-transition specs for moves between "home" and video routes, numeric
 * offsets, argument defaults, navigation options and two line drawings. Some bodies create further
 * instances, so kinds 1, 2, 13, 15, 16 and 17 serve as nested callbacks of kinds 0, 6, 10, 14, 12
 * and 11. Every case casts its argument, so an object of the wrong type fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

public final class ScreenConfigFunction implements SingleArgFunction {
    // Selects which of the bundled function bodies this instance runs.
    public final int kind;

    public ScreenConfigFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Both values are read before the switch, so the argument-spec cases share one style and
        // most cases return the same unit.
        ScreenStyle screenStyle = ScreenFactory.DEFAULT_STYLE;
        VoidResult unit = VoidResult.INSTANCE;
        switch (i) {
            case 0:
                RouteEvent routeEvent = (RouteEvent) obj;
                Set videoActions = MeetingScreens.VIDEO_ACTIONS;
                // A move from "home" to any route in VIDEO_ACTIONS gets a slide driven by kind 1
                // combined with a fade. A move from a VIDEO_ACTIONS route back to "home" reuses
                // MeetingScreens.getEnterSpec(). Any other pair yields RouteResult.NONE.
                return ObjectsUtil.areEqual(((NavEntry) routeEvent.getFrom()).destination.route, "home") && CollectionUtil.contains((Iterable) videoActions, ((NavEntry) routeEvent.getTo()).destination.route) ? RouteStepFactory.enterSlide(new ScreenConfigFunction(1), RouteBuilder.timed(280, 2, RouteHandler.DEFAULT)).combine(RouteStepFactory.enterFade(RouteBuilder.timed(180, 6, null), 2)) : CollectionUtil.contains((Iterable) videoActions, ((NavEntry) routeEvent.getFrom()).destination.route) && ObjectsUtil.areEqual(((NavEntry) routeEvent.getTo()).destination.route, "home") ? MeetingScreens.getEnterSpec() : RouteResult.NONE;
            case 1:
                ((Integer) obj).getClass();
                return (Integer) obj;
            case 2:
                // Negates the value and divides by five, truncating toward zero: 100 gives -20 and
                // 12 gives -2.
                return Integer.valueOf((-((Integer) obj).intValue()) / 5);
            case 3:
                SharedStateHolder holder = (SharedStateHolder) obj;
                ArgumentSpec spec = holder.options;
                // Cases 3 and 4 set identical specs: the shared style, an empty-string default,
                // and hasDefault set to true.
                spec.type = screenStyle;
                spec.defaultValue = "";
                spec.hasDefault = true;
                return unit;
            case 4:
                SharedStateHolder holder2 = (SharedStateHolder) obj;
                ArgumentSpec spec2 = holder2.options;
                spec2.type = screenStyle;
                spec2.defaultValue = "";
                spec2.hasDefault = true;
                return unit;
            case 5:
                SharedStateHolder holder3 = (SharedStateHolder) obj;
                ArgumentSpec spec3 = holder3.options;
                spec3.type = screenStyle;
                // Locale.ROOT keeps the lowercasing independent of the device locale, so the
                // default is always "start".
                String lowerCase = "Start".toLowerCase(Locale.ROOT);
                spec3.defaultValue = lowerCase;
                spec3.hasDefault = true;
                return unit;
            case 6:
                RouteEvent routeEvent2 = (RouteEvent) obj;
                Set videoActions2 = MeetingScreens.VIDEO_ACTIONS;
                // Exit counterpart of case 0: the same two route tests pick a slide driven by kind
                // 2 plus a fade, MeetingScreens.getExitSpec(), or RouteFallback.NONE.
                return ObjectsUtil.areEqual(((NavEntry) routeEvent2.getFrom()).destination.route, "home") && CollectionUtil.contains((Iterable) videoActions2, ((NavEntry) routeEvent2.getTo()).destination.route) ? RouteStepFactory.exitSlide(new ScreenConfigFunction(2), RouteBuilder.timed(280, 2, RouteHandler.DEFAULT)).combine(RouteStepFactory.exitFade(RouteBuilder.timed(140, 6, null), 2)) : CollectionUtil.contains((Iterable) videoActions2, ((NavEntry) routeEvent2.getFrom()).destination.route) && ObjectsUtil.areEqual(((NavEntry) routeEvent2.getTo()).destination.route, "home") ? MeetingScreens.getExitSpec() : RouteFallback.NONE;
            case 7:
                RouteEvent routeEvent3 = (RouteEvent) obj;
                String enterFromRoute = ((NavEntry) routeEvent3.getFrom()).destination.route;
                // The null check guards StringUtil.matches against a missing origin route. A
                // "video_meeting" origin going to "home" gets a plain fade; otherwise the
                // VIDEO_ACTIONS test from case 0 applies.
                return enterFromRoute != null && StringUtil.matches(enterFromRoute, "video_meeting", false) && ObjectsUtil.areEqual(((NavEntry) routeEvent3.getTo()).destination.route, "home") ? RouteStepFactory.enterFade(RouteBuilder.timed(300, 6, null), 2) : CollectionUtil.contains((Iterable) MeetingScreens.VIDEO_ACTIONS, ((NavEntry) routeEvent3.getFrom()).destination.route) && ObjectsUtil.areEqual(((NavEntry) routeEvent3.getTo()).destination.route, "home") ? MeetingScreens.getEnterSpec() : RouteResult.NONE;
            case 8:
                SharedStateHolder holder4 = (SharedStateHolder) obj;
                ArgumentSpec spec4 = holder4.options;
                spec4.type = screenStyle;
                // Unlike cases 3 to 5, this spec accepts null and uses null as its default.
                spec4.nullable = true;
                spec4.defaultValue = null;
                spec4.hasDefault = true;
                return unit;
            case 9:
                RouteEvent routeEvent4 = (RouteEvent) obj;
                String exitFromRoute = ((NavEntry) routeEvent4.getFrom()).destination.route;
                // Exit twin of case 7, choosing exitFade, MeetingScreens.getExitSpec() or
                // RouteFallback.NONE.
                return exitFromRoute != null && StringUtil.matches(exitFromRoute, "video_meeting", false) && ObjectsUtil.areEqual(((NavEntry) routeEvent4.getTo()).destination.route, "home") ? RouteStepFactory.exitFade(RouteBuilder.timed(300, 6, null), 2) : CollectionUtil.contains((Iterable) MeetingScreens.VIDEO_ACTIONS, ((NavEntry) routeEvent4.getFrom()).destination.route) && ObjectsUtil.areEqual(((NavEntry) routeEvent4.getTo()).destination.route, "home") ? MeetingScreens.getExitSpec() : RouteFallback.NONE;
            case 10:
                RouteRegistry route = (RouteRegistry) obj;
                // Pops back to "home" with kind 13, which sets saveState on the pop options. The
                // navigation is then marked single-top with state restoring.
                route.popUpTo("home", new ScreenConfigFunction(13));
                route.singleTop = true; route.restoreState = true;
                return unit;
            case 11:
                RouteRegistry route2 = (RouteRegistry) obj;
                // Pops back to "join_video" with kind 17, which makes the pop inclusive.
                route2.popUpTo("join_video", new ScreenConfigFunction(17));
                return unit;
            case 12:
                RouteRegistry route3 = (RouteRegistry) obj;
                // Pops to "startup_splash" inclusively through kind 16 and also sets singleTop.
                route3.popUpTo("startup_splash", new ScreenConfigFunction(16));
                route3.singleTop = true;
                return unit;
            case 13:
                NavigationState navigationState = (NavigationState) obj;
                navigationState.saveState = true;
                return unit;
            case 14:
                RouteRegistry route4 = (RouteRegistry) obj;
                route4.popUpTo("start_video", new ScreenConfigFunction(15));
                return unit;
            case 15:
                NavigationState navigationState2 = (NavigationState) obj;
                // Kinds 15, 16 and 17 are identical inclusive setters, each created by a different
                // pop call.
                navigationState2.inclusive = true;
                return unit;
            case 16:
                NavigationState navigationState3 = (NavigationState) obj;
                navigationState3.inclusive = true;
                return unit;
            case 17:
                NavigationState navigationState4 = (NavigationState) obj;
                navigationState4.inclusive = true;
                return unit;
            case 18:
                // Same arithmetic as case 2.
                return Integer.valueOf((-((Integer) obj).intValue()) / 5);
            case 19:
                RouteRegistry route5 = (RouteRegistry) obj;
                // Cases 19 and 20 only set singleTop on the registry.
                route5.singleTop = true;
                return unit;
            case 20:
                RouteRegistry it = (RouteRegistry) obj;
                it.singleTop = true;
                return unit;
            case 21:
                PaintScope drawScope = (PaintScope) obj;
                long lineColor = ColorValue.DEFAULT;
                float strokeWidth = drawScope.dpToPx(1.6f);
                int flags = 496;
                long color = lineColor;
                // Draws two segments that share the point built from 0.76 and widthFraction 0.4,
                // forming one bent line from the 0.52/0.18 point to the 0.2/0.82 point. Both
                // segments are stroked at 1.6 dp converted to pixels.
                long start = ComposerUtils.pointAt(drawScope, 0.52f, HashUtils.widthFraction(drawScope, 0.18f));
                long end = ComposerUtils.pointAt(drawScope, 0.76f, HashUtils.widthFraction(drawScope, 0.4f));
                PaintScope.drawLine(drawScope, color, start, end, strokeWidth, flags);
                PaintScope.drawLine(drawScope, lineColor, ComposerUtils.pointAt(drawScope, 0.76f, HashUtils.widthFraction(drawScope, 0.4f)), ComposerUtils.pointAt(drawScope, 0.2f, HashUtils.widthFraction(drawScope, 0.82f)), drawScope.dpToPx(1.6f), flags);
                return unit;
            case 22:
                ((DeviceRowItem) obj).getClass();
                return unit;
            case 23:
                ((DeviceRowItem) obj).getClass();
                // Every device row gets the same constant string here, while case 24 returns each
                // row's own id.
                return "device_row";
            case 24:
                DeviceRowItem deviceRowItem = (DeviceRowItem) obj;
                return deviceRowItem.id;
            case 25:
                TrackSnapshot trackSnapshot = (TrackSnapshot) obj;
                return trackSnapshot.id;
            case 26:
                ValuePair pair = (ValuePair) obj;
                String key = (String) pair.first;
                String value = (String) pair.second;
                // Formats a key/value pair: ("a", "1") gives "a=1", and a null value gives just
                // "a".
                return value != null ? key + "=" + value : key;
            case 27:
                ((EmptyItem) obj).getClass();
                return unit;
            case 28:
                PaintScope drawScope2 = (PaintScope) obj;
                float lineWidth = drawScope2.dpToPx(1.8f);
                float halfHeight = SizeUtil.height(drawScope2.getSize()) / 2.0f;
                int flags2 = 480;
                float topLineWidth = lineWidth;
                float midY = halfHeight;
                // Draws six segments in one stroke width and color. They are: a top edge from 0.28
                // of the width to the right end; two edges from the left middle to the top point
                // and to the bottom point at widthFraction 0.28; a bottom edge to the right; and
                // then two diagonals.
                PaintScope.drawLine(drawScope2, CommonUtil.color(4282071872L), Points.of(SizeUtil.width(drawScope2.getSize()) * 0.28f, 0.0f), Points.of(SizeUtil.width(drawScope2.getSize()), 0.0f), topLineWidth, flags2);
                long colorBits = 4282071872L;
                float stroke = lineWidth;
                PaintScope.drawLine(drawScope2, CommonUtil.color(colorBits), Points.of(0.0f, midY), Points.of(SizeUtil.width(drawScope2.getSize()) * 0.28f, 0.0f), stroke, flags2);
                float cornerX = HashUtils.widthFraction(drawScope2, 0.28f);
                float bottomY = SizeUtil.height(drawScope2.getSize());
                PaintScope.drawLine(drawScope2, CommonUtil.color(colorBits), Points.of(0.0f, midY), Points.of(cornerX, bottomY), stroke, flags2);
                float cornerX2 = HashUtils.widthFraction(drawScope2, 0.28f);
                float bottomY2 = SizeUtil.height(drawScope2.getSize());
                PaintScope.drawLine(drawScope2, CommonUtil.color(colorBits), Points.of(cornerX2, bottomY2), Points.of(SizeUtil.width(drawScope2.getSize()), SizeUtil.height(drawScope2.getSize())), stroke, flags2);
                // These two segments swap the 0.58 and 0.76 fractions between their 0.32 and 0.68
                // ends, so the lines cross.
                PaintScope.drawLine(drawScope2, CommonUtil.color(colorBits), ComposerUtils.pointAt(drawScope2, 0.32f, HashUtils.widthFraction(drawScope2, 0.58f)), ComposerUtils.pointAt(drawScope2, 0.68f, HashUtils.widthFraction(drawScope2, 0.76f)), stroke, flags2);
                PaintScope.drawLine(drawScope2, CommonUtil.color(colorBits), ComposerUtils.pointAt(drawScope2, 0.32f, HashUtils.widthFraction(drawScope2, 0.76f)), ComposerUtils.pointAt(drawScope2, 0.68f, HashUtils.widthFraction(drawScope2, 0.58f)), stroke, flags2);
                return unit;
            default:
                ((String) obj).getClass();
                return unit;
        }
    }
}
