/*
 * Static one-call wrappers over Android RenderNode, Canvas, TextPaint and Window methods, each
 * fixing some arguments so callers pass only what varies. They hold no state and can be called in
 * any order, and each one acts only on the node, canvas, paint or window passed in.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public abstract class GraphicsHelper {

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void disableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void resetRotationX(RenderNode node) {
        node.setRotationX(0.0f);
    }

    /**
     * Treats the text from index 0 to contextEnd as left-to-right context. Cursor option 0
     * (Paint.CURSOR_AFTER) returns the next valid cursor position after offset.
     */
    public static int nextTextRunCursor(TextPaint textPaint, CharSequence charSequence,
            int contextEnd, int offset) {
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0);
    }

    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void clearCanvas(Canvas canvas) {
        // Color 0 with BlendMode.CLEAR sets every pixel to transparent, whatever the color
        // argument.
        canvas.drawColor(0, BlendMode.CLEAR);
    }

    public static void setScaleYValue(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    /**
     * The node is anchored at 0,0, so width and height become its right and bottom edges.
     */
    public static void setPositionBounds(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Same search as nextTextRunCursor, but with option 2 (Paint.CURSOR_BEFORE), so it returns the
     * valid cursor position before offset.
     */
    public static int previousTextRunCursor(TextPaint textPaint, CharSequence charSequence,
            int contextEnd, int offset) {
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2);
    }

    public static void resetTranslationY(RenderNode renderNode) {
        renderNode.setTranslationY(0.0f);
    }

    public static void setAlphaValue(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setScaleXValue(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        // A null paint means the layer is composited with no extra paint applied.
        renderNode.setUseCompositingLayer(true, null);
    }

}
