// Stands in for the image-edit library's PhotoProcessing (com.xinlan.imageeditlibrary, not served): the
// filters of R.array.filters, done per pixel.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {
    /**
     * Colour matrices by filter index, in the order of R.array.filters, rows r, g, b as
     * {r, g, b, offset}; alpha is kept. Index 0 (原图) has none.
     */
    private static final float[][] FILTERS = {
            null,
            saturation(0f, 1f, 0f),                                        // 1 黑白
            {0.393f, 0.769f, 0.189f, 0f, 0.349f, 0.686f, 0.168f, 0f, 0.272f, 0.534f, 0.131f, 0f}, // 2 复古
            {1.1f, 0f, 0f, 15f, 0f, 1.05f, 0f, 5f, 0f, 0f, 0.85f, 0f},     // 3 暖色
            {0.85f, 0f, 0f, 0f, 0f, 1f, 0f, 5f, 0f, 0f, 1.15f, 15f},      // 4 冷色
            {-1f, 0f, 0f, 255f, 0f, -1f, 0f, 255f, 0f, 0f, -1f, 255f},    // 5 反相
            saturation(1f, 1f, 40f),                                       // 6 亮化
            saturation(1f, 1.4f, -51f),                                    // 7 对比
    };

    /** Returns a new bitmap: src with filter index applied; index 0 or one beyond the set gives a plain copy. */
    public static Bitmap filterPhoto(Bitmap src, int index) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        if (index > 0 && index < FILTERS.length) {
            float[] m = FILTERS[index];
            for (int i = 0; i < px.length; i++) {
                int r = Color.red(px[i]), g = Color.green(px[i]), b = Color.blue(px[i]);
                px[i] = Color.argb(Color.alpha(px[i]),
                        clamp(m[0] * r + m[1] * g + m[2] * b + m[3]),
                        clamp(m[4] * r + m[5] * g + m[6] * b + m[7]),
                        clamp(m[8] * r + m[9] * g + m[10] * b + m[11]));
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Saturation s (0 = grey), then scale k around black plus offset o. */
    private static float[] saturation(float s, float k, float o) {
        float r = 0.213f * (1 - s), g = 0.715f * (1 - s), b = 0.072f * (1 - s);
        return new float[]{k * (r + s), k * g, k * b, o, k * r, k * (g + s), k * b, o, k * r, k * g, k * (b + s), o};
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
