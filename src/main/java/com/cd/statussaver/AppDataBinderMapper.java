/*
 * Resolves Android layout resource ids and root view tags into this app's data-binding classes.
 * The data binding library first calls getLayoutId to turn a root view's tag into a layout id,
 * then calls getDataBinder to build the binding, and both steps depend on the same tag strings.
 * INTERNAL_LAYOUT_ID_LOOKUP narrows a resource id to a small local constant for the switch. The
 * tag then chooses between a layout's default version and its layout-ar version, each with its own
 * binding class. Layouts and tags outside these tables give null or 0 rather than an error.
 */
package com.cd.statussaver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.databinding.FragmentWhatsappImageBinding;
import com.cd.statussaver.databinding.ActivityAboutUsRtlBinding;
import com.cd.statussaver.databinding.ActivityMainRtlBinding;
import com.cd.statussaver.databinding.ActivityAboutUsBinding;
import com.cd.statussaver.databinding.ActivityMainBinding;
import com.cd.statussaver.databinding.ItemDownloadRtlBinding;
import com.cd.statussaver.databinding.ItemDownloadBinding;
import com.cd.statussaver.databinding.ActivityFacebookRtlBinding;
import com.cd.statussaver.databinding.ActivitySharechatRtlBinding;
import com.cd.statussaver.databinding.ActivityFacebookBinding;
import com.cd.statussaver.databinding.ActivitySharechatBinding;
import com.cd.statussaver.databinding.ItemUserListRtlBinding;
import com.cd.statussaver.databinding.ItemUserListBinding;
import com.cd.statussaver.databinding.ActivitySnackVideoRtlBinding;
import com.cd.statussaver.databinding.ActivityFragmentloaderBinding;
import com.cd.statussaver.databinding.ActivitySnackVideoBinding;
import com.cd.statussaver.databinding.ItemsFileViewRtlBinding;
import com.cd.statussaver.databinding.ItemsFileViewBinding;
import com.cd.statussaver.databinding.ActivityFullViewRtlBinding;
import com.cd.statussaver.databinding.ActivityTikTokRtlBinding;
import com.cd.statussaver.databinding.ActivityFullViewBinding;
import com.cd.statussaver.databinding.ActivityTikTokBinding;
import com.cd.statussaver.databinding.ItemsWhatsappViewRtlBinding;
import com.cd.statussaver.databinding.ItemsWhatsappViewBinding;
import com.cd.statussaver.databinding.ActivityGalleryRtlBinding;
import com.cd.statussaver.databinding.ActivityVimeoRtlBinding;
import com.cd.statussaver.databinding.ActivityGalleryBinding;
import com.cd.statussaver.databinding.ActivityVimeoBinding;
import com.cd.statussaver.databinding.LayoutHowToRtlBinding;
import com.cd.statussaver.databinding.ActivityInstagramRtlBinding;
import com.cd.statussaver.databinding.LayoutHowToBinding;
import com.cd.statussaver.databinding.ActivityInstagramBinding;
import com.cd.statussaver.databinding.ActivityWebviewRtlBinding;
import com.cd.statussaver.databinding.ActivityWebviewBinding;
import com.cd.statussaver.databinding.ActivityJoshRtlBinding;
import com.cd.statussaver.databinding.ActivityJoshBinding;
import com.cd.statussaver.databinding.ActivityWhatsappRtlBinding;
import com.cd.statussaver.databinding.ActivityWhatsappBinding;
import com.cd.statussaver.databinding.ActivityLikeeRtlBinding;
import com.cd.statussaver.databinding.ActivityLikeeBinding;
import com.cd.statussaver.databinding.FragmentHistoryRtlBinding;
import com.cd.statussaver.databinding.FragmentHistoryBinding;
import com.cd.statussaver.databinding.ActivityLoginRtlBinding;
import com.cd.statussaver.databinding.ActivityLoginBinding;
import com.cd.statussaver.databinding.FragmentWhatsappImageRtlBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids run from 1 to 23, one per layout. They start at 1 because the lookup below reports a
   * missing key as 0, and getDataBinder treats 0 as "not in this table". Adding a layout needs
   * four things: a constant here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case, and tag
   * entries in InnerLayoutIdLookup.
   */
  final static int LAYOUT_ACTIVITYABOUTUS = 1;

  final static int LAYOUT_ACTIVITYFACEBOOK = 2;

  final static int LAYOUT_ACTIVITYFRAGMENTLOADER = 3;

  final static int LAYOUT_ACTIVITYFULLVIEW = 4;

  final static int LAYOUT_ACTIVITYGALLERY = 5;

  final static int LAYOUT_ACTIVITYINSTAGRAM = 6;

  final static int LAYOUT_ACTIVITYJOSH = 7;

  final static int LAYOUT_ACTIVITYLIKEE = 8;

  final static int LAYOUT_ACTIVITYLOGIN = 9;

  final static int LAYOUT_ACTIVITYMAIN = 10;

  final static int LAYOUT_ACTIVITYSHARECHAT = 11;

  final static int LAYOUT_ACTIVITYSNACKVIDEO = 12;

  final static int LAYOUT_ACTIVITYTIKTOK = 13;

  final static int LAYOUT_ACTIVITYVIMEO = 14;

  final static int LAYOUT_ACTIVITYWEBVIEW = 15;

  final static int LAYOUT_ACTIVITYWHATSAPP = 16;

  final static int LAYOUT_FRAGMENTHISTORY = 17;

  final static int LAYOUT_FRAGMENTWHATSAPPIMAGE = 18;

  final static int LAYOUT_ITEMDOWNLOAD = 19;

  final static int LAYOUT_ITEMUSERLIST = 20;

  final static int LAYOUT_ITEMSFILEVIEW = 21;

  final static int LAYOUT_ITEMSWHATSAPPVIEW = 22;

  final static int LAYOUT_LAYOUTHOWTO = 23;

  /**
   * Maps an R.layout resource id to one of the local constants above; it is sized for the 23
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout resource appears once, even when it has a layout-ar version, because both
    // versions share one resource id and are told apart later by their tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facebook, LAYOUT_ACTIVITYFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragmentloader, LAYOUT_ACTIVITYFRAGMENTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instagram, LAYOUT_ACTIVITYINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_josh, LAYOUT_ACTIVITYJOSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_likee, LAYOUT_ACTIVITYLIKEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sharechat, LAYOUT_ACTIVITYSHARECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snack_video, LAYOUT_ACTIVITYSNACKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vimeo, LAYOUT_ACTIVITYVIMEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whatsapp, LAYOUT_ACTIVITYWHATSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whatsapp_image, LAYOUT_FRAGMENTWHATSAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_whatsapp_view, LAYOUT_ITEMSWHATSAPPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_how_to, LAYOUT_LAYOUTHOWTO);
  }

  /**
   * Builds the binding for a single-root layout. The resource id is first narrowed through
   * INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag selects the class. For example, a view
   * tagged "layout-ar/activity_main_0" with R.layout.activity_main gives local id 10 and an
   * ActivityMainRtlBinding, while "layout/activity_main_0" gives an ActivityMainBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout outside this table ends
    // up here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id means the layout belongs to this table; any other value skips
    // straight to the null return.
    if(localizedLayoutId > 0) {
      // The tag is the only thing that tells a layout's default version from its layout-ar
      // version, so a known layout whose root has no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Within each case the order of the two tag checks does not matter, because the two strings
      // differ and at most one can match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout-ar/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsRtlBinding(component, view);
          }
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBinding(component, view);
          }
          // A tag that names neither version of this layout, for example one belonging to another
          // layout, throws instead of building a binding against the wrong view tree.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEBOOK: {
          if ("layout-ar/activity_facebook_0".equals(tag)) {
            return new ActivityFacebookRtlBinding(component, view);
          }
          if ("layout/activity_facebook_0".equals(tag)) {
            return new ActivityFacebookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facebook is invalid. Received: " + tag);
        }
        // activity_fragmentloader has no layout-ar version, so only its default tag is accepted;
        // "layout-ar/activity_fragmentloader_0" would reach the throw below.
        case  LAYOUT_ACTIVITYFRAGMENTLOADER: {
          if ("layout/activity_fragmentloader_0".equals(tag)) {
            return new ActivityFragmentloaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragmentloader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLVIEW: {
          if ("layout-ar/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewRtlBinding(component, view);
          }
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout-ar/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryRtlBinding(component, view);
          }
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        // Here the default tag is tested before the layout-ar tag; the outcome is the same either
        // way.
        case  LAYOUT_ACTIVITYINSTAGRAM: {
          if ("layout/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramBinding(component, view);
          }
          if ("layout-ar/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOSH: {
          if ("layout-ar/activity_josh_0".equals(tag)) {
            return new ActivityJoshRtlBinding(component, view);
          }
          if ("layout/activity_josh_0".equals(tag)) {
            return new ActivityJoshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_josh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEE: {
          if ("layout/activity_likee_0".equals(tag)) {
            return new ActivityLikeeBinding(component, view);
          }
          if ("layout-ar/activity_likee_0".equals(tag)) {
            return new ActivityLikeeRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_likee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-ar/activity_login_0".equals(tag)) {
            return new ActivityLoginRtlBinding(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          if ("layout-ar/activity_main_0".equals(tag)) {
            return new ActivityMainRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECHAT: {
          if ("layout-ar/activity_sharechat_0".equals(tag)) {
            return new ActivitySharechatRtlBinding(component, view);
          }
          if ("layout/activity_sharechat_0".equals(tag)) {
            return new ActivitySharechatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNACKVIDEO: {
          if ("layout-ar/activity_snack_video_0".equals(tag)) {
            return new ActivitySnackVideoRtlBinding(component, view);
          }
          if ("layout/activity_snack_video_0".equals(tag)) {
            return new ActivitySnackVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snack_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIKTOK: {
          if ("layout/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokBinding(component, view);
          }
          if ("layout-ar/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIMEO: {
          if ("layout/activity_vimeo_0".equals(tag)) {
            return new ActivityVimeoBinding(component, view);
          }
          if ("layout-ar/activity_vimeo_0".equals(tag)) {
            return new ActivityVimeoRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vimeo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(component, view);
          }
          if ("layout-ar/activity_webview_0".equals(tag)) {
            return new ActivityWebviewRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPP: {
          if ("layout/activity_whatsapp_0".equals(tag)) {
            return new ActivityWhatsappBinding(component, view);
          }
          if ("layout-ar/activity_whatsapp_0".equals(tag)) {
            return new ActivityWhatsappRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout-ar/fragment_history_0".equals(tag)) {
            return new FragmentHistoryRtlBinding(component, view);
          }
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSAPPIMAGE: {
          if ("layout-ar/fragment_whatsapp_image_0".equals(tag)) {
            return new FragmentWhatsappImageRtlBinding(component, view);
          }
          if ("layout/fragment_whatsapp_image_0".equals(tag)) {
            return new FragmentWhatsappImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout-ar/item_download_0".equals(tag)) {
            return new ItemDownloadRtlBinding(component, view);
          }
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout-ar/item_user_list_0".equals(tag)) {
            return new ItemUserListRtlBinding(component, view);
          }
          if ("layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFILEVIEW: {
          if ("layout-ar/items_file_view_0".equals(tag)) {
            return new ItemsFileViewRtlBinding(component, view);
          }
          if ("layout/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWHATSAPPVIEW: {
          if ("layout/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewBinding(component, view);
          }
          if ("layout-ar/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOWTO: {
          if ("layout/layout_how_to_0".equals(tag)) {
            return new LayoutHowToBinding(component, view);
          }
          if ("layout-ar/layout_how_to_0".equals(tag)) {
            return new LayoutHowToRtlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_how_to is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns a binding or throws.
    return null;
  }

  /**
   * Turns a root view's tag back into its layout resource id using InnerLayoutIdLookup. Both
   * versions of a layout map to the same id, so "layout/item_download_0" and
   * "layout-ar/item_download_0" both give R.layout.item_download. getDataBinder then reads the tag
   * again to pick the class.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one missing from the map, gives 0, which is not a valid resource id and marks
    // the tag as unknown to this mapper.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss comes back as null and is checked before unboxing,
    // which would otherwise throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding resource id. Only id 0, "_all", is registered, and
   * SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Multi-root version. For a layout in the table it only checks that the first view carries a
   * tag. It returns null on every path, so no layout here is built from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same narrowing as the single-view method; a layout outside the table skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a missing tag on a known layout still throws, as in
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists the other mappers to consult alongside this one. Here that is only the base adapters
   * mapper, in a list sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This DataBinderMapperImpl is the one imported from
    // androidx.databinding.library.baseAdapters, not a class of this package.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   *   Names of the binding resource ids.
   */
  private static class InnerBrLookup {
    /**
     * Binding resource id to name; it holds the single entry id 0 for "_all", which fits the
     * capacity of 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   *   A cache of name to layout that is used to return a layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Tag string to layout resource id, sized 45: two tags for each of the 22 layouts with a
     * layout-ar version, plus one tag for activity_fragmentloader. Each key must equal the string
     * that getDataBinder checks for that layout, or getLayoutId and getDataBinder will disagree
     * about the view.
     */
    final static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each pair below maps the default tag and the layout-ar tag of one layout to the same
      // R.layout id. The order within a pair has no effect in a HashMap.
      sKeys.put("layout-ar/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout-ar/activity_facebook_0", R.layout.activity_facebook);
      sKeys.put("layout/activity_facebook_0", R.layout.activity_facebook);
      // Only the default tag is registered for activity_fragmentloader, matching its single check
      // in getDataBinder.
      sKeys.put("layout/activity_fragmentloader_0", R.layout.activity_fragmentloader);
      sKeys.put("layout-ar/activity_full_view_0", R.layout.activity_full_view);
      sKeys.put("layout/activity_full_view_0", R.layout.activity_full_view);
      sKeys.put("layout-ar/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_instagram_0", R.layout.activity_instagram);
      sKeys.put("layout-ar/activity_instagram_0", R.layout.activity_instagram);
      sKeys.put("layout-ar/activity_josh_0", R.layout.activity_josh);
      sKeys.put("layout/activity_josh_0", R.layout.activity_josh);
      sKeys.put("layout/activity_likee_0", R.layout.activity_likee);
      sKeys.put("layout-ar/activity_likee_0", R.layout.activity_likee);
      sKeys.put("layout-ar/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-ar/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-ar/activity_sharechat_0", R.layout.activity_sharechat);
      sKeys.put("layout/activity_sharechat_0", R.layout.activity_sharechat);
      sKeys.put("layout-ar/activity_snack_video_0", R.layout.activity_snack_video);
      sKeys.put("layout/activity_snack_video_0", R.layout.activity_snack_video);
      sKeys.put("layout/activity_tik_tok_0", R.layout.activity_tik_tok);
      sKeys.put("layout-ar/activity_tik_tok_0", R.layout.activity_tik_tok);
      sKeys.put("layout/activity_vimeo_0", R.layout.activity_vimeo);
      sKeys.put("layout-ar/activity_vimeo_0", R.layout.activity_vimeo);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout-ar/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_whatsapp_0", R.layout.activity_whatsapp);
      sKeys.put("layout-ar/activity_whatsapp_0", R.layout.activity_whatsapp);
      sKeys.put("layout-ar/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout-ar/fragment_whatsapp_image_0", R.layout.fragment_whatsapp_image);
      sKeys.put("layout/fragment_whatsapp_image_0", R.layout.fragment_whatsapp_image);
      sKeys.put("layout-ar/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout-ar/item_user_list_0", R.layout.item_user_list);
      sKeys.put("layout/item_user_list_0", R.layout.item_user_list);
      sKeys.put("layout-ar/items_file_view_0", R.layout.items_file_view);
      sKeys.put("layout/items_file_view_0", R.layout.items_file_view);
      sKeys.put("layout/items_whatsapp_view_0", R.layout.items_whatsapp_view);
      sKeys.put("layout-ar/items_whatsapp_view_0", R.layout.items_whatsapp_view);
      sKeys.put("layout/layout_how_to_0", R.layout.layout_how_to);
      sKeys.put("layout-ar/layout_how_to_0", R.layout.layout_how_to);
    }
  }
}
