/*
 * Draws a filled, anti-aliased circle centered in the view. Its color and radius come from layout
 * attributes when the view is built. setColor stores a new color and invalidates the view, so the
 * next draw repaints the circle in that color.
 */
package com.seldelix.new_data_makeup_260403_1913.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lgzwhjy.wkh.R;

public class CicleView extends View {
    private int color = Color.WHITE;
    /**
     * Radius in pixels, used as the default when the layout gives no radius attribute.
     */
    private int radius = 10;
    private Paint paint;

    public CicleView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public CicleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public CicleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化attr属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Below API 18 the view is switched to software drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        // Indices 0 and 1 follow the attribute order in the Cicle_View styleable. The current
        // field values are the defaults when an attribute is absent.
        color = typedArray.getColor(0, color);
        // getDimensionPixelOffset converts the dimension to whole pixels and drops any fraction.
        radius = typedArray.getDimensionPixelOffset(1, radius);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);

        // The center uses integer division, so a 25x25 view draws around (12, 12). The radius is
        // not limited to the view size.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    /**
     * 更改画笔的颜色
     *
     * @param color 决定了画笔的颜色
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
