/*
 * Opens FaceAnalysisActivity with a generated photo path under "image_path" and waits until the
 * photo is shown as a BitmapDrawable. It then checks the six result fields: score and age parsed
 * as integers within inclusive ranges, and face shape, gender, race and glasses each drawn from a
 * fixed set. Native graphics mode lets the photo decode into real pixels.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.FaceAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Face analysis of the forwarded photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAnalysisTest {

    @Test
    public void showsThePhotoAndSixValuesInTheirRanges() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceAnalysisActivity.class);
        intent.putExtra("image_path", MediaImages.photo("face.jpg", 120));
        Activity analysis = Robolectric.buildActivity(FaceAnalysisActivity.class, intent).setup().visible().get();
        ImageView photo = analysis.findViewById(R.id.iv_main_image);
        // The results are read only after the photo is shown.
        TestSupport.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        // Integer.parseInt throws on anything but a plain integer, which fails the test.
        int score = Integer.parseInt(text(analysis, R.id.tv_score));
        int age = Integer.parseInt(text(analysis, R.id.tv_age));
        // Inclusive bounds, e.g. 80 and 100 both pass.
        assertTrue(score >= 80 && score <= 100);
        assertTrue(age >= 20 && age <= 40);
        assertTrue(Arrays.asList("圆形", "椭圆形", "瓜子脸", "方形脸", "心形脸", "长形脸", "菱形脸", "倒三角形", "国字脸", "鹅蛋脸")
                .contains(text(analysis, R.id.tv_face_shape)));
        assertTrue(Arrays.asList("男性", "女性").contains(text(analysis, R.id.tv_gender)));
        assertTrue(Arrays.asList("黄种人", "白种人", "黑种人", "棕色人种").contains(text(analysis, R.id.tv_race)));
        assertTrue(Arrays.asList("无眼镜", "戴眼镜", "墨镜").contains(text(analysis, R.id.tv_glasses)));
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
