/*
 * Walks the app from its main screen through the video list into the player. It then checks that
 * the player follows the activity's lifecycle, full screen and back presses. ShadowMediaPlayer's
 * info provider records every data source the player opens, so the test can prove that exactly one
 * URL was played: the one from the first list entry. A second test opens the player directly with
 * an entry that has a name but no URL. That test needs neither the server nor the list.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.VideoAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.VideoListActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/** The video list and the player. Robolectric's MediaPlayer stands in for the decoder. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Lists the runtime classes of the group's direct children in child order. Callers compare
     * with containsAll, so extra children and their order never fail a check.
     */
    private static List<Class<?>> children(ViewGroup group) {
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            types.add(group.getChildAt(i).getClass());
        }
        return types;
    }

    @Test
    public void videoListOpensThePlayerThatFollowsTheActivity() throws Exception {
        TestSupport.startServer();
        Activity main = AppStart.launch();
        // Nothing on the main screen is clicked until initData reads true. WeatherTest treats the
        // same flag as the end of the app's first run.
        TestSupport.waitFor(() -> SPUtils.getInstance().getBoolean("initData"));
        main.findViewById(R.id.see_more1).performClick();
        // Under Robolectric a click only records the started intent on the activity's shadow. The
        // test takes that intent with getNextStartedActivity and builds the list activity from it,
        // so the list receives the extras the main screen put in.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        RecyclerView grid = list.findViewById(R.id.data_rec);
        // Rows appear only after the data loads and a layout pass runs. Two laid-out children
        // means both entries are in.
        TestSupport.waitFor(() -> grid.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(TestSupport.visibleTexts(grid).containsAll(Arrays.asList("十分钟日常通勤妆", "新手眼影晕染教程")));

        // Taken from the adapter rather than built here, so the title and URL checks below compare
        // against the very entry the first row shows.
        MediaEntity video = ((VideoAdapter) grid.getAdapter()).getItem(0);
        List<DataSource> played = new ArrayList<>();
        // Installed before the click so that the player's data source goes through it, and each
        // opened source is appended to played. MediaInfo(60000, 0) gives a 60-second clip with no
        // preparation delay, so the player can reach playing without advancing the clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().visible();
        VideoPlayActivity play = controller.get();
        TestSupport.waitFor(() -> true);
        VideoView player = play.findViewById(R.id.player);
        assertEquals(Arrays.asList(video.getName()), TestSupport.visibleTexts(play.findViewById(R.id.tv_title)));
        // Exactly one entry is allowed. A second open, or a URL other than the first entry's,
        // fails this check.
        assertEquals(Arrays.asList(DataSource.toDataSource(video.getVideoUrl())), played);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        // Reaches the controller by position: the VideoView's first child, then that container's
        // second child. The casts depend on this nesting inside VideoView.
        ViewGroup standard = (ViewGroup) ((ViewGroup) player.getChildAt(0)).getChildAt(1);
        assertTrue(standard instanceof StandardVideoController);
        assertTrue(children(standard).containsAll(Arrays.asList(PrepareView.class, CompleteView.class, ErrorView.class,
                TitleView.class, VodControlView.class, GestureView.class)));

        // The ActivityController drives the lifecycle, so these checks show that the player pauses
        // and resumes with the activity.
        controller.pause();
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
        controller.resume();
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        player.startFullScreen();
        // The first back press only leaves full screen, and the activity keeps running.
        play.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(play.isFinishing());
        // With full screen already left, back now finishes the activity.
        play.onBackPressed();
        assertTrue(play.isFinishing());
        // The controller still walks pause, stop and destroy in order. Only after destroy is the
        // player back to idle.
        controller.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    @Test
    public void aVideoWithoutUrlShowsItsTitleAndPlaysNothing() {
        MediaEntity video = new MediaEntity();
        video.setName("无地址视频");
        // The entity travels in the intent extra named data, and the player's title is read from
        // it.
        Intent intent = new Intent().putExtra("data", video);
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().visible().get();
        assertEquals(Arrays.asList("无地址视频"), TestSupport.visibleTexts(play.findViewById(R.id.tv_title)));
        assertEquals(VideoView.STATE_IDLE, ((VideoView) play.findViewById(R.id.player)).getCurrentPlayState());
        // The back icon finishes the activity with a single click.
        play.findViewById(R.id.iv_back).performClick();
        assertTrue(play.isFinishing());
    }
}
