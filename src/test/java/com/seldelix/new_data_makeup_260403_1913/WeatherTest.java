/*
 * Checks the diary tab's week forecast against the same forecast fetched straight from the test
 * server. It does this first for the default city and then after locating the device. A second
 * test checks how a located city's name and coordinates become a weather city code. The shadow
 * geocoder answers whatever city locate() last set, and locate() also hands the LocationManager
 * shadow a GPS fix, so every case chooses both inputs. A third test swaps in a key the server
 * rejects and checks that the failure toast appears, the wait closes and no rows are shown.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.weather.IWeatherPresenter;
import com.seldelix.new_data_makeup_260403_1913.utils.GPSUtils;
import com.viterbi.common.base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The week's weather on the diary tab. Wide enough for all seven days. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h800dp", shadows = WeatherTest.DeviceGeocoder.class)
public class WeatherTest {

    /** Stands in for the device's geocoder: the city set here, for any location. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so that locate() can set it without reaching the shadow instance behind the app's
         * Geocoder. It keeps its value from one locate() call to the next.
         */
        static String city;

        /**
         * Ignores the coordinates and maxResults and always answers one Address whose only set
         * field is the locality. This lets a case pair Beijing coordinates with another city's
         * name.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    @Test
    public void defaultCityThenTheLocatedCity() throws Exception {
        Activity screen = openDiaryTab();
        RecyclerView days = screen.findViewById(R.id.weather_rec);
        // Fetched from the same server with the key the app stored, so the expected rows follow
        // whatever that server serves for the code rather than fixed text.
        List<String> beijing = forecast("101010100");
        TestSupport.waitFor(() -> shown(days).equals(beijing));

        // Only prepares the fix and the geocoder's answer. Nothing is read until the tap below.
        locate(23.13, 113.26, "广州市");
        // The tap opens an AlertDialog first, and only its positive button leads on to the
        // permission request.
        screen.findViewById(R.id.ic_weather).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so that the permission request is recorded before
        // the shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Robolectric never answers a permission request by itself. The test grants the
        // permissions on the application shadow, then calls onRequestPermissionsResult with the
        // same request code and names, each marked granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        List<String> guangzhou = forecast("101280101");
        TestSupport.waitFor(() -> shown(days).equals(guangzhou));
        // The label shows the geocoder's locality as given, with the 市 suffix, while the forecast
        // uses the code chosen for it.
        assertEquals("广州市", ((TextView) screen.findViewById(R.id.ic_weather)).getText().toString());
    }

    /** The name as given, then without its last character, then the nearest CSV row, else 101010100. */
    @Test
    public void cityCodeFromNameThenShortNameThenNearestRow() throws Exception {
        // Granted up front so that tapping the weather icon goes straight to locating, with no
        // dialog or permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fix and a city exist before launch, so the tab opens with a location available.
        locate(39.90, 116.40, "北京");
        Activity screen = openDiaryTab();
        List<String> asked = new ArrayList<>();
        // Replaces the fragment's presenter, through BaseFragment's field, with a lambda that
        // records the city code it is handed, so each tap is checked without a fetch. Any calls
        // made while the tab opened happened before the swap and are not in asked.
        Field presenter = BaseFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        presenter.set(fragment(screen), (IWeatherPresenter) (context, location) -> asked.add(location));
        Object[][] cases = {
                {39.90, 116.40, "杭州", "101210101"},      // the name wins over the coordinates
                {39.90, 116.40, "上海市", "101020100"},    // 上海
                {23.02, 113.75, "东莞市", "101280101"},    // nearest: 广州
                {22.60, 114.00, "龙岗区", "101280601"},    // nearest: 深圳, though 广州 is read first
                {30.57, 104.07, "成都市", "101010100"},    // no row near
        };
        // Each case sets a new fix and city, taps, and reads the last recorded code. For 上海市 the
        // full name finds no row, but the name without its last character, 上海, does, giving
        // 101020100.
        for (Object[] c : cases) {
            locate((double) c[0], (double) c[1], (String) c[2]);
            screen.findViewById(R.id.ic_weather).performClick();
            assertEquals(c[2] + " -> " + c[3], c[3], asked.get(asked.size() - 1));
            // The label keeps the full geocoder name even when a shortened name or the nearest row
            // chose the code.
            assertEquals(c[2], ((TextView) screen.findViewById(R.id.ic_weather)).getText().toString());
        }
        // Location off, no fix: nothing is asked for.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(false);
        screen.findViewById(R.id.ic_weather).performClick();
        // Still one code per case, so the tap with location off added nothing.
        assertEquals(cases.length, asked.size());
    }

    @Test
    public void otherCodeThanTwoHundredShowsTheToastAndClosesTheWait() throws Exception {
        TestSupport.startServer();
        // Marks the first run as done so that launch skips the first-run download, as openDiaryTab
        // also does.
        SPUtils.getInstance().put("initData", true);
        Activity screen = AppStart.launch();
        // Waits for the app to store its weather key before replacing it. A value written earlier
        // could be overwritten by that store.
        TestSupport.waitFor(() -> !SPUtils.getInstance().getString("hefeng_key").isEmpty());
        // The test expects the server to answer this key with a code other than 200.
        SPUtils.getInstance().put("hefeng_key", "expired");
        screen.findViewById(R.id.tv_tab_three).performClick();
        TestSupport.waitFor(() -> "获取天气数据失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading text must also leave the window, so a failed fetch does not leave the wait
        // showing.
        TestSupport.waitFor(() -> !TestSupport.visibleTexts(screen.getWindow().getDecorView()).contains("加载中..."));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.weather_rec)).getAdapter().getItemCount());
    }

    /** A later start (no first-run download) as the manifest starts the app; the diary tab once the key is in. */
    private static Activity openDiaryTab() throws Exception {
        TestSupport.startServer();
        SPUtils.getInstance().put("initData", true);
        // GPSUtils holds a static instance. Clearing it gives each launch a fresh one rather than
        // one built during an earlier test.
        Field gps = GPSUtils.class.getDeclaredField("instance");
        gps.setAccessible(true);
        gps.set(null, null);
        Activity screen = AppStart.launch();
        TestSupport.waitFor(() -> !SPUtils.getInstance().getString("hefeng_key").isEmpty());
        screen.findViewById(R.id.tv_tab_three).performClick();
        // Runs the tab switch's pending main-looper work so that the fragment and its views are in
        // place before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static ThreeMainFragment fragment(Activity screen) {
        return (ThreeMainFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("tab2");
    }

    /** The device's last GPS fix and the geocoder's city for it. */
    private static void locate(double latitude, double longitude, String city) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Enables the GPS provider and delivers the fix through the shadow, which makes it the
        // provider's last known location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        DeviceGeocoder.city = city;
    }

    /** Each shown day as "date|min-max|icon". */
    private static List<String> shown(RecyclerView days) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            // Reads only the laid-out rows. getCreatedFromResId gives the drawable's resource id,
            // which is compared with forecast's R.drawable values.
            ImageView icon = days.getChildAt(i).findViewById(R.id.iv_list_center);
            rows.add(((TextView) days.getChildAt(i).findViewById(R.id.tv_list_weather_top)).getText() + "|"
                    + ((TextView) days.getChildAt(i).findViewById(R.id.tv_weather_bottom)).getText() + "|"
                    + shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return rows;
    }

    /** What the rows must show for the weather API's forecast of a city code. */
    private static List<String> forecast(String code) throws Exception {
        // The base URL comes from the vtb.api.base system property and the key from the app's
        // preferences, so the request uses the server and key this run has set up.
        URL url = new URL(System.getProperty("vtb.api.base") + "/v7/weather/7d?location=" + code
                + "&key=" + SPUtils.getInstance().getString("hefeng_key"));
        JsonObject answer;
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            answer = new Gson().fromJson(in, JsonObject.class);
        }
        // Only four icon codes are mapped, and 101 and 104 both map to the cloudy drawable. Any
        // other code puts null in the row.
        Map<String, Integer> icons = new HashMap<>();
        icons.put("100", R.drawable.weather_sunny);
        icons.put("101", R.drawable.weather_cloudy);
        icons.put("104", R.drawable.weather_cloudy);
        icons.put("305", R.drawable.weather_rain);
        List<String> rows = new ArrayList<>();
        for (JsonElement e : answer.getAsJsonArray("daily")) {
            JsonObject day = e.getAsJsonObject();
            String date = day.get("fxDate").getAsString();
            // The first day reads 今天. Later days turn fxDate's yyyy-MM-dd into MM/dd by taking
            // characters 5 and 6, then 8 onward. Temperatures read as min℃-max℃, so a minimum of 3
            // and a maximum of 12 give 3℃-12℃.
            rows.add((rows.isEmpty() ? "今天" : date.substring(5, 7) + "/" + date.substring(8)) + "|"
                    + day.get("tempMin").getAsString() + "℃-" + day.get("tempMax").getAsString() + "℃|"
                    + icons.get(day.get("iconDay").getAsString()));
        }
        return rows;
    }
}
