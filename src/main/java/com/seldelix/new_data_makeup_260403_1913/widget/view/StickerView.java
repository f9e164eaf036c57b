/*
 * Shows one bitmap as a sticker that the user can drag, scale, rotate, flip horizontally or
 * delete. All placement is held in one Matrix that maps bitmap coordinates to view coordinates.
 * onTouchEvent picks a mode on the first touch or a second finger and saves the matrix. Each later
 * move rebuilds the matrix from that saved copy plus the gesture's total change. While focused,
 * onDraw outlines the transformed bitmap and puts delete, flip and scale icons on three corners;
 * touch handling uses the icon rects from that last draw as hit areas. Focus and delete taps are
 * reported to an optional listener.
 */
package com.seldelix.new_data_makeup_260403_1913.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lgzwhjy.wkh.R;

public class StickerView extends View {
    private Bitmap bitmap;

    private Paint borderPaint;
    private Paint bitmapPaint;

    private Bitmap deleteIcon;
    private Bitmap scaleIcon;
    private Bitmap flipIcon;

    /**
     * Bitmap bounds in the bitmap's own coordinates, from (0,0) to its width and height. Only
     * setBitmap sets them. Touch points are mapped back through the inverted matrix before being
     * tested against them.
     */
    private RectF bitmapRect;
    /**
     * Icon hit areas in view coordinates. They are refreshed on each focused draw, so they match
     * where the icons were last drawn.
     */
    private RectF deleteRect;
    private RectF scaleRect;
    private RectF flipRect;

    private Matrix matrix;
    private float startAngle = 0;
    private float startDistance = 0;
    /**
     * Copy of the matrix taken when a gesture starts. Each move restarts from it, so changes are
     * measured from the gesture start and not added up per event.
     */
    private Matrix savedMatrix = new Matrix();
    private int touchMode = 0; // 0: none, 1: move, 2: scale/rotate
    private PointF downPoint = new PointF();
    /**
     * Pivot for scaling and rotation: the sticker's center for a scale-icon drag, or the midpoint
     * of two fingers for a pinch.
     */
    private PointF center = new PointF();

    private boolean flipped = false;
    /**
     * Starts true, so a newly shown sticker has its border and icons.
     */
    private boolean focused = true;

    private StickerOperationListener listener;


    public StickerView(Context context) {
        super(context);
        initView(context);
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Midpoint of the first two pointers. The caller must make sure at least two pointers are
     * down.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    private float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Direction from pointer 1 to pointer 0 in degrees, between -180 and 180. Because the y axis
     * points down, the value grows as the fingers turn clockwise on screen.
     */
    private float pointerAngle(MotionEvent event) {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Direction from the first point to the second in degrees. For example, from (0,0) to (10,10)
     * it gives 45.
     */
    private float angleBetween(float x1, float y1, float x2, float y2) {
        double delta_x = (x2 - x1);
        double delta_y = (y2 - y1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


    /**
     * Returns the four bitmap corners mapped into view coordinates as x,y pairs, in the order
     * top-left, top-right, bottom-right, bottom-left. bitmapRect always starts at 0,0, so its
     * right and bottom are the bitmap width and height.
     */
    private float[] getMappedPoints() {
        float[] pts = new float[8];
        pts[0] = 0;
        pts[1] = 0;
        pts[2] = bitmapRect.right;
        pts[3] = 0;
        pts[4] = bitmapRect.right;
        pts[5] = bitmapRect.bottom;
        pts[6] = 0;
        pts[7] = bitmapRect.bottom;
        matrix.mapPoints(pts);
        return pts;
    }

    private void initView(Context context) {
        matrix = new Matrix();
        bitmapRect = new RectF();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);

        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The three icons are decoded once for each view.
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_yjhz_ic1);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_yjhz_ic2);
        scaleIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_yjhz_ic3);


        deleteRect = new RectF();
        flipRect = new RectF();
        scaleRect = new RectF();
    }

    /**
     * Returns the sticker's own selection flag, not the framework's input focus.
     */
    @Override
    public boolean isFocused() {
        return focused;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a bitmap nothing is drawn, not even the border.
        if (bitmap == null) return;
        canvas.save();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        canvas.restore();
        // An unfocused sticker shows only the image.
        if (!focused) {
            return;
        }
        // The border joins the transformed corners, so it turns and scales with the image.
        float[] lines = getMappedPoints();
        canvas.drawLine(lines[0], lines[1], lines[2], lines[3], borderPaint);
        canvas.drawLine(lines[2], lines[3], lines[4], lines[5], borderPaint);
        canvas.drawLine(lines[4], lines[5], lines[6], lines[7], borderPaint);
        canvas.drawLine(lines[6], lines[7], lines[0], lines[1], borderPaint);

        // Each icon is centered on its corner at the delete icon's size, so all three icons share
        // one size whatever their own sizes are.
        float halfDeleteIconW = deleteIcon.getWidth() / 2f;
        float halfDeleteIconH = deleteIcon.getHeight() / 2f;
        deleteRect.set(lines[0] - halfDeleteIconW, lines[1] - halfDeleteIconH, lines[0] + halfDeleteIconW, lines[1] + halfDeleteIconH);
        canvas.drawBitmap(deleteIcon, null, deleteRect, bitmapPaint);

        // The flip icon sits on the top-right corner and the scale icon on the bottom-right; the
        // bottom-left corner has no icon.
        flipRect.set(lines[2] - halfDeleteIconW, lines[3] - halfDeleteIconH, lines[2] + halfDeleteIconW, lines[3] + halfDeleteIconH);
        canvas.drawBitmap(flipIcon, null, flipRect, bitmapPaint);

        scaleRect.set(lines[4] - halfDeleteIconW, lines[5] - halfDeleteIconH, lines[4] + halfDeleteIconW, lines[5] + halfDeleteIconH);
        canvas.drawBitmap(scaleIcon, null, scaleRect, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first sizing from 0x0 recenters a bitmap that was set before layout, when
        // setBitmap worked from a size of 0. Later resizes keep the user's placement. Example: a
        // 100x60 bitmap in a 300x200 view gets dx 100 and dy 70.
        if (bitmap != null && oldw == 0 && oldh == 0) {
            // 初始化矩阵，使贴图居中
            matrix.reset();
            float dx = (w - bitmap.getWidth()) / 2f;
            float dy = (h - bitmap.getHeight()) / 2f;
            matrix.postTranslate(dx, dy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without a bitmap leaves the event unconsumed, so it goes on to other
        // views.
        if (bitmap == null) return false;
        float x = event.getX();
        float y = event.getY();
        // The mask removes the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // While unfocused, only a touch inside the bitmap counts. It restores focus and
                // starts a drag at once. Touches elsewhere return false.
                if (!focused) {
                    //没有焦点时，点击贴图区域重新获得焦点
                    float[] point = new float[]{x, y};
                    // The touch is mapped back into bitmap coordinates, so the test against the
                    // untransformed rect holds for any rotation, scale or flip.
                    Matrix inverse = new Matrix();
                    matrix.invert(inverse);
                    inverse.mapPoints(point);
                    if (bitmapRect.contains(point[0], point[1])) {
                        focused = true;
                        if (listener != null) {
                            listener.onFocus(this);
                        }
                        invalidate();
                        touchMode = 1;
                        downPoint.set(x, y);
                        savedMatrix.set(matrix);
                        return true;
                    }
                    return false;
                }
                // 检查是否点击了删除按钮
                if (deleteRect.contains(x, y)) {
                    if (listener != null) {
                        listener.onDelete(this);
                    }
                    return true;
                }
                // 检查是否点击了翻转按钮
                if (flipRect.contains(x, y)) {
                    flipped = !flipped;
                    // preScale mirrors in bitmap coordinates around the bitmap's center. The image
                    // flips about its own vertical axis and stays in place on screen, even when
                    // rotated.
                    matrix.preScale(-1, 1, bitmapRect.centerX(), bitmapRect.centerY());
                    invalidate();
                    return true;
                }
                // 检查是否点击了缩放按钮
                if (scaleRect.contains(x, y)) {
                    touchMode = 2;
                    downPoint.set(x, y);
                    // The center is the midpoint of the mapped top-left and bottom-right corners,
                    // which is the image center on screen. The distance and angle from it to the
                    // finger are the starting values that moves are compared with.
                    center.set(getMappedPoints()[0] / 2 + getMappedPoints()[4] / 2, getMappedPoints()[1] / 2 + getMappedPoints()[5] / 2);
                    startDistance = distance(center.x, center.y, x, y);
                    startAngle = angleBetween(center.x, center.y, x, y);
                    savedMatrix.set(matrix);
                    return true;
                }
                // 检查是否点击了贴图区域
                float[] point = new float[]{x, y};
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                inverse.mapPoints(point);
                // A touch on the image while focused starts a drag and reports onFocus again.
                if (bitmapRect.contains(point[0], point[1])) {
                    touchMode = 1;
                    downPoint.set(x, y);
                    savedMatrix.set(matrix);
                    if (listener != null) {
                        listener.onFocus(this);
                    }
                    return true;
                }
                //点击了其他区域
                focused = false;
                invalidate();
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. After a pinch, the remaining finger does
                // nothing until a new first touch.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to pinch only while focused and with exactly two
                // pointers down. It replaces a drag the first finger had started.
                if (focused && event.getPointerCount() == 2) {
                    touchMode = 2; // 双指操作
                    startDistance = pointerDistance(event);
                    startAngle = pointerAngle(event);
                    midPoint(center, event);
                    savedMatrix.set(matrix);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) { // 移动
                    // The shift is the total offset from the down point. For example, down at
                    // (100,100) and now at (130,90) shifts by (30,-10), however many move events
                    // came in between.
                    matrix.set(savedMatrix);
                    float dx = x - downPoint.x;
                    float dy = y - downPoint.y;
                    matrix.postTranslate(dx, dy);
                    invalidate();
                } else if (touchMode == 2) { // 缩放/旋转
                    matrix.set(savedMatrix);
                    float newDistance = 0;
                    float newAngle = 0;

                    // One pointer means a scale-icon drag measured from the stored center. Two
                    // pointers mean a pinch.
                    if (event.getPointerCount() == 1) {
                        newDistance = distance(center.x, center.y, x, y);
                        newAngle = angleBetween(center.x, center.y, x, y);
                    } else if (event.getPointerCount() == 2) {
                        newDistance = pointerDistance(event);
                        newAngle = pointerAngle(event);
                    }
                    // The scale is the current distance divided by the starting distance: a finger
                    // now 150 px from the center that started at 100 px gives 1.5. A zero distance
                    // skips scaling, so there is no division by zero.
                    if (startDistance > 0 && newDistance > 0) {
                        float scale = newDistance / startDistance;
                        matrix.postScale(scale, scale, center.x, center.y);
                    }
                    // The rotation is the angle change since the gesture started, around the same
                    // center. Turning a finger 30 degrees clockwise around it rotates the sticker
                    // 30 degrees clockwise.
                    float angle = newAngle - startAngle;
                    matrix.postRotate(angle, center.x, center.y);
                    invalidate();
                }
                break;
        }
        // Other actions during a gesture are consumed.
        return true;
    }

    /**
     * 设置贴图bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // The bitmap must not be null. It is centered using the view's current size, which is 0
        // before layout; onSizeChanged then centers it again.
        this.bitmap = bitmap;
        // Clears any earlier move, scale, rotation or flip.
        matrix.reset();
        int bmpWidth = this.bitmap.getWidth();
        int bmpHeight = this.bitmap.getHeight();
        float dx = (getWidth() - bmpWidth) / 2f;
        float dy = (getHeight() - bmpHeight) / 2f;
        matrix.postTranslate(dx, dy);
        bitmapRect.set(0, 0, bmpWidth, bmpHeight);
        invalidate();
    }

    /**
     * 设置是否有焦点
     */
    public void setFocus(boolean focused) {
        // Changes only drawing and which touches are accepted; the listener is not called.
        this.focused = focused;
        invalidate();
    }

    /**
     * 设置贴图操作监听器
     */
    public void setOnStickerOperationListener(StickerOperationListener stickerOperationListener) {
        this.listener = stickerOperationListener;
    }


    /**
     * 贴图操作监听器接口
     */
    public interface StickerOperationListener {
        /**
         * Called when a touch lands on the image, whether or not the sticker was already focused.
         */
        void onFocus(StickerView stickerImageView);

        /**
         * Called when the delete icon is tapped. The view keeps its bitmap and stays in place, so
         * removing it is up to the listener.
         */
        void onDelete(StickerView stickerImageView);
    }
}
