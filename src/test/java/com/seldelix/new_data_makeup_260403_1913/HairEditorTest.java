/*
 * Opens ChangeHairActivity on a generated photo, passing the path both as "image_path" and as a
 * one-item "pathList". It then drives the editor: hair stickers from the woman and man lists into
 * the sticker container, filter previews named by R.array.filters, horizontal flip, undo, redo,
 * reset and save. The shown image is always the bitmap of iv_main_image. Undo and redo are checked
 * by Bitmap identity with assertSame, and filters by pixels against PhotoProcessing.filterPhoto.
 * Work that finishes after a click is awaited through TestSupport.waitFor.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.FilterAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.StickerListAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.ChangeHairActivity;
import com.seldelix.new_data_makeup_260403_1913.widget.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The hair editor on a real photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairEditorTest {

    @Test
    public void triesOnHairAndAFilterThenSavesTheCanvasToTheGallery() throws Exception {
        Activity editor = open();
        ImageView main = editor.findViewById(R.id.iv_main_image);
        Bitmap photo = shown(main);

        click(editor, R.id.ll_tab_hair);
        RecyclerView hairs = editor.findViewById(R.id.rv_hair);
        TestSupport.waitFor(() -> hairs.getChildCount() == 3);
        assertEquals(Arrays.asList("发型1", "发型2", "发型3"), TestSupport.visibleTexts(hairs));
        // The woman list is loaded first by default.
        assertTrue(((StickerListAdapter) hairs.getAdapter()).getItem(0).getAssetPath().startsWith("woman_hair/"));
        click(editor, R.id.tv_tab_man);
        // Switching tabs replaces the adapter's items; the test waits until the first item's path
        // points into man_hair.
        TestSupport.waitFor(() -> ((StickerListAdapter) hairs.getAdapter()).getItem(0).getAssetPath().startsWith("man_hair/"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        hairs.getChildAt(1).performClick();
        FrameLayout stickers = editor.findViewById(R.id.fl_sticker_container);
        // Choosing a hair adds a StickerView as the container's first child.
        assertTrue(stickers.getChildAt(0) instanceof StickerView);
        click(editor, R.id.iv_hair_confirm);

        click(editor, R.id.ll_tab_filter);
        RecyclerView strip = editor.findViewById(R.id.rv);
        FilterAdapter previews = (FilterAdapter) strip.getAdapter();
        String[] names = editor.getResources().getStringArray(R.array.filters);
        // Each preview's name must match the resource array at the same index. No two preview
        // bitmaps may be pixel-equal, checked pairwise over j < i.
        TestSupport.waitFor(() -> previews.getItemCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], previews.getFilters(i));
            for (int j = 0; j < i; j++) {
                assertFalse(names[i] + " = " + names[j], previews.getItem(i).sameAs(previews.getItem(j)));
            }
        }
        TestSupport.waitFor(() -> strip.getChildCount() > 1);
        strip.getChildAt(1).performClick(); // 黑白
        TestSupport.waitFor(() -> shown(main) != photo);
        int pixel = shown(main).getPixel(10, 10);
        // Equal red, green and blue at (10, 10) shows the greyscale filter was applied.
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        Bitmap grey = shown(main);
        click(editor, R.id.iv_flip_h);
        // A horizontal flip moves the last column of row 5 to column 0.
        assertEquals(grey.getPixel(grey.getWidth() - 1, 5), shown(main).getPixel(0, 5));

        click(editor, R.id.iv_save);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result extra "image" names the saved file, which must not be empty.
        assertTrue(new File(shadowOf(editor).getResultIntent().getStringExtra("image")).length() > 0);
    }

    /** Rule: undo takes back the latest edit first, redo puts them back in order; empty stacks toast. */
    @Test
    public void undoAndRedoWalkTheEditsInOrder() throws Exception {
        Activity editor = open();
        ImageView main = editor.findViewById(R.id.iv_main_image);
        FrameLayout stickers = editor.findViewById(R.id.fl_sticker_container);
        Bitmap photo = shown(main);
        click(editor, R.id.iv_undo);
        // A fresh editor has nothing to undo.
        assertEquals("没有可撤销的操作", ShadowToast.getTextOfLatestToast());

        click(editor, R.id.ll_tab_hair);
        RecyclerView hairs = editor.findViewById(R.id.rv_hair);
        TestSupport.waitFor(() -> hairs.getChildCount() == 3);
        hairs.getChildAt(0).performClick();
        click(editor, R.id.iv_hair_confirm);
        RecyclerView strip = editor.findViewById(R.id.rv);
        // Waits for the filter previews to load before the filter tab is opened.
        TestSupport.waitFor(() -> strip.getAdapter().getItemCount() > 0);
        click(editor, R.id.ll_tab_filter);
        TestSupport.waitFor(() -> strip.getChildCount() > 2);
        // Three edits in order: sticker, filter 2, flip.
        strip.getChildAt(2).performClick();
        TestSupport.waitFor(() -> shown(main) != photo);
        Bitmap filtered = shown(main);
        click(editor, R.id.iv_flip_h);
        Bitmap flipped = shown(main);

        click(editor, R.id.iv_undo);
        // Undo restores the exact earlier Bitmap objects, not re-rendered copies: first the
        // filtered image, then the original photo.
        assertSame(filtered, shown(main));
        click(editor, R.id.iv_undo);
        assertSame(photo, shown(main));
        assertEquals(1, stickers.getChildCount());
        click(editor, R.id.iv_undo);
        // The third undo removes the sticker.
        assertEquals(0, stickers.getChildCount());
        // Clears the recorded toasts, so the count of 0 below proves the three redos showed none.
        ShadowToast.reset();
        click(editor, R.id.iv_redo);
        assertEquals(1, stickers.getChildCount());
        click(editor, R.id.iv_redo);
        assertSame(filtered, shown(main));
        click(editor, R.id.iv_redo);
        assertSame(flipped, shown(main));
        assertEquals(0, ShadowToast.shownToastCount());
        click(editor, R.id.iv_redo);
        // A fourth redo finds the stack empty.
        assertEquals("没有可重做的操作", ShadowToast.getTextOfLatestToast());

        click(editor, R.id.iv_reset);
        assertSame(photo, shown(main));
        // Reset restores the original bitmap and removes every sticker.
        assertEquals(0, stickers.getChildCount());
        click(editor, R.id.iv_undo);
        // Reset also empties the undo stack.
        assertEquals("没有可撤销的操作", ShadowToast.getTextOfLatestToast());
    }

    /** Rule: undo and redo of a flip set whether a later filter mirrors the photo again. */
    @Test
    public void aFilterAfterUndoingOrRedoingAFlipFollowsThePhotoAsShown() throws Exception {
        Activity editor = open();
        ImageView main = editor.findViewById(R.id.iv_main_image);
        Bitmap photo = shown(main);
        // The expected grey image is computed from an immutable copy, so the photo shown in the
        // editor is left untouched.
        Bitmap grey = PhotoProcessing.filterPhoto(photo.copy(Bitmap.Config.ARGB_8888, false), 1);
        click(editor, R.id.ll_tab_filter);
        RecyclerView strip = editor.findViewById(R.id.rv);
        TestSupport.waitFor(() -> strip.getChildCount() > 1);

        click(editor, R.id.iv_flip_h);
        click(editor, R.id.iv_undo);
        strip.getChildAt(1).performClick(); // 黑白
        TestSupport.waitFor(() -> shown(main) != photo);
        // After a flip and its undo, the filter result matches the unflipped grey image, so the
        // undone flip is not replayed.
        assertTrue(grey.sameAs(shown(main)));

        Bitmap unflipped = shown(main);
        click(editor, R.id.iv_flip_h);
        click(editor, R.id.iv_undo);
        // Flip, undo, redo leaves the photo mirrored.
        click(editor, R.id.iv_redo);
        Bitmap flipped = shown(main);
        strip.getChildAt(1).performClick();
        // Waits for a new bitmap distinct from both the mirrored and the unmirrored images.
        TestSupport.waitFor(() -> shown(main) != flipped && shown(main) != unflipped);
        // The redone flip is kept: the filter output is the grey image mirrored.
        assertEquals(grey.getPixel(grey.getWidth() - 1, 5), shown(main).getPixel(0, 5));
    }

    /** Rule: the preview at position i is filter i of R.array.filters, and choosing it applies filter i. */
    @Test
    public void theChosenPreviewAppliesTheFilterOfItsIndex() throws Exception {
        Activity editor = open();
        ImageView main = editor.findViewById(R.id.iv_main_image);
        Bitmap photo = shown(main);
        click(editor, R.id.ll_tab_filter);
        RecyclerView strip = editor.findViewById(R.id.rv);
        TestSupport.waitFor(() -> strip.getChildCount() > 3);
        strip.getChildAt(3).performClick();
        TestSupport.waitFor(() -> shown(main) != photo);
        // The preview at position 3 is selected, and the output equals filterPhoto with index 3,
        // pixel for pixel.
        assertEquals(3, ((FilterAdapter) strip.getAdapter()).getSelectedIndex());
        Bitmap expected = PhotoProcessing.filterPhoto(photo.copy(Bitmap.Config.ARGB_8888, false), 3);
        assertTrue(expected.sameAs(shown(main)));
    }

    @Test
    public void withoutAPhotoPathTheEditorSaysSoAndCloses() {
        // Built without extras, the editor has no photo path.
        Activity editor = Robolectric.buildActivity(ChangeHairActivity.class).setup().get();
        assertEquals("照片路径异常", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    /** The editor as the camera forwards a photo to it. */
    private static Activity open() throws Exception {
        String path = MediaImages.photo("photo.jpg", 200);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeHairActivity.class);
        intent.putExtra("image_path", path);
        intent.putStringArrayListExtra("pathList", new ArrayList<>(Arrays.asList(path)));
        // visible() gives the image view a size before the photo is loaded into it.
        Activity editor = Robolectric.buildActivity(ChangeHairActivity.class, intent).setup().visible().get();
        ImageView main = editor.findViewById(R.id.iv_main_image);
        TestSupport.waitFor(() -> main.getDrawable() != null);
        assertNotNull(shown(main));
        return editor;
    }

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
