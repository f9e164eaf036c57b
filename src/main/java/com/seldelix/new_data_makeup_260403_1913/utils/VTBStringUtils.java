/*
 * Static helpers for the weather settings kept in SPUtils, the permission prompt text, a camera
 * shutter sound and mapping weather icon codes to drawables. The host and key getters ignore their
 * Context and read the default SPUtils store under fixed keys. The shutter sound is created once,
 * on first use, and kept in a static field for every later call.
 */
package com.seldelix.new_data_makeup_260403_1913.utils;

import android.content.Context;
import android.media.MediaActionSound;

import com.blankj.utilcode.util.SPUtils;
import com.lgzwhjy.wkh.R;

public class VTBStringUtils {

    /**
     * Created and loaded on the first playerScanWav call, then reused by every later call.
     */
    private static MediaActionSound shutterSound;

    /**
     * Weather API host and key, stored by MainActivity.queryWeatherKeySuccess.
     */
    public static String getHeFengHost(Context context) {
        return SPUtils.getInstance().getString("hefeng_host");
    }

    public static String getHeFengKey(Context context) {
        return SPUtils.getInstance().getString("hefeng_key");
    }

    public static String getPersmissionsPrompt(Context context) {
        return "权限使用说明：\n"
                + "相机权限：用于化妆镜预览、拍照换发型和脸型分析；\n"
                + "存储权限：用于选择相册图片和保存图片到相册；\n"
                + "定位权限：用于获取所在城市的天气预报。\n"
                + "您可以在系统设置中随时关闭已授予的权限。";
    }

    public static void playerScanWav(Context context) {
        // Loading happens only on the first call, so later calls just play the already loaded
        // click.
        if (shutterSound == null) {
            shutterSound = new MediaActionSound();
            shutterSound.load(MediaActionSound.SHUTTER_CLICK);
        }
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * HeFeng weather icon code -> drawable. The second argument is not used.
     */
    public static int getIcon(String iconCode, int type) {
        int code;
        try {
            // A non-numeric code falls straight to weather_other instead of throwing.
            code = Integer.parseInt(iconCode);
        } catch (NumberFormatException e) {
            return R.drawable.weather_other;
        }
        // Example: "100" and "150" give sunny, "101" cloudy, "305" rain, "401" snow, while "500"
        // or "abc" give weather_other.
        if (code == 100 || code == 150) {
            return R.drawable.weather_sunny;
        } else if ((code >= 101 && code <= 104) || (code >= 151 && code <= 154)) {
            return R.drawable.weather_cloudy;
        } else if (code >= 300 && code <= 399) {
            return R.drawable.weather_rain;
        } else if (code >= 400 && code <= 499) {
            return R.drawable.weather_snow;
        }
        return R.drawable.weather_other;
    }
}
