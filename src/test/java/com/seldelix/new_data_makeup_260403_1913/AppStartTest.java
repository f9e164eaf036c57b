/*
 * Checks that launching reaches MainActivity with the four tab labels shown, and that each tab
 * click installs its fragment. Fragments are looked up by the tags tab0 to tab3, so the tagging
 * MainActivity uses is part of what is checked.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.MainActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesMainWithItsFourTabs() throws Exception {
        TestSupport.startServer();
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof MainActivity);
        List<String> texts = TestSupport.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("首页", "发型", "日记", "我的")));
        // The first tab's fragment is present without any click.
        assertTrue(((MainActivity) screen).getSupportFragmentManager().findFragmentByTag("tab0") instanceof OneMainFragment);
        Class<?>[] tabs = {TwoMainFragment.class, ThreeMainFragment.class, MyMainFragment.class};
        // ids and tabs are parallel arrays: entry i is clicked and must install tabs[i].
        int[] ids = {com.lgzwhjy.wkh.R.id.tv_tab_two, com.lgzwhjy.wkh.R.id.tv_tab_three, com.lgzwhjy.wkh.R.id.tv_tab_my};
        for (int i = 0; i < tabs.length; i++) {
            screen.findViewById(ids[i]).performClick();
            // Entry i maps to tag "tab" + (i + 1); for example, tv_tab_three at i = 1 must put
            // ThreeMainFragment under tab2.
            assertEquals(tabs[i], ((MainActivity) screen).getSupportFragmentManager().findFragmentByTag("tab" + (i + 1)).getClass());
        }
    }
}
