/*
 * Runs the first-start download against the local stub server and checks what lands in the
 * database, on the home tab and in the screens opened from it. start replaces RxJava's computation
 * scheduler with a per-test TestScheduler, so the 30 s loading timeout fires only when a test
 * advances it. tearDown undoes that and clears the stubserver.withhold and stubserver.empty
 * properties, which make the server hold back or empty one data list. Expected titles and content
 * come from served, which reads the same JSON files the server returns. downloaded waits until the
 * home list holds its ten articles before a test clicks anything.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.MainActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.ArticleDetailActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.ArticleListActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.MakeupCategoryListActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.MakeupMirrorActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.ThreeSearchActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.VideoListActivity;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** First-run download, weather key, home tab, article detail, lists and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to show whole lists
public class ContentTest {
    /**
     * Data list ids as the stub server names its JSON files; served and the stubserver properties
     * take these values.
     */
    private static final String ADVANCED = "DMSLVYBS1111620970923438080";
    private static final String JAPANESE = "BZVUZDNK1111620866225221632";
    private static final String MILK_PHOTOS = "MJNUABVW1111620774516764672";
    private static final String VIDEOS = "GCPJCAEE1111621031963144192";
    /**
     * A new clock for each test instance, so virtual time never carries over between tests.
     */
    private final TestScheduler timer = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        System.clearProperty("stubserver.withhold");
        System.clearProperty("stubserver.empty");
    }

    @Test
    public void firstStartDownloadsIntoTheDatabaseFillsHomeAndLaterStartsSkipIt() throws Exception {
        MainActivity main = start();
        // The loading text is already shown before the download finishes.
        assertTrue(texts(main).contains("正在加载数据，请稍后"));
        TestSupport.waitFor(() -> SPUtils.getInstance().getBoolean("initData"));
        RecyclerView articles = main.findViewById(R.id.data_rec2);
        TestSupport.waitFor(() -> articles.getAdapter().getItemCount() == 10);
        assertTrue(texts(main).contains("加载完成"));
        DatabaseManager db = DatabaseManager.getInstance(main);
        // Counts follow the stub data: 22 articles over the five kinds countArticles sums, and 9
        // hair rows.
        assertEquals(22, countArticles(db));
        assertEquals(9, db.getHairEntityDao().queryList(100).size());
        // Photos of a kind become its articles' covers in turn; an empty imgUrl falls back to url.
        List<String> covers = new ArrayList<>();
        for (ArticleEntity a : db.getArticleEntityDao().getArticlesByKind("奶妃妆")) {
            covers.add(a.getImgUrl());
        }
        List<String> photos = new ArrayList<>();
        for (JsonElement e : served(MILK_PHOTOS)) {
            String img = e.getAsJsonObject().get("imgUrl").getAsString();
            photos.add(img.isEmpty() ? e.getAsJsonObject().get("url").getAsString() : img);
        }
        assertEquals(photos, covers);
        // A media row with a videoUrl is a video.
        assertEquals(1, db.getMediaEntityDao().queryByKind("美妆视频教程", 10).get(0).getType());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.data_rec1)).getAdapter().getItemCount());
        // The tenth ADVANCED title shows the home list reaches its last row, next to two fixed
        // titles from the first list.
        assertTrue(texts(main).containsAll(Arrays.asList("十分钟日常通勤妆", "新手眼影晕染教程", titles(ADVANCED).get(9))));
        // The 30 s timer was cancelled by the completed download.
        timer.advanceTimeBy(30, TimeUnit.SECONDS);
        // Lets anything the advanced timer posted run before the timeout text is checked.
        TestSupport.waitFor(() -> true);
        assertFalse(texts(main).contains("加载超时"));

        // The second launch finds initData already set, so the home list fills from the database
        // and the count stays at 22, meaning nothing was stored twice.
        MainActivity again = (MainActivity) AppStart.launch();
        RecyclerView home = again.findViewById(R.id.data_rec2);
        TestSupport.waitFor(() -> home.getAdapter().getItemCount() == 10);
        assertEquals(22, countArticles(db));
    }

    @Test
    public void anOtherCodeStopsTheChainWithItsToastAndTheTimeoutEndsTheWait() throws Exception {
        // Holding back the milk-makeup photo list makes the server answer that request with
        // another code, which must stop the chain.
        System.setProperty("stubserver.withhold", MILK_PHOTOS);
        MainActivity main = start();
        // The toast of utilcode's ToastUtils carries its text in a custom view.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0 && customToastText().equals("数据不存在"));
        DatabaseManager db = DatabaseManager.getInstance(main);
        // Articles stored before the stop remain, while the media and hairs that come after it
        // stay empty and initData stays false.
        assertEquals(22, countArticles(db));
        assertTrue(db.getMediaEntityDao().queryByKind("美妆视频教程", 10).isEmpty());
        assertTrue(db.getHairEntityDao().queryList(100).isEmpty());
        assertFalse(SPUtils.getInstance().getBoolean("initData"));
        // With the chain stopped the home list stays empty and the loading text stays up until the
        // timer fires.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.data_rec2)).getAdapter().getItemCount());
        assertTrue(texts(main).contains("正在加载数据，请稍后"));

        // Only this advance fires the timeout, which replaces the loading text with the timeout
        // text.
        timer.advanceTimeBy(30, TimeUnit.SECONDS);
        TestSupport.waitFor(() -> texts(main).contains("加载超时"));
        assertFalse(texts(main).contains("正在加载数据，请稍后"));
    }

    @Test
    public void anEmptyLastMediaBatchStillGoesOnToTheHairs() throws Exception {
        // An empty video list is the last media batch; the download must still continue, store the
        // hairs and report completion.
        System.setProperty("stubserver.empty", VIDEOS);
        MainActivity main = start();
        TestSupport.waitFor(() -> SPUtils.getInstance().getBoolean("initData"));
        DatabaseManager db = DatabaseManager.getInstance(main);
        assertTrue(db.getMediaEntityDao().queryByKind("美妆视频教程", 10).isEmpty());
        assertEquals(9, db.getHairEntityDao().queryList(100).size());
        assertTrue(texts(main).contains("加载完成"));
    }

    @Test
    public void weatherKeyReachesVtbStringUtils() throws Exception {
        MainActivity main = start();
        // The key is stored asynchronously after launch, so the test waits until it is non-empty.
        TestSupport.waitFor(() -> !VTBStringUtils.getHeFengKey(main).isEmpty());
        JsonObject served;
        // The endpoint the app called is read again, so the expected host and key come from the
        // server and not from fixed strings.
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("vtb.api.base") + "/app/getKeyByTime").openStream(), StandardCharsets.UTF_8)) {
            served = new Gson().fromJson(in, JsonObject.class).getAsJsonObject("data");
        }
        assertEquals(served.get("host").getAsString(), VTBStringUtils.getHeFengHost(main));
        assertEquals(served.get("key").getAsString(), VTBStringUtils.getHeFengKey(main));
    }

    @Test
    public void homeShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = downloaded();
        // Parallel arrays: each view id, the screen it must start, and the kind extra, which is
        // null where none is passed.
        int[] ids = {R.id.img_bg1, R.id.img_bg2, R.id.ic_type1, R.id.ic_type2, R.id.ic_type3, R.id.see_more1, R.id.see_more2, R.id.ic_search};
        Class<?>[] screens = {MakeupMirrorActivity.class, MakeupCategoryListActivity.class, MakeupCategoryListActivity.class,
                MakeupCategoryListActivity.class, MakeupCategoryListActivity.class, VideoListActivity.class, ArticleListActivity.class, ThreeSearchActivity.class};
        String[] kinds = {null, "奶妃妆", "韩系妆", "日系妆", "欧美妆", null, null, null};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(kinds[i], intent.getStringExtra("kind"));
        }
    }

    @Test
    public void homeArticleOpensTheDetailWithBannerTitleAndBlocks() throws Exception {
        MainActivity main = downloaded();
        // Row 1 of the home list is the second ADVANCED article, checked below against
        // served(ADVANCED).get(1).
        Intent intent = clickRow(main, main.findViewById(R.id.data_rec2), 1);
        assertSeeded(intent);
        Activity detail = open(intent);
        // Child 0 is the banner block with the title, and each content block follows as one child,
        // hence content.size() + 1 children.
        ViewGroup blocks = detail.findViewById(R.id.ll_content_container);
        ImageView banner = blocks.getChildAt(0).findViewById(R.id.iv_banner);
        TestSupport.waitFor(() -> banner.getDrawable() != null);
        JsonObject article = served(ADVANCED).get(1).getAsJsonObject();
        assertEquals(article.get("title").getAsString(), ((TextView) blocks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        JsonArray content = article.getAsJsonArray("content");
        assertEquals(content.size() + 1, blocks.getChildCount());
        for (int i = 0; i < content.size(); i++) {
            JsonObject block = content.get(i).getAsJsonObject();
            View view = blocks.getChildAt(i + 1);
            // Blocks of type "0" are text views holding ct; any other type is an image view that
            // must finish loading.
            if (block.get("type").getAsString().equals("0")) {
                assertEquals(block.get("ct").getAsString(), ((TextView) view).getText().toString());
            } else {
                TestSupport.waitFor(() -> ((ImageView) view).getDrawable() != null);
            }
        }
    }

    @Test
    public void articleListAndCategoryListShowTheirKindAndOpenTheSeededDetail() throws Exception {
        MainActivity main = downloaded();
        main.findViewById(R.id.see_more2).performClick();
        Activity list = open(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(list).contains("进阶学习"));
        RecyclerView rows = list.findViewById(R.id.data_rec);
        laidOut(rows, 10);
        // Only ten rows are laid out, so the shown titles are checked as a subset of the served
        // list.
        assertTrue(titles(ADVANCED).containsAll(shownTitles(rows)));
        assertSeeded(clickRow(list, rows, 3));

        main.findViewById(R.id.ic_type2).performClick();
        Activity category = open(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(category).contains("日系妆"));
        RecyclerView kind = category.findViewById(R.id.data_rec);
        laidOut(kind, titles(JAPANESE).size());
        // Sets are compared, so the row order is not checked, only that each served title is
        // shown.
        assertEquals(new HashSet<>(titles(JAPANESE)), new HashSet<>(shownTitles(kind)));
        Intent intent = clickRow(category, kind, 0);
        // The entity handed to the detail screen keeps its kind.
        assertEquals("日系妆", ((ArticleEntity) intent.getSerializableExtra("entity")).getKind());
        assertSeeded(intent);
    }

    @Test
    public void searchFindsMatchingArticlesAsksForAKeywordAndClears() throws Exception {
        MainActivity main = downloaded();
        main.findViewById(R.id.ic_search).performClick();
        Activity search = open(shadowOf(main).getNextStartedActivity());
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rv_search_results);

        // Blank input after trimming only shows a toast asking for a keyword.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());

        box.setText("底妆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The four stub articles with 底妆 in their titles must all be listed, and nothing else.
        List<String> found = Arrays.asList("日系透明感底妆", "韩系水光肌底妆步骤", "奶妃妆入门：奶油肌底妆", "妆前护肤让底妆更服帖");
        laidOut(results, found.size());
        assertEquals(found.size(), results.getAdapter().getItemCount());
        assertTrue(texts(results).containsAll(found));

        // Clearing the box empties the results without any search action.
        box.setText("");
        TestSupport.waitFor(() -> true);
        assertEquals(0, results.getAdapter().getItemCount());
    }

    /** The text of the latest toast that carries a view, as utilcode's ToastUtils shows them. */
    private static String customToastText() {
        List<android.widget.Toast> toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        // Scans from the newest toast back and skips toasts without a view; returns an empty text
        // when none has one.
        for (int i = toasts.size() - 1; i >= 0; i--) {
            if (toasts.get(i).getView() != null) {
                return ((TextView) toasts.get(i).getView().findViewById(android.R.id.message)).getText().toString();
            }
        }
        return "";
    }

    /** Starts the app as the manifest does, with the 30 s timer on a test clock. */
    private MainActivity start() throws Exception {
        // Must come before launch so the 30 s timer is scheduled on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        TestSupport.startServer();
        return (MainActivity) AppStart.launch();
    }

    private MainActivity downloaded() throws Exception {
        MainActivity main = start();
        RecyclerView articles = main.findViewById(R.id.data_rec2);
        TestSupport.waitFor(() -> articles.getAdapter().getItemCount() == 10);
        return main;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Waits for the rows to be laid out: a layout pass needs a frame, so the clock moves on. */
    private static void laidOut(RecyclerView list, int rows) {
        TestSupport.waitFor(() -> {
            // Each poll moves the main looper's clock 20 ms, so a frame and its layout pass can
            // happen.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getChildCount() >= rows;
        });
    }

    /** Clicks a shown row and returns the detail intent it started. */
    private static Intent clickRow(Activity screen, RecyclerView list, int position) {
        laidOut(list, position + 1);
        // The row must already be laid out, which is why laidOut is called with position + 1 rows
        // first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The article id seeds the date (2025-12-01 plus 0..89 days) and then the read count. */
    private static void assertSeeded(Intent intent) {
        // Same seed, same sequence: nextInt picks the day offset and nextFloat then picks the
        // count, so the call order must match. Example: a float of 0.1 gives 1.0 + 9.89 = 10.89,
        // shown as 阅读：10.9K, and a day draw of 0 keeps the base date.
        Random random = new Random(((ArticleEntity) intent.getSerializableExtra("entity")).getId());
        LocalDate date = LocalDate.of(2025, 12, 1).plusDays(random.nextInt(90));
        assertEquals("时间：" + date.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), intent.getStringExtra("time"));
        assertEquals(String.format(Locale.getDefault(), "阅读：%.1fK", 1.0f + random.nextFloat() * 98.9f), intent.getStringExtra("views"));
    }

    private static List<String> shownTitles(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return shown;
    }

    private static int countArticles(DatabaseManager db) {
        int n = 0;
        // The five kinds the download fills; the sum is what the tests compare with 22.
        for (String kind : new String[]{"奶妃妆", "韩系妆", "日系妆", "欧美妆", "进阶学习文章"}) {
            n += db.getArticleEntityDao().getArticlesByKind(kind).size();
        }
        return n;
    }

    /** A data list as the local server serves it. */
    private static JsonArray served(String dataId) {
        // The \A delimiter makes the whole resource a single token.
        try (Scanner in = new Scanner(ContentTest.class.getResourceAsStream("/stubserver/data/" + dataId + ".json"), "UTF-8")) {
            // {base} is replaced with the server's base URL, so the URLs read here match the ones
            // the app received.
            String text = in.useDelimiter("\\A").next().replace("{base}", System.getProperty("vtb.api.base"));
            return new Gson().fromJson(text, JsonArray.class);
        }
    }

    private static List<String> titles(String dataId) {
        List<String> titles = new ArrayList<>();
        for (JsonElement e : served(dataId)) {
            titles.add(e.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    private static List<String> texts(Activity screen) {
        return TestSupport.visibleTexts(screen.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        return TestSupport.visibleTexts(root);
    }
}
