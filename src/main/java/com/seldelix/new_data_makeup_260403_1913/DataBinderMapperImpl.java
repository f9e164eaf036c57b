/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views for the
 * androidx data binding library, and back again. When a single-view binder is requested, the
 * resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 34. The switch
 * then checks that the view's tag is the string expected for that layout and constructs the
 * matching binding. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves binding-variable ids through
 * InnerBrLookup. All lookup tables are static and filled once in static initializers. Adding a
 * layout means keeping a constant, a put in each layout table and a switch case in step.
 */
package com.seldelix.new_data_makeup_260403_1913;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActMakeupMirrorBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityArticleDetailBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityArticleListBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityCameraBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityChangeHairBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityFaceAnalysisBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityHairShowBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityLauncherBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityMainBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityMakeupCategoryListBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityOutfitDiaryAddBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivitySelectImageBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityThreeSearchBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityUserPersonalInformationDetailBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityVideoListBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityVideoPlayBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraListHairBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMain01BindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMain02BindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMain03BindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMainMyBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditFilterLayoutBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditHairLayoutBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.LayoutTitleBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemFashionDetailHeaderBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemFashionDetailImageBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemFashionDetailTextBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemLocalImageBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemMakeupBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemOutfitDiaryBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemVideoBindingImpl;
import com.seldelix.new_data_makeup_260403_1913.databinding.RecItemWallpaperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups that do not match return 0 or null rather than throwing, except when a recognised layout
 * carries a missing or wrong tag. This lets the three mappers returned by collectDependencies
 * handle ids this class does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 34 with no gaps or repeats, each naming one switch case.
   * They start at 1 because SparseIntArray.get returns 0 for a missing key, and the check
   * localizedLayoutId > 0 relies on 0 meaning "not one of these layouts".
   */
  private static final int LAYOUT_ACTMAKEUPMIRROR = 1;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYARTICLELIST = 3;

  private static final int LAYOUT_ACTIVITYCAMERA = 4;

  private static final int LAYOUT_ACTIVITYCHANGEHAIR = 5;

  private static final int LAYOUT_ACTIVITYFACEANALYSIS = 6;

  private static final int LAYOUT_ACTIVITYHAIRSHOW = 7;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMAKEUPCATEGORYLIST = 10;

  private static final int LAYOUT_ACTIVITYOUTFITDIARYADD = 11;

  private static final int LAYOUT_ACTIVITYSELECTIMAGE = 12;

  private static final int LAYOUT_ACTIVITYTHREESEARCH = 13;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 15;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 16;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 17;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 18;

  private static final int LAYOUT_FRALISTHAIR = 19;

  private static final int LAYOUT_FRAMAIN01 = 20;

  private static final int LAYOUT_FRAMAIN02 = 21;

  private static final int LAYOUT_FRAMAIN03 = 22;

  private static final int LAYOUT_FRAMAINMY = 23;

  private static final int LAYOUT_LAYOUTIMAGEEDITFILTERLAYOUT = 24;

  private static final int LAYOUT_LAYOUTIMAGEEDITHAIRLAYOUT = 25;

  private static final int LAYOUT_LAYOUTTITLE = 26;

  private static final int LAYOUT_RECITEMFASHIONDETAILHEADER = 27;

  private static final int LAYOUT_RECITEMFASHIONDETAILIMAGE = 28;

  private static final int LAYOUT_RECITEMFASHIONDETAILTEXT = 29;

  private static final int LAYOUT_RECITEMLOCALIMAGE = 30;

  private static final int LAYOUT_RECITEMMAKEUP = 31;

  private static final int LAYOUT_RECITEMOUTFITDIARY = 32;

  private static final int LAYOUT_RECITEMVIDEO = 33;

  private static final int LAYOUT_RECITEMWALLPAPER = 34;

  /**
   * Keyed by R.layout resource id, valued by the local constant above. The initial capacity of 34
   * equals the number of puts in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one layout resource with its constant. A layout left out here makes
    // getDataBinder return null for it even if a switch case exists, and two puts with the same
    // resource id would leave only the second mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_makeup_mirror, LAYOUT_ACTMAKEUPMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_list, LAYOUT_ACTIVITYARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_hair, LAYOUT_ACTIVITYCHANGEHAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_analysis, LAYOUT_ACTIVITYFACEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hair_show, LAYOUT_ACTIVITYHAIRSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_makeup_category_list, LAYOUT_ACTIVITYMAKEUPCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outfit_diary_add, LAYOUT_ACTIVITYOUTFITDIARYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_image, LAYOUT_ACTIVITYSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_search, LAYOUT_ACTIVITYTHREESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_detail, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_list_hair, LAYOUT_FRALISTHAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_edit_filter_layout, LAYOUT_LAYOUTIMAGEEDITFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_edit_hair_layout, LAYOUT_LAYOUTIMAGEEDITHAIRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_fashion_detail_header, LAYOUT_RECITEMFASHIONDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_fashion_detail_image, LAYOUT_RECITEMFASHIONDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_fashion_detail_text, LAYOUT_RECITEMFASHIONDETAILTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_local_image, LAYOUT_RECITEMLOCALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_makeup, LAYOUT_RECITEMMAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_outfit_diary, LAYOUT_RECITEMOUTFITDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_video, LAYOUT_RECITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_wallpaper, LAYOUT_RECITEMWALLPAPER);
  }

  /**
   * Returns a new list on each call holding three further mappers, so layouts and binding
   * variables declared outside this package can also be resolved. The capacity of 3 matches the
   * three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. SparseArray.get gives null
   * for any id outside 0 to 5, so callers receive null rather than an exception for unknown ids.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Builds the binding for a single root view. The outcome depends on layoutId and the view's tag.
   * An unknown layoutId yields null. A known layoutId with a null tag throws RuntimeException, and
   * one with a mismatched tag throws IllegalArgumentException. Only a matching tag produces a new
   * binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a dense 1 to 34 constant so the switch below can use small
    // case labels. Ids not in the table come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skips the whole tag check for foreign layouts, so a view from another module with no tag
    // does not throw here and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, and it is compared with
      // String.equals, so a tag of any other type fails the match.
      final Object tag = view.getTag();
      // A null tag fails every expected string, so it is rejected before the switch with one
      // shared message rather than a per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through into the next one. The
      // switch has no default because localizedLayoutId here is always one of the 34 constants the
      // table stores.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTMAKEUPMIRROR: {
          // The expected tag is "layout/" plus the layout name plus "_0". It must match exactly,
          // because the same strings are keys in InnerLayoutIdLookup, and changing one side only
          // breaks the round trip between tag and resource id.
          if ("layout/act_makeup_mirror_0".equals(tag)) {
            return new ActMakeupMirrorBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout or
          // retagged elsewhere can be traced from the exception text.
          throw new IllegalArgumentException("The tag for act_makeup_mirror is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLELIST: {
          if ("layout/activity_article_list_0".equals(tag)) {
            return new ActivityArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEHAIR: {
          if ("layout/activity_change_hair_0".equals(tag)) {
            return new ActivityChangeHairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_hair is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEANALYSIS: {
          if ("layout/activity_face_analysis_0".equals(tag)) {
            return new ActivityFaceAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAIRSHOW: {
          if ("layout/activity_hair_show_0".equals(tag)) {
            return new ActivityHairShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hair_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        // For example, R.layout.activity_main maps to 9 in the table, reaches this case, and with
        // the tag "layout/activity_main_0" returns a new ActivityMainBindingImpl. With any other
        // tag it throws naming activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEUPCATEGORYLIST: {
          if ("layout/activity_makeup_category_list_0".equals(tag)) {
            return new ActivityMakeupCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_makeup_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTFITDIARYADD: {
          if ("layout/activity_outfit_diary_add_0".equals(tag)) {
            return new ActivityOutfitDiaryAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outfit_diary_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIMAGE: {
          if ("layout/activity_select_image_0".equals(tag)) {
            return new ActivitySelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREESEARCH: {
          if ("layout/activity_three_search_0".equals(tag)) {
            return new ActivityThreeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL: {
          if ("layout/activity_user_personal_information_detail_0".equals(tag)) {
            return new ActivityUserPersonalInformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
          if ("layout/activity_user_personal_information_list_0".equals(tag)) {
            return new ActivityUserPersonalInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
          if ("layout/activity_user_personal_information_list_share_0".equals(tag)) {
            return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRALISTHAIR: {
          if ("layout/fra_list_hair_0".equals(tag)) {
            return new FraListHairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_list_hair is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEEDITFILTERLAYOUT: {
          if ("layout/layout_image_edit_filter_layout_0".equals(tag)) {
            return new LayoutImageEditFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_edit_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEEDITHAIRLAYOUT: {
          if ("layout/layout_image_edit_hair_layout_0".equals(tag)) {
            return new LayoutImageEditHairLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_edit_hair_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMFASHIONDETAILHEADER: {
          if ("layout/rec_item_fashion_detail_header_0".equals(tag)) {
            return new RecItemFashionDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_fashion_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMFASHIONDETAILIMAGE: {
          if ("layout/rec_item_fashion_detail_image_0".equals(tag)) {
            return new RecItemFashionDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_fashion_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMFASHIONDETAILTEXT: {
          if ("layout/rec_item_fashion_detail_text_0".equals(tag)) {
            return new RecItemFashionDetailTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_fashion_detail_text is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMLOCALIMAGE: {
          if ("layout/rec_item_local_image_0".equals(tag)) {
            return new RecItemLocalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_local_image is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMMAKEUP: {
          if ("layout/rec_item_makeup_0".equals(tag)) {
            return new RecItemMakeupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_makeup is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMOUTFITDIARY: {
          if ("layout/rec_item_outfit_diary_0".equals(tag)) {
            return new RecItemOutfitDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_outfit_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMVIDEO: {
          if ("layout/rec_item_video_0".equals(tag)) {
            return new RecItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMWALLPAPER: {
          if ("layout/rec_item_wallpaper_0".equals(tag)) {
            return new RecItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_wallpaper is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The null return is the
    // signal that this mapper does not own the layout.
    return null;
  }

  /**
   * Resolves a view tag such as "layout/fra_main_01_0" back to R.layout.fra_main_01 through
   * InnerLayoutIdLookup. Both a null tag and an unknown tag give 0, the same "not found" value the
   * forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag is answered without reaching
    // InnerLayoutIdLookup at all.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for absent keys, and the value is held as Integer so that case can
    // be told apart before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case is mapped to 0
    // first. For instance "layout/unknown_0" returns 0, while "layout/layout_title_0" returns
    // R.layout.layout_title.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that takes several root views. Every path here either returns null or throws
   * RuntimeException, so no binding is built from a view array for any layout in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null straight away, which also keeps views[0] below from failing
    // with an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-absent rule as the single-view method, so foreign
    // layouts skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are never read, so
      // they may be null without effect here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for foreign layouts, and also for known layouts whose first view has a non-null tag
    // of any value, since no tag string is compared in this method.
    return null;
  }

  /**
   * Holds the binding-variable names in a nested class. Java initialises a nested class on first
   * use, so this table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six puts below. Keys are the contiguous ids 0 to 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 holds the name "_all", kept alongside the five named variables so id 0 resolves too.
      sKeys.put(0, "_all");
      // "OnClickListener" at 1 and "onClickListener" at 3 differ only in the case of the first
      // letter. They are separate keys with separate ids, so looking one up never returns the
      // other.
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "item");
      sKeys.put(3, "onClickListener");
      sKeys.put(4, "titleRight");
      sKeys.put(5, "titleStr");
    }
  }

  /**
   * Reverse table from tag string to resource id, used only by getLayoutId. Like InnerBrLookup, it
   * is built on first use of the nested class rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 34 matches the 34 puts. HashMap resizes when its size passes capacity times load
     * factor, so this value does not stop growth during the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key must be the same string the matching getDataBinder case compares against, and
      // each value the same resource id keyed in INTERNAL_LAYOUT_ID_LOOKUP. A repeated key would
      // keep only the last value put.
      sKeys.put("layout/act_makeup_mirror_0", R.layout.act_makeup_mirror);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_list_0", R.layout.activity_article_list);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_change_hair_0", R.layout.activity_change_hair);
      sKeys.put("layout/activity_face_analysis_0", R.layout.activity_face_analysis);
      sKeys.put("layout/activity_hair_show_0", R.layout.activity_hair_show);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_makeup_category_list_0", R.layout.activity_makeup_category_list);
      sKeys.put("layout/activity_outfit_diary_add_0", R.layout.activity_outfit_diary_add);
      sKeys.put("layout/activity_select_image_0", R.layout.activity_select_image);
      sKeys.put("layout/activity_three_search_0", R.layout.activity_three_search);
      sKeys.put("layout/activity_user_personal_information_detail_0", R.layout.activity_user_personal_information_detail);
      sKeys.put("layout/activity_user_personal_information_list_0", R.layout.activity_user_personal_information_list);
      sKeys.put("layout/activity_user_personal_information_list_share_0", R.layout.activity_user_personal_information_list_share);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/fra_list_hair_0", R.layout.fra_list_hair);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/layout_image_edit_filter_layout_0", R.layout.layout_image_edit_filter_layout);
      sKeys.put("layout/layout_image_edit_hair_layout_0", R.layout.layout_image_edit_hair_layout);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/rec_item_fashion_detail_header_0", R.layout.rec_item_fashion_detail_header);
      sKeys.put("layout/rec_item_fashion_detail_image_0", R.layout.rec_item_fashion_detail_image);
      sKeys.put("layout/rec_item_fashion_detail_text_0", R.layout.rec_item_fashion_detail_text);
      sKeys.put("layout/rec_item_local_image_0", R.layout.rec_item_local_image);
      sKeys.put("layout/rec_item_makeup_0", R.layout.rec_item_makeup);
      sKeys.put("layout/rec_item_outfit_diary_0", R.layout.rec_item_outfit_diary);
      sKeys.put("layout/rec_item_video_0", R.layout.rec_item_video);
      sKeys.put("layout/rec_item_wallpaper_0", R.layout.rec_item_wallpaper);
    }
  }
}
