/*
 * Drives the diary tab of MainActivity through Robolectric. Each test starts the app from the
 * launcher with the first-run flag set and switches to the third tab. The test then builds
 * OutfitDiaryAddActivity itself from the intents the tab starts. Saving finishes the add screen,
 * so the kept MainActivity controller is paused and resumed to make the tab reload its list and
 * calendar marks. Results are read back three ways: the row texts of data_rec, the OutfitDiaryDao
 * rows, and the calendar view's private schemes map read by reflection. Dates are zero-padded
 * yyyy-MM-dd from date(), and marks are keyed yyyyMMdd by key().
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.entitys.OutfitDiaryEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.LauncherActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.MainActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.OutfitDiaryAddActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select.SelectImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/** The diary tab's calendar and the outfit diary. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DiaryTest {
    /**
     * A controller rather than the activity, so saveAndReturn and the seeding tests can call
     * pause().resume() on it; openDiaryTab sets both fields and must run first in every test.
     */
    private ActivityController<MainActivity> main;
    private Activity screen;

    @Test
    public void addWithTextAndWithPickedImageThenEditAndDelete() throws Exception {
        openDiaryTab();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: a MONTH of 3 is shown as "4月".
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(R.id.tv_time_text));
        // A day with no diaries shows zwtit.
        assertTrue(screen.findViewById(R.id.zwtit).isShown());

        OutfitDiaryAddActivity add = openAdd();
        // Saving with neither text nor image is refused with a toast, and the screen stays open
        // for the next step.
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请至少添加一张图片或输入日记内容", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_content)).setText("白衬衫配牛仔裤");
        saveAndReturn(add);

        add = openAdd();
        // The storage permissions are granted before the image area is tapped, so the tap goes on
        // to start the picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only one image is installed, which is why the grid below waits for exactly one child.
        String photo = MediaImages.install("outfit.jpg")[0];
        add.findViewById(R.id.con_diary_image).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, pick).setup().visible().get();
        RecyclerView grid = picker.findViewById(R.id.data_rec);
        // The picker fills its grid after setup rather than during it, so the test blocks until
        // the row exists.
        TestSupport.waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        picker.findViewById(R.id.tv_title_right).performClick();
        // The picker's result is handed back to the add screen by hand, as the system would
        // deliver it; this is what makes the preview image visible.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(add.findViewById(R.id.iv_diary_image).isShown());
        saveAndReturn(add);
        // Newest first; a diary without text shows the default caption.
        assertEquals(Arrays.asList("今日穿搭记录", "白衬衫配牛仔裤"), diaryTexts());
        // The image diary was saved last, so it is index 0 in this result, as it is in the list.
        assertEquals(photo, dao().queryByDate(date(now)).get(0).getImagePath());
        // Both diaries are on today, so they share a single mark key.
        assertEquals(Collections.singleton(key(now)), marks().keySet());

        // Row 1 is the older text diary; a tap outside delete mode opens it for editing through
        // the started intent.
        item(1).performClick();
        OutfitDiaryAddActivity edit = Robolectric.buildActivity(OutfitDiaryAddActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        assertEquals("白衬衫配牛仔裤", text(edit, R.id.et_content));
        ((TextView) edit.findViewById(R.id.et_content)).setText("白衬衫配阔腿裤");
        saveAndReturn(edit);
        assertEquals(Arrays.asList("今日穿搭记录", "白衬衫配阔腿裤"), diaryTexts());
        // The edit updated the row in place: there are still two rows, not three.
        assertEquals(2, dao().queryAll().size());

        // A long press puts the row into delete mode; idling lets the adapter rebind so that
        // iv_delete can be clicked.
        item(0).performLongClick();
        idle();
        item(0).findViewById(R.id.iv_delete).performClick();
        // The dialog's buttons are found by their text in its decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("白衬衫配阔腿裤"), diaryTexts());
    }

    /** Paging, tapping a day and "back to today"; dates are stored zero-padded and marked under yyyyMMdd. */
    @Test
    public void datesFollowTheCalendarAndGetMarks() throws Exception {
        openDiaryTab();
        Calendar next = Calendar.getInstance();
        // The day is set to 1 before adding the month, because after paging the add screen is
        // handed the first of the new month (see addDiary below); going via the 1st also avoids a
        // 31st being clamped.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        screen.findViewById(R.id.iv_right).performClick();
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", text(R.id.tv_time_text));
        // The back-to-today button is shown only while another month is displayed.
        assertTrue(screen.findViewById(R.id.tv_back_today).isShown());
        addDiary("新月第一天", date(next));

        // The ninth of the same paged month, picked by touch on the grid.
        Calendar ninth = (Calendar) next.clone();
        ninth.set(Calendar.DAY_OF_MONTH, 9);
        tapDay(ninth);
        assertTrue(screen.findViewById(R.id.zwtit).isShown());
        addDiary("九号", date(ninth));
        addDiary("九号晚上", date(ninth));
        // Two diaries on one day list newest first.
        assertEquals(Arrays.asList("九号晚上", "九号"), diaryTexts());
        // Both sides go into TreeSets so the comparison ignores the map's key order; both days
        // carry marks.
        assertEquals(new TreeSet<>(Arrays.asList(key(next), key(ninth))), new TreeSet<>(marks().keySet()));

        screen.findViewById(R.id.iv_left).performClick();
        screen.findViewById(R.id.iv_left).performClick();
        Calendar before = (Calendar) next.clone();
        // Two steps left from next month is the month before the current one.
        before.add(Calendar.MONTH, -2);
        assertEquals(before.get(Calendar.YEAR) + "年" + (before.get(Calendar.MONTH) + 1) + "月", text(R.id.tv_time_text));
        screen.findViewById(R.id.tv_back_today).performClick();
        idle();
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(R.id.tv_time_text));
        assertFalse(screen.findViewById(R.id.tv_back_today).isShown());
        // Every diary is in next month, so today's list is empty.
        assertTrue(diaryTexts().isEmpty());
    }

    /** One row at a time in delete mode; a tap or paging leaves it; cancel keeps the diary; the mark goes with the last one. */
    @Test
    public void deleteModeAndTheLastDiaryOfADay() throws Exception {
        openDiaryTab();
        String today = date(Calendar.getInstance());
        // Rows are written straight to the DAO with fixed createTime values, 1000 and 2000, which
        // set their order.
        seed("早", today, 1000);
        seed("晚", today, 2000);
        // The tab only picks up the seeded rows when MainActivity is resumed.
        main.pause().resume();
        idle();
        // The row with createTime 2000 comes first.
        assertEquals(Arrays.asList("晚", "早"), diaryTexts());

        item(0).performLongClick();
        idle();
        assertTrue(item(0).findViewById(R.id.view_delete_mask).isShown());
        // Delete mode is on one row at a time: row 1 shows no delete button.
        assertFalse(item(1).findViewById(R.id.iv_delete).isShown());
        item(1).performClick();
        idle();
        assertFalse(item(0).findViewById(R.id.iv_delete).isShown());
        // A tap on another row only leaves delete mode; it starts no editor.
        assertNull(shadowOf(screen).getNextStartedActivity());

        item(1).performLongClick();
        idle();
        item(1).findViewById(R.id.iv_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        idle();
        assertEquals(2, dao().queryAll().size());
        // Cancel keeps both diaries and also ends delete mode.
        assertFalse(item(1).findViewById(R.id.iv_delete).isShown());

        item(0).performLongClick();
        idle();
        screen.findViewById(R.id.iv_right).performClick();
        // Paging away and back also ends delete mode.
        screen.findViewById(R.id.tv_back_today).performClick();
        idle();
        assertFalse(item(0).findViewById(R.id.iv_delete).isShown());

        // With two diaries on today, the first delete leaves one diary and its mark (1), and the
        // second removes the mark too (0).
        for (int marksLeft = 1; marksLeft >= 0; marksLeft--) {
            item(0).performLongClick();
            idle();
            item(0).findViewById(R.id.iv_delete).performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
            idle();
            assertEquals(marksLeft, marks().size());
        }
        assertTrue(screen.findViewById(R.id.zwtit).isShown());
    }

    /**
     * A later start (the first-run download done: none in flight to outlast the test) from the
     * launcher -> MainActivity (its controller kept, to come back to it) -> the diary tab.
     */
    private void openDiaryTab() throws Exception {
        TestSupport.startServer();
        // The launcher reads this flag from SPUtils.
        SPUtils.getInstance().put("initData", true);
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent resolves to the app's entry activity, as when started from
        // the home screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // MainActivity is built from the intent the launcher started; visible() gives the views
        // real sizes, which tapDay needs.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().visible();
        screen = main.get();
        screen.findViewById(R.id.tv_tab_three).performClick();
        // Runs the tab switch's posted work so the diary views are in place.
        idle();
    }

    /**
     * The add screen is built from the intent the tab started, so it carries the tab's extras,
     * such as extra_diary_date.
     */
    private OutfitDiaryAddActivity openAdd() {
        screen.findViewById(R.id.iv_add).performClick();
        return Robolectric.buildActivity(OutfitDiaryAddActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().visible().get();
    }

    /**
     * Checks that the add screen got the selected day's date before it saves content under it.
     */
    private void addDiary(String content, String expectedDate) {
        OutfitDiaryAddActivity add = openAdd();
        assertEquals(expectedDate, add.getIntent().getStringExtra("extra_diary_date"));
        ((TextView) add.findViewById(R.id.et_content)).setText(content);
        saveAndReturn(add);
    }

    /**
     * Requires the success toast and a finishing add screen; the pause and resume of main
     * refreshes the list and marks.
     */
    private void saveAndReturn(OutfitDiaryAddActivity add) {
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        main.pause().resume();
        idle();
    }

    /**
     * Writes a diary straight to the DAO; nothing on screen changes until main is resumed.
     */
    private void seed(String content, String date, long createTime) {
        OutfitDiaryEntity diary = new OutfitDiaryEntity();
        diary.setContent(content);
        diary.setDiaryDate(date);
        diary.setCreateTime(createTime);
        dao().insert(diary);
    }

    /** Taps the day's cell of the shown month grid (7 columns under a 32dp week bar, 6 rows). */
    private void tapDay(Calendar day) {
        View grid = screen.findViewById(R.id.calendar_view);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The offset is 0 for a month starting on Sunday (DAY_OF_WEEK 1). For a month starting on
        // Wednesday (DAY_OF_WEEK 4), the ninth gives cell 3 + 8 = 11, which is column 4 of row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // 32dp is converted to pixels with the screen density; the six rows share the height below
        // it.
        float bar = 32 * grid.getResources().getDisplayMetrics().density;
        float x = grid.getWidth() / 7f * (cell % 7 + 0.5f);
        // For cell 11, x is width/7 × 4.5 and y is bar + (height − bar)/6 × 1.5, the centre of
        // that cell.
        float y = bar + (grid.getHeight() - bar) / 6 * (cell / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, form a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static com.seldelix.new_data_makeup_260403_1913.dao.OutfitDiaryDao dao() {
        // The app's database singleton, which is the same store the screens write to.
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getOutfitDiaryDao();
    }

    private static String date(Calendar c) {
        // Locale.US keeps the digits ASCII whatever the default locale is; a MONTH of 2 and a day
        // of 7 give "-03-07".
        return String.format(Locale.US, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static String key(Calendar c) {
        // Drops the dashes, so "-03-07" becomes "0307" in the key.
        return date(c).replace("-", "");
    }

    /** The calendar's scheme marks (the replacement keeps setSchemeDate's map). */
    private Map<?, ?> marks() throws Exception {
        // The field named schemes is read from the class of the calendar_view instance;
        // getDeclaredField throws if that class does not declare it.
        View calendar = screen.findViewById(R.id.calendar_view);
        Field schemes = calendar.getClass().getDeclaredField("schemes");
        schemes.setAccessible(true);
        return (Map<?, ?>) schemes.get(calendar);
    }

    private View item(int position) {
        // Position means the index among attached child views, not the adapter position.
        return ((RecyclerView) screen.findViewById(R.id.data_rec)).getChildAt(position);
    }

    /**
     * Row texts in the order they are laid out on screen.
     */
    private List<String> diaryTexts() {
        RecyclerView list = screen.findViewById(R.id.data_rec);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return texts;
    }

    private String text(int id) {
        return text(screen, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickText(View root, String text) {
        // Recurses depth-first and clicks every TextView whose text matches; it does not stop
        // after the first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static void idle() {
        // Runs all tasks queued on the main looper, such as list rebinds and dialog setup.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
