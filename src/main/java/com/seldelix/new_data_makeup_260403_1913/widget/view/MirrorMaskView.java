/*
 * Draws a full-view mask with a window cut out, using one even-odd path: the view rectangle plus
 * the chosen inner shape. The setters store the shape or light flag and invalidate, and onDraw
 * rebuilds the path from the current size on every draw, so a size change needs no extra call.
 */
package com.seldelix.new_data_makeup_260403_1913.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Mirror overlay: a clear window of the chosen shape over the preview, the surround dimmed, or
 * white as a fill light when the light is on.
 */
public class MirrorMaskView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * 0 circle, 1 oval, 2 square, 3 rect.
     */
    private int shapeType = 0;
    private boolean lightOn = false;

    public MirrorMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With even-odd fill the area inside both the outer rectangle and the inner shape is left
        // unpainted, which makes the window clear.
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setLightOn(boolean lightOn) {
        this.lightOn = lightOn;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Example: on a 1000x2000 view half is 400 and halfTall is min(520, 900) = 520, so an oval
        // window spans 800 wide by 1040 tall.
        float half = Math.min(w, h) * 0.4f;
        // Oval and rect are upright, 1.3 times as tall as wide, kept inside the view.
        float halfTall = Math.min(half * 1.3f, h * 0.45f);
        // Any shapeType outside 1 and 3 gets square bounds; a value other than 2 or 3 also takes
        // the oval branch, so it draws a circle.
        boolean tall = shapeType == 1 || shapeType == 3;
        rect.set(w / 2 - half, h / 2 - (tall ? halfTall : half), w / 2 + half, h / 2 + (tall ? halfTall : half));

        path.reset();
        // The path is reset and refilled on every draw because the size may change between calls.
        path.addRect(0, 0, w, h, Path.Direction.CW);
        if (shapeType == 2 || shapeType == 3) {
            path.addRect(rect, Path.Direction.CW);
        } else {
            path.addOval(rect, Path.Direction.CW);
        }
        // Translucent black dims the area around the window, while white paints it opaque.
        paint.setColor(lightOn ? Color.WHITE : 0x99000000);
        canvas.drawPath(path, paint);
    }
}
