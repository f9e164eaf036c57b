/*
 * Checks the my tab and the pages reached from it. myTab launches the app and switches to the tab.
 * open turns a click into a built activity, so pages can be opened from one another, as the
 * information list opens its detail pages. The lists compared are the texts with content, in
 * layout order, so each expected list gives a page's titles and labels in the order they are laid
 * out.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.common.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The my tab, the pages it opens and the personal-information lists. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private static Activity myTab() throws Exception {
        Activity main = AppStart.launch();
        main.findViewById(R.id.tv_tab_my).performClick();
        // Drains the looper so the tab switch has been applied before the caller reads the tab.
        TestSupport.waitFor(() -> true);
        return main;
    }

    /** Clicks the view and starts the activity it asked for. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so the click must start an explicit intent,
        // or getComponent returns null.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The page's own texts (the download's dialogs show over whichever page is on top). */
    private static List<String> texts(Activity activity) {
        return TestSupport.visibleTexts(activity.findViewById(android.R.id.content));
    }

    @Test
    public void myTabShowsIcpKeepsTheSwitchAndOpensItsPages() throws Exception {
        TestSupport.startServer();
        Activity main = myTab();
        assertTrue(texts(main).contains(App.icpInfo));
        CompoundButton personalised = main.findViewById(R.id.st_gxh);
        // The switch starts checked. After one click, a newly launched main activity must show it
        // unchecked, so its state outlives the activity.
        assertTrue(personalised.isChecked());
        personalised.performClick();
        assertFalse(((CompoundButton) myTab().findViewById(R.id.st_gxh)).isChecked());

        List<String> agreement = texts(open(main, R.id.ll_mine_tiaokuan));
        assertEquals("用户协议", agreement.get(0));
        // The agreement body is checked only at its two ends: a fixed heading first and
        // App.appTerms last.
        assertTrue(agreement.get(1).startsWith("《唯咖荟用户协议》\n运营方：示例文化传媒工作室") && agreement.get(1).endsWith(App.appTerms));
        List<String> privacy = texts(open(main, R.id.ll_mine_yinsi));
        assertEquals("隐私政策", privacy.get(0));
        // The privacy body must name App.channelType somewhere and end with App.appPrivacy.
        assertTrue(privacy.get(1).contains("渠道：" + App.channelType) && privacy.get(1).endsWith(App.appPrivacy));
        assertEquals(Arrays.asList("关于我们", "美妆助手"), texts(open(main, R.id.ll_mine_about_us)));
        // Only views with text are counted, so the feedback page yields just its title and its
        // submit label.
        assertEquals(Arrays.asList("意见反馈", "提交"), texts(open(main, R.id.ll_mine_message)));
    }

    @Test
    public void collectedInformationAndThirdPartyListsShowTheirRows() throws Exception {
        TestSupport.startServer();
        Activity main = myTab();
        Activity list = open(main, R.id.ll_personal_information_list);
        // Each row's label is followed by its arrow text, in layout order.
        assertEquals(Arrays.asList("已收集个人信息", "用户基本信息", ">", "用户身份信息", ">", "用户使用过程信息", ">", "设备属性信息", ">"), texts(list));
        for (int id : new int[]{R.id.ll_user_base, R.id.ll_user_work, R.id.ll_user_device}) {
            Activity detail = open(list, id);
            // One attached row and a hidden placeholder mean each of these three categories has
            // data to show.
            assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler)).getChildCount());
            assertEquals(View.GONE, detail.findViewById(R.id.tv_placeholder).getVisibility());
        }
        Activity userId = open(list, R.id.ll_user_id);
        // This category has no data, so only the title and the placeholder message show.
        assertEquals(Arrays.asList("已收集个人信息", "暂未收集该类信息"), texts(userId));

        RecyclerView shared = open(main, R.id.ll_personal_information_list_share).findViewById(R.id.recycler);
        // Five adapter items: a header row of six column labels, then four data rows.
        assertEquals(5, shared.getAdapter().getItemCount());
        assertEquals(Arrays.asList("第三方公司名称", "产品类型", "共享信息名称", "使用目的", "使用场景", "第三方隐私链接"),
                TestSupport.visibleTexts(shared.getChildAt(0)));
        // Row 1 is the first data row; its first text is the company-name column.
        assertEquals("友盟同欣（北京）科技有限公司", TestSupport.visibleTexts(shared.getChildAt(1)).get(0));
    }
}
