/*
 * Drives a month calendar of outfit diaries and a horizontal strip of 7-day weather forecasts.
 * Calendar listeners and button clicks keep selectedDate in step with the calendar and reload that
 * day's diaries from the database into the list. refreshDiaryScheme marks every day that has a
 * diary on the calendar. The weather path starts from a saved city, from device location, or from
 * a fixed default code, and always ends in request(), which asks the presenter for the forecast.
 * The presenter then calls back getCityWeatherFor7DaySuccess.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMain03Binding;
import com.seldelix.new_data_makeup_260403_1913.entitys.HeF24HDTO;
import com.seldelix.new_data_makeup_260403_1913.entitys.HeF7DayDTO;
import com.seldelix.new_data_makeup_260403_1913.entitys.HeFNowDTO;
import com.seldelix.new_data_makeup_260403_1913.entitys.OutfitDiaryEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.WeatherCityEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.HomeTimeAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.OutfitDiaryAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.OutfitDiaryAddActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.weather.WeatherPresenter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.weather.IWeatherPresenter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.weather.IWeatherView;
import com.seldelix.new_data_makeup_260403_1913.utils.GPSUtils;
import com.seldelix.new_data_makeup_260403_1913.utils.SPutils;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the weather view for WeatherPresenter, so the presenter pushes forecast results and
 * loading state back into this fragment.
 */
public class ThreeMainFragment extends BaseFragment<FraMain03Binding, IWeatherPresenter> implements IWeatherView {

    /**
     * Backing list for the forecast strip, refilled whenever a new 7-day result arrives.
     */
    private List<HeF7DayDTO> timeList;
    private HomeTimeAdapter timeAdapter;
    private OutfitDiaryAdapter diaryAdapter;
    /**
     * Day whose diaries are listed, always built by formatDate, so it can be compared with
     * getTodayDate by plain string equality.
     */
    private String selectedDate;

    /**
     * Opaque ARGB colour for the marker drawn on days that have a diary.
     */
    private static final int DIARY_SCHEME_COLOR = 0xFFFFEDBD;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void initView() {
        // Must run before any weather request, because request() calls into the presenter created
        // here.
        createPresenter(new WeatherPresenter(this));

        binding.dataRec.setLayoutManager(new LinearLayoutManager(requireContext()));

        diaryAdapter = new OutfitDiaryAdapter(requireContext(),
                new ArrayList<>(),
                R.layout.rec_item_outfit_diary);
        binding.dataRec.setAdapter(diaryAdapter);

        // Seeds the month title from the calendar's current date, before any selection event has
        // fired.
        updateMonthText(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());

        binding.calendarView.setOnMonthChangeListener((year, month) -> onMonthChange(year, month));
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                updateMonthText(calendar.getYear(), calendar.getMonth());
                // Keeps selectedDate in the same zero-padded form that the diary queries use.
                selectedDate = formatDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                loadDiaryListByDate(selectedDate);
                updateBackTodayView();
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });

        // On first display, takes the calendar's selected day, or today if none is selected, then
        // marks diary days and loads that day's entries.
        selectedDate = getCurrentSelectedDate();
        refreshDiaryScheme();
        loadDiaryListByDate(selectedDate);
        updateBackTodayView();

        // 请求天气相关
        timeList = new ArrayList<>();
        binding.weatherRec.addItemDecoration(new ItemDecorationPading(10));
        timeAdapter = new HomeTimeAdapter(mContext, timeList,R.layout.item_weather_7day);
        binding.weatherRec.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.weatherRec.setAdapter(timeAdapter);

        // 判断定位权限
        if (XXPermissionManager.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // With location permission already granted, the saved-city or GPS path is used;
            // otherwise the fixed default city code below is requested without asking for
            // permission.
            getWeather(); // 请求未来7天的天气预报
        } else {
            request("101010100");
        }

        com.viterbi.basecore.CoreManager.getInstance().bindView(getLifecycleActivity(), binding.calendarView);
    }

    @Override
    public void bindEvent() {
        // Routes every click bound in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        diaryAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<OutfitDiaryEntity>() {
            @Override
            public void onItemClick(View view, int position, OutfitDiaryEntity item) {
                if (item == null) {
                    return;
                }
                // While an item shows its delete control, a tap only leaves delete mode instead of
                // opening the diary for editing.
                if (diaryAdapter.isDeleteMode()) {
                    diaryAdapter.exitDeleteMode();
                    return;
                }
                OutfitDiaryAddActivity.start(requireContext(), selectedDate, item.getId());
            }
        });

        diaryAdapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                OutfitDiaryEntity item = diaryAdapter.getItem(position);
                if (item != null) {
                    // A long press puts just that entry, identified by its id, into delete mode.
                    diaryAdapter.enterDeleteMode(item.getId());
                }
            }
        });

        // The delete control of an item opens the confirmation popup instead of deleting at once.
        diaryAdapter.setOnDeleteClickListener(this::showDeleteConfirmPopup);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                diaryAdapter.exitDeleteMode();
                // Each button first leaves delete mode, so no delete control stays visible on a
                // list that is about to change or be left.
                binding.calendarView.scrollToPre();
                break;
            case R.id.iv_right:
                diaryAdapter.exitDeleteMode();
                binding.calendarView.scrollToNext();
                break;
            case R.id.tv_back_today:
                diaryAdapter.exitDeleteMode();
                binding.calendarView.scrollToCurrent();
                // Sets the date, month text and list here directly after scrolling, rather than
                // waiting for the select listener.
                selectedDate = formatDate(
                        binding.calendarView.getCurYear(),
                        binding.calendarView.getCurMonth(),
                        binding.calendarView.getCurDay()
                );
                updateMonthText(
                        binding.calendarView.getCurYear(),
                        binding.calendarView.getCurMonth()
                );
                loadDiaryListByDate(selectedDate);
                updateBackTodayView();
                break;
            case R.id.iv_add:
                diaryAdapter.exitDeleteMode();
                // Opens the editor for the selected day with no diary id, as opposed to the id
                // passed when an item is tapped.
                OutfitDiaryAddActivity.start(requireContext(), selectedDate);
                break;
            case R.id.ic_weather:
                getWeather();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything on each resume, so diaries added or deleted while the fragment was
        // hidden appear in both the markers and the list.
        if (selectedDate == null || selectedDate.isEmpty()) {
            selectedDate = getCurrentSelectedDate();
        }
        diaryAdapter.exitDeleteMode();
        refreshDiaryScheme();
        loadDiaryListByDate(selectedDate);
        updateBackTodayView();
    }

    public void getCityWeatherSuccess(HeFNowDTO entity) {
    }

    public void getCityWeatherFor24HSuccess(List<HeF24HDTO> entity) {
    }

    @Override
    public void getCityWeatherFor7DaySuccess(List<HeF7DayDTO> entity) {
        // Replaces the old forecast with the new one rather than appending, so repeated refreshes
        // do not pile up days.
        timeList.clear();
        timeList.addAll(entity);
        timeAdapter.addAllAndClear(timeList);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void onMonthChange(int year, int month) {
        updateMonthText(year, month);
        // A month change re-reads the calendar's selected day rather than assuming a day of its
        // own.
        selectedDate = getCurrentSelectedDate();
        loadDiaryListByDate(selectedDate);
        updateBackTodayView();
    }

    private void updateMonthText(int year, int month) {
        // Months are not padded here, unlike formatDate, so month 3 shows as "3" followed by the
        // month character.
        binding.tvTimeText.setText(String.format(Locale.CHINA, "%d年%d月", year, month));
    }

    private void updateBackTodayView() {
        if (selectedDate == null || selectedDate.isEmpty()) {
            binding.tvBackToday.setVisibility(View.INVISIBLE);
            return;
        }
        // The back-to-today control is shown only when another day is selected; it is hidden for
        // today and for a missing date.
        boolean isToday = selectedDate.equals(getTodayDate());
        binding.tvBackToday.setVisibility(isToday ? View.INVISIBLE : View.VISIBLE);
    }

    private String getCurrentSelectedDate() {
        com.haibin.calendarview.Calendar selectedCalendar = binding.calendarView.getSelectedCalendar();
        // Falls back to the calendar's current date when no day is selected.
        if (selectedCalendar != null) {
            return formatDate(
                    selectedCalendar.getYear(),
                    selectedCalendar.getMonth(),
                    selectedCalendar.getDay()
            );
        }
        return formatDate(
                binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                binding.calendarView.getCurDay()
        );
    }

    private String formatDate(int year, int month, int day) {
        // Pads the year to four digits and the month and day to two, so day 6 becomes "06";
        // queries and comparisons depend on this exact form.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    private void refreshDiaryScheme() {
        if (getContext() == null) {
            return;
        }
        // Reads all diaries, not just the visible month, so markers are correct in whichever month
        // is scrolled to.
        List<OutfitDiaryEntity> diaryList = DatabaseManager.getInstance(requireContext().getApplicationContext())
                .getOutfitDiaryDao().queryAll();
        Map<String, com.haibin.calendarview.Calendar> schemeMap = new HashMap<>();

        if (diaryList != null) {
            for (OutfitDiaryEntity entity : diaryList) {
                com.haibin.calendarview.Calendar calendarDate = buildSchemeCalendar(entity.getDiaryDate());
                if (calendarDate == null) {
                    continue;
                }
                // Entries whose date cannot be parsed were skipped above; each one that is kept
                // gets the same label and colour.
                calendarDate.setScheme("记");
                calendarDate.setSchemeColor(DIARY_SCHEME_COLOR);
                // Keyed by the calendar's string form, so several diaries on one day collapse into
                // a single marker.
                schemeMap.put(calendarDate.toString(), calendarDate);
            }
        }
        // An empty map clears old markers explicitly, so deleting the last diary also removes its
        // mark.
        if (schemeMap.isEmpty()) {
            binding.calendarView.clearSchemeDate();
            return;
        }
        binding.calendarView.setSchemeDate(schemeMap);
    }

    private com.haibin.calendarview.Calendar buildSchemeCalendar(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        // Expects "year-month-day"; anything that does not split into exactly three parts yields
        // null and is left unmarked.
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return null;
        }
        // A non-numeric part makes parseInt throw, which is caught and turned into null, the same
        // as a malformed date.
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            com.haibin.calendarview.Calendar schemeDate = new com.haibin.calendarview.Calendar();
            schemeDate.setYear(year);
            schemeDate.setMonth(month);
            schemeDate.setDay(day);
            return schemeDate;
        } catch (Exception ignore) {
            return null;
        }
    }

    private String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to match the one-based months that the
        // calendar view reports and formatDate receives.
        return formatDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    private void loadDiaryListByDate(String date) {
        // Returns silently when called before the adapter exists, after the fragment has detached,
        // or with no date.
        if (diaryAdapter == null || date == null || getContext() == null) {
            return;
        }
        List<OutfitDiaryEntity> list = DatabaseManager.getInstance(requireContext().getApplicationContext())
                .getOutfitDiaryDao().queryByDate(date);
        // A null result is treated as an empty day, so the list is cleared and the empty-state
        // view zwtit is shown.
        if (list == null) {
            list = new ArrayList<>();
        }
        diaryAdapter.addAllAndClear(list);
        binding.zwtit.setVisibility(list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    private void showDeleteConfirmPopup(OutfitDiaryEntity item) {
        if (item == null) {
            return;
        }
        // 删除确认弹框
        new com.lxj.xpopup.XPopup
                .Builder(requireContext())
                .dismissOnTouchOutside(false)
                .asConfirm("", "确定删除该日记吗",
                        "取消", "确认", () -> {
                    // Confirming deletes the row and then rebuilds the markers and the day's list;
                    // cancelling only leaves delete mode, and tapping outside cannot dismiss the
                    // popup.
                    DatabaseManager.getInstance(requireContext().getApplicationContext())
                            .getOutfitDiaryDao().delete(item);
                    diaryAdapter.exitDeleteMode();
                    refreshDiaryScheme();
                    loadDiaryListByDate(selectedDate);
                    ToastUtils.showShort("删除成功");
                }, () -> diaryAdapter.exitDeleteMode(), false).show();

    }

    /**
     * Get Weather by Default or User Specialized
     */
    private void getWeather() {
        // Both values are read from shared preferences, with an empty default when absent.
        String locationCity = SPutils.getString("city", "");
        String locationCityId = SPutils.getString("code", "");

        // An empty saved city sends the flow through the permission prompt and GPS lookup;
        // otherwise the saved name is shown and its saved code requested.
        if (locationCity.isEmpty()) { // First get
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用定位权限,点击确定查看授权详细信息和服务的具体功能用途", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isGranted) {
                    if (isGranted) {  // 同意了
                        GPSUtils utils = GPSUtils.getInstance(mContext);
                        // If getProvince returns null, nothing is requested and the forecast strip
                        // keeps its previous content.
                        String[] strings = utils.getProvince();
                        if (strings != null) {
                            binding.icWeather.setText(strings[3]);
                            getCity(strings[0], strings[1], strings[3]);
                        }
                    } else {
                        //没有开启
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // On refusal, opens the system location settings with request code 10 and
                        // shows a hint toast.
                        mContext.startActivityForResult(intent, 10);
                        ToastUtils.showShort("请授予位置权限");
                    }
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else { // User has saved the location
            binding.icWeather.setText(locationCity);
            request(locationCityId);
        }
    }

    private void getCity(String jing, String wei, String cityName) { // 耗时操作：数据库查询和读取csv
        // An exact-name lookup that returns precisely one city decides the code; zero or several
        // matches fall through.
        List<WeatherCityEntity> cityEntities = DatabaseManager.getInstance(mContext).getWeatherCityDao().query(cityName);
        if (cityEntities.size() == 1) {
            request(cityEntities.get(0).getCode());
        } else {
            // The second lookup uses the name without its last character alongside the full name,
            // and again only a single match is accepted.
            List<WeatherCityEntity> cityEntities1 = DatabaseManager.getInstance(mContext).getWeatherCityDao()
                    .query(cityName.substring(0, cityName.length() - 1), cityName);
            if (cityEntities1.size() == 1) {
                request(cityEntities1.get(0).getCode());
            } else {
                // When neither lookup is decisive, the nearest row in the bundled CSV by
                // coordinates supplies the code.
                String city = getNowCityId(jing, wei, 0);
                request(city);
            }
        }

    }

    private void request(String city) {
        // Every weather path converges here; the result arrives later through
        // getCityWeatherFor7DaySuccess.
        presenter.fetchWeather7Day(mContext, city);
    }


    /**
     * Scans the asset CSV for the row whose two coordinate fields lie closest to jingIn and weiIn.
     * Mode 0 returns that row's first field; mode 1 returns the field just before "CN,China"; any
     * other mode returns the raw row or null.
     */
    private String getNowCityId(String jingIn, String weiIn, int CityIdOrCityName) {// CityIdOrCityName为0，返回城市id       CityIdOrCityName为1，返回城市名称    // 获得城市名   获得城市id
        // Empty or missing coordinates give an empty string, which request() then passes on as the
        // city.
        if (jingIn == null || jingIn.length() < 1 || weiIn == null || weiIn.length() < 1) return "";
        String lineThis = null;
        try (BufferedReader br = new BufferedReader(new InputStreamReader(mContext.getAssets().open("China-City-List-latest.csv")))) {
            String sb;
            // The best distances start at 1 on each axis, so a row is accepted only if its summed
            // difference is under 2.
            double jingPast = 1, weiPast = 1;
            // Skips the header row before the scan.
            br.readLine();//去除标题行
            while ((sb = br.readLine()) != null) { // 读取到的内容给sb变量
                // Coordinates are located after "Asia/Shanghai", or else after the first ",,"; a
                // match at position 0 counts as not found.
                int index = sb.indexOf("Asia/Shanghai");
                if (index <= 0) {//无Asia字段，改找",,"
                    index = sb.indexOf(",,");
                    // A row with neither marker ends the whole scan, not just that row.
                    if (index <= 0) //两者都没有，停止读取
                        break;
                    index += 2;
                }
                // i1 and i2 bound the first number after the next comma; i3 to indexEnd bound the
                // second, which runs to the end of the line if no comma follows.
                int i1 = sb.indexOf(",", index) + 1;
                int i2 = sb.indexOf(",", i1);
                int i3 = i2 + 1;
                int indexEnd = sb.indexOf(",", i3);
                if (indexEnd <= 0)
                    indexEnd = sb.length();

                // 在经纬度里进行查询
                double idjing = Double.valueOf(sb.substring(i1, i2));
                // For inputs 116.4 and 39.9, a row with 116.3 and 40.2 has differences of 0.1 and
                // 0.3, which become the new best.
                double idwei = Double.valueOf(sb.substring(i3, indexEnd));
                double idJing2 = Double.valueOf(jingIn);
                double idWei2 = Double.valueOf(weiIn);
                // A row must beat the best on at least one axis and also on the summed difference.
                // After that best, a row with differences of 0.05 and 0.4 passes the first test
                // but fails the second, because 0.45 is not less than 0.4.
                if (Math.abs(idJing2 - idjing) < jingPast || Math.abs(idWei2 - idwei) < weiPast) {
                    if (Math.abs(idJing2 - idjing) + Math.abs(idWei2 - idwei) < jingPast + weiPast) { // 如果更小的话，相当于找到 哎 就是这了 虽然不一定
                        jingPast = Math.abs(idJing2 - idjing);
                        weiPast = Math.abs(idWei2 - idwei);
                        lineThis = sb;
                    }
                }

            }
            // With no row close enough, mode 0 returns the fixed default code.
            if (CityIdOrCityName == 0) {
                if (lineThis != null && lineThis.length() > 0) {
                    lineThis = lineThis.substring(0, lineThis.indexOf(","));
                    Log.i("查询到:", "" + lineThis);
                    return lineThis;
                } else
                    return "101010100";
            }
            // Cuts the row just before "CN,China" and keeps the text after the last comma that
            // remains.
            if (CityIdOrCityName == 1) {
                if (lineThis != null && lineThis.length() > 0) {
                    lineThis = lineThis.substring(0, lineThis.indexOf("CN,China") - 1);
                    Log.i("lineThis:", lineThis);
                    lineThis = lineThis.substring(lineThis.lastIndexOf(",") + 1);
                    Log.i("查询到:", "" + lineThis);
                    return lineThis;
                } else
                    return "北京";
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached for modes other than 0 and 1, or after an IOException; the result is then the
        // best raw row or null.
        return lineThis;
    }

}
