/*
 * Draws shapes, paths and images onto the canvas held in drawParams, which starts as a NoOpCanvas
 * with the default density, left-to-right layout and zero size. Two paints, one for fills and one
 * for strokes, are created lazily and reused by every call. Before each draw, preparePaint,
 * prepareBrushPaint or drawLine rewrites only the properties that differ from the requested ones,
 * which keeps native setter calls down. Because the paints are shared, each draw must reset every
 * property an earlier draw may have changed, such as the shader, color filter and blend mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements DrawScope {
    public PaintWrapper fillPaint;
    public PaintWrapper strokePaint;
    public final DrawState drawParams;
    public final DrawContextImpl drawContext;

    public CanvasDrawScope() {
        ScreenDensity density = BrushBase.DEFAULT_DENSITY;
        NoOpCanvas canvas = new NoOpCanvas();
        DrawState state = new DrawState();
        state.density = density;
        state.layoutDirection = LayoutDirection.Ltr;
        state.canvas = canvas;
        state.size = 0L;
        this.drawParams = state;
        this.drawContext = new DrawContextImpl(this);
    }

    /**
     * Configures the fill or stroke paint for a solid color. On an Android Paint a shader takes
     * precedence over the color, so any shader left by an earlier brush draw is cleared, as is any
     * color filter. Filter quality is set to 1 whenever bitmap filtering is off and left alone
     * when it is already on.
     */
    public static PaintWrapper preparePaint(CanvasDrawScope scope, long color, DrawStyle style, int blendMode) {
        PaintWrapper paint = scope.selectPaint(style);
        Paint nativePaint = (Paint) paint.nativePaint;
        if (!ColorValue.sameColor(CoroutineContextKt.argbToColor(nativePaint.getColor()), color)) {
            paint.setColor(color);
        }
        if (((Shader) paint.shader) != null) {
            paint.setShader(null);
        }
        if (!ObjectsUtil.areEqual((ColorFilterValue) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (nativePaint.isFilterBitmap()) {
            return paint;
        }
        paint.setFilterQuality(1);
        return paint;
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap) {
        DrawCanvas canvas = this.drawParams.canvas;
        PaintWrapper paint = this.strokePaint;
        if (paint == null) {
            paint = ListsKt.createPaint();
            paint.setStyle(1);
            this.strokePaint = paint;
        }
        Paint nativePaint = (Paint) paint.nativePaint;
        if (!ColorValue.sameColor(CoroutineContextKt.argbToColor(nativePaint.getColor()), color)) {
            paint.setColor(color);
        }
        if (((Shader) paint.shader) != null) {
            paint.setShader(null);
        }
        if (!ObjectsUtil.areEqual((ColorFilterValue) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != 3) {
            paint.setBlendMode(3);
        }
        if (nativePaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (nativePaint.getStrokeMiter() != 4.0f) {
            nativePaint.setStrokeMiter(4.0f);
        }
        if (paint.getStrokeCap() != cap) {
            paint.setStrokeCap(cap);
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!nativePaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    @Override
    public final void drawPath(PathShape path, long color, DrawStyle style) {
        drawParams.canvas.drawPath(path, preparePaint(this, color, style, 3));
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        DrawCanvas canvas = drawParams.canvas;
        // The bounds are topLeft plus size: topLeft (10, 20) with size 30 by 40 gives left 10, top
        // 20, right 40, bottom 60.
        float left = PointValue.x(topLeft);
        float top = PointValue.y(topLeft);
        float right = SizeUtil.width(size) + PointValue.x(topLeft);
        float bottom = SizeUtil.height(size) + PointValue.y(topLeft);
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, preparePaint(this, color, style, 3));
    }

    @Override
    public final float getFontScale() {
        return drawParams.density.getFontScale();
    }

    @Override
    public final void drawCircle(float radius, long color, long center) {
        // Circles, like round rects, are always drawn with the fill paint; no stroke style can be
        // passed.
        FillStyle fill = FillStyle.INSTANCE;
        drawParams.canvas.drawCircle(radius, center, preparePaint(this, color, fill, 3));
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius) {
        FillStyle fill = FillStyle.INSTANCE;
        DrawCanvas canvas = drawParams.canvas;
        float left = PointValue.x(topLeft);
        float top = PointValue.y(topLeft);
        float right = SizeUtil.width(size) + PointValue.x(topLeft);
        float bottom = SizeUtil.height(size) + PointValue.y(topLeft);
        canvas.drawRoundRect(left, top, right, bottom, CornerRadiusValue.radiusX(cornerRadius), CornerRadiusValue.radiusY(cornerRadius), preparePaint(this, color, fill, 3));
    }

    @Override
    public final float getDensity() {
        return drawParams.density.getDensity();
    }

    /**
     * With a brush, the brush writes its own paint settings using the given alpha and the current
     * draw size. Without one, the shader is cleared and the paint is reset to black with the
     * requested alpha. Color filter, blend mode and filter quality are then applied in both cases.
     */
    public final PaintWrapper prepareBrushPaint(BrushBase brush, DrawStyle style, float alpha, ColorFilterValue colorFilter, int blendMode, int filterQuality) {
        PaintWrapper paint = selectPaint(style);
        Paint nativePaint = (Paint) paint.nativePaint;
        if (brush != null) {
            brush.applyTo(alpha, getSize(), paint);
        } else {
            if (((Shader) paint.shader) != null) {
                paint.setShader(null);
            }
            long current = CoroutineContextKt.argbToColor(nativePaint.getColor());
            long black = ColorValue.BLACK;
            if (!ColorValue.sameColor(current, black)) {
                paint.setColor(black);
            }
            // Alpha is compared as a fraction: a stored alpha of 255 gives 1.0, which equals an
            // alpha argument of 1.0, so nothing is set.
            if (nativePaint.getAlpha() / 255.0f != alpha) {
                paint.setAlpha(alpha);
            }
        }
        if (!ObjectsUtil.areEqual((ColorFilterValue) paint.colorFilter, colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        // isFilterBitmap is read as 0 or 1 and compared with filterQuality, so any filterQuality
        // other than 0 or 1 never matches and is set on every call.
        if ((nativePaint.isFilterBitmap() ? 1 : 0) == filterQuality) {
            return paint;
        }
        paint.setFilterQuality(filterQuality);
        return paint;
    }

    /**
     * Draws at full alpha with no brush, blend mode 3 and filter quality 1; only the color filter
     * comes from the caller.
     */
    public final void drawImage(BitmapImage image, ColorFilterValue colorFilter) {
        FillStyle fill = FillStyle.INSTANCE;
        drawParams.canvas.drawImage(image, prepareBrushPaint(null, fill, 1.0f, colorFilter, 3, 1));
    }

    /**
     * Returns the fill paint for FillStyle.INSTANCE, created with style 0 on first use. For a
     * StrokeStyle it returns the stroke paint, created with style 1 and then synced to the style's
     * width, cap, miter and join. Any other DrawStyle is passed to Failures.noWhenBranchMatched.
     */
    public final PaintWrapper selectPaint(DrawStyle style) {
        if (ObjectsUtil.areEqual(style, FillStyle.INSTANCE)) {
            PaintWrapper paint = this.fillPaint;
            if (paint == null) {
                paint = ListsKt.createPaint();
                paint.setStyle(0);
                this.fillPaint = paint;
            }
            return paint;
        }
        if (style instanceof StrokeStyle) {
            PaintWrapper paint = this.strokePaint;
            if (paint == null) {
                paint = ListsKt.createPaint();
                paint.setStyle(1);
                this.strokePaint = paint;
            }
            Paint nativePaint = (Paint) paint.nativePaint;
            float strokeWidth = nativePaint.getStrokeWidth();
            StrokeStyle stroke = (StrokeStyle) style;
            float width = stroke.width;
            if (strokeWidth != width) {
                paint.setStrokeWidth(width);
            }
            int cap = stroke.cap;
            if (paint.getStrokeCap() != cap) {
                paint.setStrokeCap(cap);
            }
            float miter = stroke.miter;
            if (nativePaint.getStrokeMiter() != miter) {
                nativePaint.setStrokeMiter(miter);
            }
            int join = stroke.join;
            if (paint.getStrokeJoin() == join) {
                return paint;
            }
            paint.setStrokeJoin(join);
            return paint;
        }
        Failures.noWhenBranchMatched();
        return null;
    }

    @Override
    public final DrawContextImpl getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    /**
     * Unlike the other solid shapes here, drawRect takes its blend mode from the caller.
     */
    @Override
    public final void drawRect(long color, long topLeft, long size, int blendMode) {
        FillStyle fill = FillStyle.INSTANCE;
        DrawCanvas canvas = this.drawParams.canvas;
        float left = PointValue.x(topLeft);
        float top = PointValue.y(topLeft);
        float right = SizeUtil.width(size) + PointValue.x(topLeft);
        float bottom = SizeUtil.height(size) + PointValue.y(topLeft);
        canvas.drawRect(left, top, right, bottom, preparePaint(this, color, fill, blendMode));
    }

    @Override
    public final void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterValue colorFilter, int filterQuality) {
        FillStyle fill = FillStyle.INSTANCE;
        this.drawParams.canvas.drawImageRect(image, srcOffset, srcSize, dstSize, prepareBrushPaint(null, fill, alpha, colorFilter, 3, filterQuality));
    }

    /**
     * Brush paths use no color filter and filter quality 1; the brush, alpha, style and blend mode
     * come from the caller.
     */
    @Override
    public final void drawBrushPath(PathShape path, BrushBase brush, float alpha, DrawStyle style, int blendMode) {
        this.drawParams.canvas.drawPath(path, prepareBrushPaint(brush, style, alpha, null, blendMode, 1));
    }
}
