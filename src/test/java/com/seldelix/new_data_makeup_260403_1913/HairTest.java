/*
 * Drives the app's hair tab and its hair show screen under Robolectric, against the local server
 * that TestSupport starts, so each test calls startServer before anything is launched. hairTab
 * launches the app, waits for the first-run download and switches to the hair tab; page and kinds
 * then read each page's list as a string made of the first character of each item's kind. The save
 * tests walk a chain of steps: a storage prompt, the permission request, then a confirm dialog.
 * dialog and press check and answer each step, and saved measures the result by counting the files
 * in the gallery folder.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.HairEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.HairAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.HairShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The hair tab's lists, and hair show with its save to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class HairTest {

    /** How many images the gallery's dearxy folder holds. */
    private static int saved() {
        // list() returns null while the folder does not exist yet, which counts as zero. Tests
        // compare the count before a save with the count after, so files already in the folder do
        // not matter.
        String[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/dearxy").list();
        return files == null ? 0 : files.length;
    }

    /** The hair tab after the first-run download; its four pages are created together. */
    private static Fragment hairTab() throws Exception {
        TestSupport.startServer();
        Activity main = AppStart.launch();
        // Waiting for this flag keeps the lists from being read before the first-run download has
        // finished.
        TestSupport.waitFor(() -> SPUtils.getInstance().getBoolean("initData"));
        main.findViewById(R.id.tv_tab_two).performClick();
        // A condition that is always true returns at once but still drains the main looper, so the
        // work posted by the tab switch runs before the fragment is looked up.
        TestSupport.waitFor(() -> true);
        return ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab1");
    }

    private static RecyclerView page(Fragment tab, int index) {
        // The index must match the tab order, and the page's view must already exist, or getView
        // returns null.
        return tab.getChildFragmentManager().getFragments().get(index).getView().findViewById(R.id.wall_rec);
    }

    private static String kinds(RecyclerView list) {
        StringBuilder kinds = new StringBuilder();
        HairAdapter adapter = (HairAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // One character per item, in adapter order. For example, five women's items give a
            // five-character string.
            kinds.append(adapter.getItem(i).getKind().charAt(0));
        }
        return kinds.toString();
    }

    private static AlertDialog dialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is still showing and one of its visible texts equals the
        // message as a whole string.
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains(message));
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click only queues the button's follow-up work; draining the looper lets the next
        // dialog or permission request appear before the caller looks for it.
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void hairTabListsTheDownloadedHairsOnFourPages() throws Exception {
        Fragment tab = hairTab();
        TabLayout tabs = tab.getView().findViewById(R.id.tab_layout);
        String[] titles = {"流行发型", "女士发型", "男士发型", "短发发型"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], TestSupport.visibleTexts(tabs.getTabAt(i).getCustomView()).get(0));
        }
        // The server holds 5 women's and 4 men's hairs: 流行 takes any 20, the others one kind.
        String popular = kinds(page(tab, 0));
        assertEquals(9, popular.length());
        // Nine items means all 5 + 4 server hairs. Removing the men's character leaves 5, so the
        // popular page also holds every women's hair.
        assertEquals(5, popular.replace("男", "").length());
        assertEquals("女女女女女", kinds(page(tab, 1)));
        assertEquals("男男男男", kinds(page(tab, 2)));
        assertEquals("男男男男", kinds(page(tab, 3)));
        // The adapter holds five items, but getChildCount counts only the four rows attached to
        // the RecyclerView.
        assertEquals(4, page(tab, 1).getChildCount());

        tabs.getTabAt(2).select();
        TestSupport.waitFor(() -> true);
        for (int i = 0; i < 4; i++) {
            // getCreatedFromResId names the drawable resource each background came from. Only the
            // selected tab may carry the line background.
            int background = shadowOf(tabs.getTabAt(i).getCustomView().findViewById(R.id.con).getBackground()).getCreatedFromResId();
            assertEquals(i == 2 ? R.drawable.shape_main_line_12 : R.drawable.shape_white_12, background);
        }
    }

    @Test
    public void hairShowAsksForStorageConfirmsAndSavesTheImage() throws Exception {
        Fragment tab = hairTab();
        page(tab, 1).getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them, so the show screen is
        // built by hand from the recorded intent.
        Intent intent = shadowOf(tab.requireActivity()).getNextStartedActivity();
        HairShowActivity show = Robolectric.buildActivity(HairShowActivity.class, intent).setup().visible().get();
        assertTrue(((HairEntity) intent.getSerializableExtra("data")).getImg().endsWith(".png"));
        // The image arrives from the server asynchronously, so the test waits for the ImageView to
        // hold a drawable.
        TestSupport.waitFor(() -> ((ImageView) show.findViewById(R.id.iv_img)).getDrawable() != null);
        assertEquals("发型", TestSupport.visibleTexts(show.getWindow().getDecorView()).get(0));

        int before = saved();
        show.findViewById(R.id.ic_save).performClick();
        press(dialog("当前功能需要使用存储权限用来保存发型图片,点击确定获取"), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(show).getLastRequestedPermission();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, request.requestedPermissions);
        shadowOf(show.getApplication()).grantPermissions(storage);
        // Robolectric does not answer permission requests itself. The grant is recorded, and the
        // result is delivered by hand with both codes 0, which means granted.
        show.onRequestPermissionsResult(request.requestCode, storage, new int[]{0, 0});
        TestSupport.waitFor(() -> true);

        press(dialog("点击确定开始保存壁纸"), DialogInterface.BUTTON_POSITIVE);
        // The success toast marks the end of the save; exactly one new file must exist after it.
        TestSupport.waitFor(() -> "已保存至相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, saved());
    }

    @Test
    public void refusingThePermissionOrCancellingTheConfirmSavesNothing() throws Exception {
        TestSupport.startServer();
        int before = saved();
        HairEntity hair = new HairEntity();
        // The hair is built by hand and points at a server file, so this test needs only the show
        // screen and not the download.
        hair.setImg(System.getProperty("vtb.api.base") + "/files/hair_w1.png");
        Intent intent = new Intent().putExtra("data", hair);
        HairShowActivity show = Robolectric.buildActivity(HairShowActivity.class, intent).setup().visible().get();
        show.findViewById(R.id.ic_save).performClick();
        AlertDialog prompt = dialog("当前功能需要使用存储权限用来保存发型图片,点击确定获取");
        press(prompt, DialogInterface.BUTTON_NEGATIVE);
        // Declining must request no permission and open no other dialog, so the latest dialog is
        // still the prompt, now dismissed.
        assertNull(shadowOf(show).getLastRequestedPermission());
        assertTrue(ShadowDialog.getLatestDialog() == prompt && !prompt.isShowing());

        // With both permissions granted up front, the save button goes straight to the confirm
        // dialog.
        shadowOf(show.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        show.findViewById(R.id.ic_save).performClick();
        press(dialog("点击确定开始保存壁纸"), DialogInterface.BUTTON_NEGATIVE);
        // 1.5 s of real time gives any save that was started time to toast or write a file before
        // the absence of both is checked.
        TestSupport.runFor(1500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, saved());
    }
}
