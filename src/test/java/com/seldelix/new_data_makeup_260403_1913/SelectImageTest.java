/*
 * Tests the image picker against photos installed through MediaImages. open starts the picker with
 * a max_select_count and waits until the three photos are laid out. The assertions rely on grid
 * position i showing photos[i]. title reads the header after a looper pass, and confirming returns
 * the picked paths as image_path and pathList.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select.SelectImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Picking images from the media store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectImageTest {

    @Test
    public void listsTheMediaStoreImagesAndReturnsTheOneSelected() throws Exception {
        String[] photos = MediaImages.install("a.jpg", "b.jpg", "c.jpg");
        Activity select = open(1);
        RecyclerView grid = select.findViewById(R.id.data_rec);
        assertEquals("选择图片", title(select));
        click(select, R.id.tv_title_right);
        // Confirming with nothing picked shows a toast and leaves the picker open.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick(); // single mode: replaces the first pick
        click(select, R.id.tv_title_right);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        // With a limit of 1, both extras carry only the last pick.
        assertEquals(photos[2], result.getStringExtra("image_path"));
        assertEquals(Arrays.asList(photos[2]), result.getStringArrayListExtra("pathList"));
    }

    /** Rule: up to max_select_count, counted in the title, in the order picked; the first is image_path. */
    @Test
    public void multiSelectionStopsAtTheLimitAndKeepsThePickOrder() throws Exception {
        String[] photos = MediaImages.install("a.jpg", "b.jpg", "c.jpg");
        Activity select = open(2);
        RecyclerView grid = select.findViewById(R.id.data_rec);
        // With a limit of 2 the title carries a picked/limit count, unlike the bare title in the
        // limit-1 test.
        assertEquals("选择图片(0/2)", title(select));
        grid.getChildAt(1).performClick();
        grid.getChildAt(0).performClick();
        assertEquals("选择图片(2/2)", title(select));
        grid.getChildAt(2).performClick();
        // A pick past the limit is refused with a toast, and the count stays at 2/2.
        assertEquals("最多只能选择 2 张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("选择图片(2/2)", title(select));
        grid.getChildAt(1).performClick(); // unpick
        grid.getChildAt(2).performClick();
        // Unpicking position 1 frees a place, so position 2 is accepted; the picks are now 0, then
        // 2.
        assertEquals("选择图片(2/2)", title(select));
        click(select, R.id.tv_title_right);
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(photos[0], result.getStringExtra("image_path"));
        // Trace: picks 1 and 0; 2 refused; 1 removed; 2 added. So pathList is photos[0],
        // photos[2], and image_path is its first entry.
        assertEquals(Arrays.asList(photos[0], photos[2]), result.getStringArrayListExtra("pathList"));
        assertTrue(select.isFinishing());
    }

    private static Activity open(int max) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class);
        intent.putExtra("max_select_count", max);
        Activity select = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().visible().get();
        RecyclerView grid = select.findViewById(R.id.data_rec);
        // Three children means every installed photo is bound; clicking by child index before that
        // could miss rows.
        TestSupport.waitFor(() -> grid.getChildCount() == 3);
        return select;
    }

    private static String title(Activity select) {
        shadowOf(Looper.getMainLooper()).idle(); // data binding applies the title on the next frame
        return TestSupport.visibleTexts(select.findViewById(R.id.include)).get(0);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
