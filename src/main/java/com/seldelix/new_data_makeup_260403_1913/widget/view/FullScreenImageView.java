/*
 * Stretches a bitmap to fill the view's current width and height exactly. Each axis is scaled on
 * its own, so the aspect ratio changes whenever the bitmap and view proportions differ. The next
 * onLayout builds the scaled copy and hands it to the base image view. Later layouts leave the
 * displayed image alone until another bitmap is set.
 */
package com.seldelix.new_data_makeup_260403_1913.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint({"AppCompatCustomView", "ViewConstructor"})
public class FullScreenImageView extends AppCompatImageView {

    public final static String TAG = FullScreenImageView.class.getSimpleName();
    private Bitmap mBitmap;
    // True between setImageBitmap and the next layout that scales. It is cleared there, so each
    // bitmap that is set is scaled only once, even when layout runs many times.
    private boolean mLock;

    public FullScreenImageView(Context context) {
        this(context, null);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // Layout runs first, so getWidth and getHeight below already hold the view's final size.
        super.onLayout(changed, left, top, right, bottom);
        //只在setImageBitmap之后缩放一次图片
        if (mBitmap != null) {
            if (mLock) {
                mLock = false;
            } else {
                return;
            }
        } else {
            return;
        }

        //获取imageview的宽
        float imageViewWidth = getWidth();
        //获取imageview的高
        float imageViewHeight = getHeight();
        //获取bitmap的宽
        float bitmapWidth = mBitmap.getWidth();
        //获取bitmap的高
        float bitmapHeight = mBitmap.getHeight();
        //获取imageview宽度和bitmap的宽的缩放比例xScale
        float xScale = imageViewWidth / bitmapWidth;
        //获取imageview高度和bitmap的高的缩放比例yScale
        float yScale = imageViewHeight / bitmapHeight;
        //创建matrix，并填充缩放比例
        Matrix matrix = new Matrix();
        // Example: a 200x100 bitmap in a 400x400 view gives xScale 2 and yScale 4, so the new
        // bitmap is 400x400.
        matrix.postScale(xScale, yScale);
        //使用matrix创建新图片
        Bitmap newBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        //更新Bitmap
        super.setImageBitmap(newBitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // This only stores the bitmap and asks for a layout. It is shown after scaling in the next
        // onLayout, through super.setImageBitmap.
        mBitmap = bitmap;
        mLock = true;
        requestLayout();
    }
}
