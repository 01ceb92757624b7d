/*
 * Maps layout ids to binding objects for the Android data binding runtime. A static SparseIntArray
 * turns each incoming layout id into a small internal number. getDataBinder splits those numbers
 * into ranges of fifty and passes each range to bindFirstLayouts or bindSecondLayouts. Those
 * methods check the root view's tag against the expected tag string and construct the matching
 * binding class. getLayoutId works in the reverse direction, from a tag string back to a layout
 * id, through a HashMap in a nested class. Both tables are filled once in static initializers and
 * only read afterwards, so a layout needs a constant, a SparseIntArray entry, a switch case and a
 * HashMap entry.
 */
package ai.dalnefen.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.WebViewBinding;
import app.databinding.FragmentLeftMenuBindingImpl;
import app.databinding.LeftMenuBindingImpl;
import app.databinding.RateAppBindingImpl;
import app.databinding.AuthActivityBinding;
import app.databinding.FragmentPhotoCameraBindingImpl;
import app.databinding.FragmentSharePhotoResultBindingImpl;
import app.databinding.ItemGalleryButtonBindingImpl;
import app.databinding.ItemStartImageBindingImpl;
import app.databinding.ShareButtonsTitleBinding;
import app.databinding.PhotoFeedBinding;
import app.databinding.VideoShareBinding;
import app.databinding.MainNavBinding;
import app.databinding.ContactUsBinding;
import app.databinding.GalleryBinding;
import app.databinding.ButtonAllowBinding;
import app.databinding.ImageViewBinding;
import app.databinding.CameraNavBinding;
import app.databinding.ForYouFeedBinding;
import app.databinding.NavHostBindingImpl;
import app.databinding.SettingsActivityBindingImpl;
import app.databinding.ItemHintBindingImpl;
import app.databinding.SwitchBinding;
import app.databinding.AppVersionBinding;
import app.databinding.DialogBinding;
import app.databinding.ProBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WarningDialogBinding;
import app.databinding.VideoOptionsBinding;
import app.databinding.SingleViewBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.ProButtonsBindingImpl;
import app.databinding.SignInBinding2;
import app.databinding.FragmentRegisterBinding;
import app.databinding.ForYouFeedBinding2;
import app.databinding.LayoutNoResultsBindingImpl;
import app.databinding.SignInButtonsBinding;
import app.databinding.FragmentFeedBinding;
import app.databinding.ResultSaveVideoBindingImpl;
import app.databinding.ListBindingImpl;
import app.databinding.PhotoFeedItemBindingImpl;
import app.databinding.ReportHeaderBindingImpl;
import app.databinding.PhotoCaptureBindingImpl;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.HintsPagerBindingImpl;
import app.databinding.LottieAnimationBinding;
import app.databinding.SignInSheetBinding;
import app.databinding.VideoCaptureBinding;
import app.databinding.ForYouFeedItemBinding2;
import app.databinding.ReportUsernameContentBinding;
import app.databinding.HomeTabsBinding;
import app.databinding.SubscribeDialogBinding;
import app.databinding.SettingsBinding;
import app.databinding.VideoPostItemBinding;
import app.databinding.VideoNavBinding;
import app.databinding.ForYouMainBindingImpl;
import app.databinding.OptionsBinding;
import app.databinding.PrivacyPolicyBindingImpl;
import app.databinding.SignInBinding;
import app.databinding.TermsOfUseBindingImpl;
import app.databinding.VideoCameraBindingImpl;
import app.databinding.NavHostBinding;
import app.databinding.ImageButtonBinding;
import app.databinding.TitleHintsBinding;
import app.databinding.VideoViewBinding;
import app.databinding.ActionRowBindingImpl;
import app.databinding.ProBindingImpl;
import app.databinding.SubscriptionPriceDarkBindingImpl;
import app.databinding.SubscriptionOptionBinding;

/**
 * Subclass of the library's DataBinderMapper. The data binding runtime calls it to find a binding
 * class for an inflated layout or a root tag. It holds no instance state: every method reads only
 * the static tables below, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 and run upward with no repeats. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of
   * ours". The value also selects the bind method: (value - 1) / 50 gives 0 for 1..50 and 1 for
   * 51..100.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPHOTO = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYVIDEO = 5;

  private static final int LAYOUT_FRAGMENTABOUT = 6;

  private static final int LAYOUT_FRAGMENTABOUTSUBSCRIPTION = 7;

  private static final int LAYOUT_FRAGMENTAUTHHOME = 8;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGLOGGEDOUT = 9;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGMESSAGE = 10;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGSIGNIN = 11;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGSUBSCRIBEPRO = 12;

  private static final int LAYOUT_FRAGMENTCANCELSUBSCRIPTION = 13;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 14;

  private static final int LAYOUT_FRAGMENTDIALOGFEEDPOST = 15;

  private static final int LAYOUT_FRAGMENTDIALOGPHOTOVIDEOHINT = 16;

  private static final int LAYOUT_FRAGMENTDIALOGSIMPLE = 17;

  private static final int LAYOUT_FRAGMENTDIALOGWARNINGMESSAGE = 18;

  private static final int LAYOUT_FRAGMENTFORYOU = 19;

  private static final int LAYOUT_FRAGMENTFORYOUMAIN = 20;

  private static final int LAYOUT_FRAGMENTHINTSPAGERPARENT = 21;

  private static final int LAYOUT_FRAGMENTHOMENEW = 22;

  private static final int LAYOUT_FRAGMENTPHOTOCAMERA = 23;

  private static final int LAYOUT_FRAGMENTPHOTOFEED = 24;

  private static final int LAYOUT_FRAGMENTPHOTOGALLERY = 25;

  private static final int LAYOUT_FRAGMENTPHOTOMAIN = 26;

  private static final int LAYOUT_FRAGMENTPHOTORESULT = 27;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 28;

  private static final int LAYOUT_FRAGMENTREGISTER = 29;

  private static final int LAYOUT_FRAGMENTRESULTSAVEVIDEO = 30;

  private static final int LAYOUT_FRAGMENTSENDPHOTO = 31;

  private static final int LAYOUT_FRAGMENTSENDVIDEO = 32;

  private static final int LAYOUT_FRAGMENTSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTSHAREPHOTORESULT = 34;

  private static final int LAYOUT_FRAGMENTSHAREVIDEORESULT = 35;

  private static final int LAYOUT_FRAGMENTSIGNIN = 36;

  private static final int LAYOUT_FRAGMENTTERMSOFUSE = 37;

  private static final int LAYOUT_FRAGMENTVIDEOCAMERA = 38;

  private static final int LAYOUT_FRAGMENTVIDEOMAIN = 39;

  private static final int LAYOUT_FRAGMENTVIDEORESULT = 40;

  private static final int LAYOUT_FRAGMENTVIDEOS = 41;

  /**
   * Constants from here to item_left_menu still fall in the first range, because (n - 1) / 50
   * stays 0 up to n = 50.
   */
  private static final int LAYOUT_HINTSRECYCLERVIEW = 42;

  private static final int LAYOUT_ITEMFORYOUFEED = 43;

  private static final int LAYOUT_ITEMFORYOUFEEDVIDEO = 44;

  private static final int LAYOUT_ITEMGALLERYBUTTON = 45;

  private static final int LAYOUT_ITEMGALLERYBUTTONCAMERA = 46;

  private static final int LAYOUT_ITEMGALLERYIMAGE = 47;

  private static final int LAYOUT_ITEMHINT = 48;

  private static final int LAYOUT_ITEMHINTPAGER = 49;

  /**
   * Value 50 is the last internal number handled by bindFirstLayouts: (50 - 1) / 50 = 0. A case
   * for it must appear in that method's switch and not in bindSecondLayouts.
   */
  private static final int LAYOUT_ITEMLEFTMENU = 50;

  /**
   * Value 51 starts the second range: (51 - 1) / 50 = 1, so item_left_menu_footer and everything
   * after it must have its case in bindSecondLayouts. Moving a layout across the 50/51 line means
   * moving its case too.
   */
  private static final int LAYOUT_ITEMLEFTMENUFOOTER = 51;

  private static final int LAYOUT_ITEMLEFTMENUGAP = 52;

  private static final int LAYOUT_ITEMPHOTOFEED = 53;

  private static final int LAYOUT_ITEMPHOTORESULT = 54;

  private static final int LAYOUT_ITEMSTARTIMAGE = 55;

  private static final int LAYOUT_ITEMSTARTVIDEO = 56;

  private static final int LAYOUT_LAYOUTBUTTONSPOSTCAPTURE = 57;

  private static final int LAYOUT_LAYOUTCHECKOUT = 58;

  private static final int LAYOUT_LAYOUTCHECKOUTPRO = 59;

  private static final int LAYOUT_LAYOUTDIALOGPROCESSING = 60;

  private static final int LAYOUT_LAYOUTNORESULTS = 61;

  private static final int LAYOUT_LAYOUTPROBUTTONS = 62;

  private static final int LAYOUT_LAYOUTPROGRESS = 63;

  private static final int LAYOUT_LAYOUTREPORTUSERNAME = 64;

  private static final int LAYOUT_LAYOUTSHARESAVEBUTTONS = 65;

  private static final int LAYOUT_LAYOUTSTUBGALLERYPERMISSION = 66;

  private static final int LAYOUT_SUBSCRIPTIONPRICESELECTOPTIONVIEWDARK = 67;

  private static final int LAYOUT_SUBSCRIPTIONPRICESELECTOPTIONVIEWLIGHT = 68;

  /**
   * Constants from 69 onward are appended after the earlier, mostly alphabetical block. Only
   * uniqueness and the range split matter, so new layouts can keep being appended with the next
   * free number. Anything numbered 51 to 100 goes in bindSecondLayouts.
   */
  private static final int LAYOUT_FRAGMENTSTORE = 69;

  private static final int LAYOUT_FRAGMENTSUBSCRIBEBOTTOMSHEET = 70;

  private static final int LAYOUT_ACTIVITYLEFTMENU = 71;

  private static final int LAYOUT_FRAGMENTLEFTMENU = 72;

  private static final int LAYOUT_FRAGMENTRATEAPP = 73;

  // The older send screen, editor and before/after sheet.
  private static final int LAYOUT_FRAGMENTSEND = 74;

  private static final int LAYOUT_FRAGMENTDIALOGPROCESSING = 75;

  private static final int LAYOUT_FRAGMENTEDITORBGCOLORCHOOSER = 76;

  private static final int LAYOUT_FRAGMENTEDITORARTSTYLE = 77;

  private static final int LAYOUT_FRAGMENTBEFOREAFTER = 78;

  /**
   * Key is the layout id that the caller passes to getDataBinder, and value is one of the internal
   * constants above. The constructor argument is only an initial capacity hint; SparseIntArray
   * grows as entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout left out of this block makes getDataBinder return null for it, even when a matching
    // case exists in a bind method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_subscription, LAYOUT_FRAGMENTABOUTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_home, LAYOUT_FRAGMENTAUTHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_dialog_logged_out, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGLOGGEDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_dialog_message, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_dialog_sign_in, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_dialog_subscribe_pro, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGSUBSCRIBEPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription, LAYOUT_FRAGMENTCANCELSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_feed_post, LAYOUT_FRAGMENTDIALOGFEEDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_simple, LAYOUT_FRAGMENTDIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_warning_message, LAYOUT_FRAGMENTDIALOGWARNINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_you, LAYOUT_FRAGMENTFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_you_main, LAYOUT_FRAGMENTFORYOUMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hints_pager_parent, LAYOUT_FRAGMENTHINTSPAGERPARENT);
    // Each put pairs a layout id with the constant of the same name. A mismatched pair would send
    // the view to the wrong case, and that case's tag check would then throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_camera, LAYOUT_FRAGMENTPHOTOCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_feed, LAYOUT_FRAGMENTPHOTOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_gallery, LAYOUT_FRAGMENTPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_main, LAYOUT_FRAGMENTPHOTOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_result, LAYOUT_FRAGMENTPHOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_save_video, LAYOUT_FRAGMENTRESULTSAVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_photo, LAYOUT_FRAGMENTSENDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_video, LAYOUT_FRAGMENTSENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_photo_result, LAYOUT_FRAGMENTSHAREPHOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_video_result, LAYOUT_FRAGMENTSHAREVIDEORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_use, LAYOUT_FRAGMENTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_camera, LAYOUT_FRAGMENTVIDEOCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_main, LAYOUT_FRAGMENTVIDEOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_result, LAYOUT_FRAGMENTVIDEORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    // hints_recycler_view and the item layouts below are list or pager rows. They are looked up
    // here the same way as whole screens, since the mapper does not distinguish them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hints_recycler_view, LAYOUT_HINTSRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_foryou_feed, LAYOUT_ITEMFORYOUFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_foryou_feed_video, LAYOUT_ITEMFORYOUFEEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_button, LAYOUT_ITEMGALLERYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_button_camera, LAYOUT_ITEMGALLERYBUTTONCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_image, LAYOUT_ITEMGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hint, LAYOUT_ITEMHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hint_pager, LAYOUT_ITEMHINTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_menu, LAYOUT_ITEMLEFTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_menu_footer, LAYOUT_ITEMLEFTMENUFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_menu_gap, LAYOUT_ITEMLEFTMENUGAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_feed, LAYOUT_ITEMPHOTOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_result, LAYOUT_ITEMPHOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_start_image, LAYOUT_ITEMSTARTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_start_video, LAYOUT_ITEMSTARTVIDEO);
    // The layout_* entries map to internal numbers 57..66, all above 50, so their cases live in
    // bindSecondLayouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buttons_post_capture, LAYOUT_LAYOUTBUTTONSPOSTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout, LAYOUT_LAYOUTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_pro, LAYOUT_LAYOUTCHECKOUTPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_processing, LAYOUT_LAYOUTDIALOGPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_results, LAYOUT_LAYOUTNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pro_buttons, LAYOUT_LAYOUTPROBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_username, LAYOUT_LAYOUTREPORTUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_save_buttons, LAYOUT_LAYOUTSHARESAVEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stub_gallery_permission, LAYOUT_LAYOUTSTUBGALLERYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_price_select_option_view_dark, LAYOUT_SUBSCRIPTIONPRICESELECTOPTIONVIEWDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_price_select_option_view_light, LAYOUT_SUBSCRIPTIONPRICESELECTOPTIONVIEWLIGHT);
    // Entries from here to the end of the block use the appended constants 69..78. All of them
    // dispatch to bindSecondLayouts, since (69 - 1) / 50 and (78 - 1) / 50 both give 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_bottom_sheet, LAYOUT_FRAGMENTSUBSCRIBEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_left_menu, LAYOUT_ACTIVITYLEFTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_left_menu, LAYOUT_FRAGMENTLEFTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_app, LAYOUT_FRAGMENTRATEAPP);
    // fragment_send and the four entries after it share the second range. Their binding classes
    // are referenced by fully qualified name in bindSecondLayouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send, LAYOUT_FRAGMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_processing, LAYOUT_FRAGMENTDIALOGPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor_bg_color_chooser, LAYOUT_FRAGMENTEDITORBGCOLORCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor_art_style, LAYOUT_FRAGMENTEDITORARTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_before_after, LAYOUT_FRAGMENTBEFOREAFTER);
  }

  /**
   * Reports the other mappers this one depends on. The library's mapper chain consults them for
   * layouts this class does not know about, such as those belonging to the base adapters module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call. The capacity of 1 matches the single mapper added, so the
    // list never resizes here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class has the same simple name, DataBinderMapperImpl. An import
    // of the dependency would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root binding. Translates the layout id, validates that the root carries a tag, and
   * dispatches by range. It returns null for layouts it does not own, so the caller can fall back
   * to other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0 here. For example, a layout from another module
    // gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal numbers belong to this mapper. Zero, the "not found" value, falls
    // through to null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so both bind methods compare against the same
      // object. A view inflated without its binding tag fails here with RuntimeException, before
      // any per-layout check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per bind method
      int index = (localizedLayoutId - 1) / 50;
      // Only indexes 0 and 1 have cases. A future internal number above 100 would give index 2,
      // match nothing and fall through to null, so a third bind method and case would be needed
      // for it.
      switch(index) {
        case 0: {
          return bindFirstLayouts(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondLayouts(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown, when the range index has no case, or when the chosen
    // bind method's switch has no case for the number.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It first rejects a null or empty array, then
   * translates the layout id. For a known id it only checks the first view's tag, and it returns
   * null whether or not the id is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without this check, an empty array would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, 0 means the layout id is not in the table. An unknown id
    // skips the tag check entirely.
    if(localizedLayoutId > 0) {
      // Only the first view in the array is inspected. Tags on later views are never read by this
      // method.
      final Object tag = views[0].getTag();
      // A known layout whose first root view lacks a tag fails with the same RuntimeException
      // message as the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, no binding object is built for any layout through this overload, so
    // callers always receive null here.
    return null;
  }

  /**
   * Inverse of the tag check in the bind methods: turns a root tag string such as
   * "layout/fragment_settings_0" back into the layout id it was built from. Returns 0 when the tag
   * is null or not recognised.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag returns 0 without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys here is the first use of the nested class. Java
    // initializes it on that first access, so the HashMap is built only when getLayoutId is first
    // called with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the HashMap and is turned into 0 here. Unboxing a null
    // Integer directly would throw NullPointerException. Example: "layout/fragment_store_0"
    // returns the fragment_store layout id, while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id; this mapper keeps no table from binding-variable ids to names.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  /**
   * Builds the binding for internal numbers 1..50. Each case accepts only the exact tag string of
   * its layout; any other tag throws IllegalArgumentException naming the layout and the tag
   * received. Numbers with no case here fall through to null.
   */
  private ViewDataBinding bindFirstLayouts(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId has already been checked to be positive and within the first range by
    // getDataBinder. This switch only has to pick the layout.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        // Calling equals on the string literal means a tag of another type, such as an Integer,
        // compares false and throws below. It does not throw ClassCastException. The tag is
        // already known to be non-null.
        if ("layout/activity_authentication_0".equals(tag)) {
          return new AuthActivityBinding(component, view);
        }
        // The received tag is appended to the message, so a view inflated from the wrong layout
        // shows which tag it actually carried.
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      // The returned binding class name differs from the layout name in many cases. Callers that
      // cast the ViewDataBinding result must cast to the class constructed in the matching case,
      // here MainNavBinding.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTO: {
        if ("layout/activity_photo_0".equals(tag)) {
          return new CameraNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new VideoNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new AppVersionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      // fragment_about_subscription and fragment_cancel_subscription (below) return two different
      // classes, WebViewBinding2 and WebViewBinding. A caller must pick the cast according to the
      // layout, not the class name.
      case  LAYOUT_FRAGMENTABOUTSUBSCRIPTION: {
        if ("layout/fragment_about_subscription_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHHOME: {
        if ("layout/fragment_auth_home_0".equals(tag)) {
          return new SignInBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGLOGGEDOUT: {
        if ("layout/fragment_bottom_sheet_dialog_logged_out_0".equals(tag)) {
          return new SignInButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_logged_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGMESSAGE: {
        if ("layout/fragment_bottom_sheet_dialog_message_0".equals(tag)) {
          return new ReportHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGSIGNIN: {
        if ("layout/fragment_bottom_sheet_dialog_sign_in_0".equals(tag)) {
          return new SignInSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGSUBSCRIBEPRO: {
        if ("layout/fragment_bottom_sheet_dialog_subscribe_pro_0".equals(tag)) {
          return new SubscribeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_subscribe_pro is invalid. Received: " + tag);
      }
      // Returns WebViewBinding, a separate class from the WebViewBinding2 that
      // fragment_about_subscription produces.
      case  LAYOUT_FRAGMENTCANCELSUBSCRIPTION: {
        if ("layout/fragment_cancel_subscription_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new ContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGFEEDPOST: {
        if ("layout/fragment_dialog_feed_post_0".equals(tag)) {
          return new ForYouFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_feed_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSIMPLE: {
        if ("layout/fragment_dialog_simple_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGWARNINGMESSAGE: {
        if ("layout/fragment_dialog_warning_message_0".equals(tag)) {
          return new WarningDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_warning_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORYOU: {
        if ("layout/fragment_for_you_0".equals(tag)) {
          return new FragmentFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORYOUMAIN: {
        if ("layout/fragment_for_you_main_0".equals(tag)) {
          return new ForYouMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_you_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHINTSPAGERPARENT: {
        if ("layout/fragment_hints_pager_parent_0".equals(tag)) {
          return new HintsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hints_pager_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new HomeTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOCAMERA: {
        if ("layout/fragment_photo_camera_0".equals(tag)) {
          return new FragmentPhotoCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOFEED: {
        if ("layout/fragment_photo_feed_0".equals(tag)) {
          return new PhotoFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOGALLERY: {
        if ("layout/fragment_photo_gallery_0".equals(tag)) {
          return new GalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_gallery is invalid. Received: " + tag);
      }
      // fragment_photo_main and fragment_video_main produce two different classes,
      // NavHostBindingImpl and NavHostBinding. Each layout has its own binding type even where the
      // names are close.
      case  LAYOUT_FRAGMENTPHOTOMAIN: {
        if ("layout/fragment_photo_main_0".equals(tag)) {
          return new NavHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTORESULT: {
        if ("layout/fragment_photo_result_0".equals(tag)) {
          return new OptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new PrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTSAVEVIDEO: {
        if ("layout/fragment_result_save_video_0".equals(tag)) {
          return new ResultSaveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_save_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDPHOTO: {
        if ("layout/fragment_send_photo_0".equals(tag)) {
          return new PhotoCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDVIDEO: {
        if ("layout/fragment_send_video_0".equals(tag)) {
          return new VideoCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREPHOTORESULT: {
        if ("layout/fragment_share_photo_result_0".equals(tag)) {
          return new FragmentSharePhotoResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_photo_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREVIDEORESULT: {
        if ("layout/fragment_share_video_result_0".equals(tag)) {
          return new VideoShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_video_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSOFUSE: {
        if ("layout/fragment_terms_of_use_0".equals(tag)) {
          return new TermsOfUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCAMERA: {
        if ("layout/fragment_video_camera_0".equals(tag)) {
          return new VideoCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_camera is invalid. Received: " + tag);
      }
      // Returns NavHostBinding, which is distinct from the NavHostBindingImpl built for
      // fragment_photo_main above.
      case  LAYOUT_FRAGMENTVIDEOMAIN: {
        if ("layout/fragment_video_main_0".equals(tag)) {
          return new NavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORESULT: {
        if ("layout/fragment_video_result_0".equals(tag)) {
          return new VideoOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOS: {
        if ("layout/fragment_videos_0".equals(tag)) {
          return new ForYouFeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_HINTSRECYCLERVIEW: {
        if ("layout/hints_recycler_view_0".equals(tag)) {
          return new ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hints_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORYOUFEED: {
        if ("layout/item_foryou_feed_0".equals(tag)) {
          return new ForYouFeedItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_foryou_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORYOUFEEDVIDEO: {
        if ("layout/item_foryou_feed_video_0".equals(tag)) {
          return new VideoPostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_foryou_feed_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYBUTTON: {
        if ("layout/item_gallery_button_0".equals(tag)) {
          return new ItemGalleryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYBUTTONCAMERA: {
        if ("layout/item_gallery_button_camera_0".equals(tag)) {
          return new ImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_button_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYIMAGE: {
        if ("layout/item_gallery_image_0".equals(tag)) {
          return new ImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHINT: {
        if ("layout/item_hint_0".equals(tag)) {
          return new ItemHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHINTPAGER: {
        if ("layout/item_hint_pager_0".equals(tag)) {
          return new TitleHintsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hint_pager is invalid. Received: " + tag);
      }
      // Last case in this method. Internal number 50 is the upper bound of the first range, so
      // nothing after item_left_menu may be added to this switch without changing the split.
      case  LAYOUT_ITEMLEFTMENU: {
        if ("layout/item_left_menu_0".equals(tag)) {
          return new SwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_left_menu is invalid. Received: " + tag);
      }
    }
    // Reached only for a positive internal number in 1..50 that has no case above. Callers then
    // receive null, not an exception.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51..100 under the same rules as bindFirstLayouts. An
   * exact tag match constructs the class, any other tag throws IllegalArgumentException, and an
   * unmatched number returns null.
   */
  private ViewDataBinding bindSecondLayouts(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case label here must be a constant whose value lies in 51..100. A constant of 50 or
    // below placed here is never reached, because getDataBinder sends it to bindFirstLayouts.
    switch(internalId) {
      // Internal number 51, the first value that (n - 1) / 50 maps to index 1.
      case  LAYOUT_ITEMLEFTMENUFOOTER: {
        if ("layout/item_left_menu_footer_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_left_menu_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEFTMENUGAP: {
        if ("layout/item_left_menu_gap_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_left_menu_gap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOFEED: {
        if ("layout/item_photo_feed_0".equals(tag)) {
          return new PhotoFeedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTORESULT: {
        if ("layout/item_photo_result_0".equals(tag)) {
          return new PhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARTIMAGE: {
        if ("layout/item_start_image_0".equals(tag)) {
          return new ItemStartImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_start_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARTVIDEO: {
        if ("layout/item_start_video_0".equals(tag)) {
          return new VideoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_start_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUTTONSPOSTCAPTURE: {
        if ("layout/layout_buttons_post_capture_0".equals(tag)) {
          return new ActionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buttons_post_capture is invalid. Received: " + tag);
      }
      // layout_checkout and layout_checkout_pro (next case) return ProBindingImpl and ProBinding
      // respectively. The two classes are not interchangeable for callers that cast.
      case  LAYOUT_LAYOUTCHECKOUT: {
        if ("layout/layout_checkout_0".equals(tag)) {
          return new ProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout is invalid. Received: " + tag);
      }
      // Returns ProBinding, a different class from the ProBindingImpl built for layout_checkout
      // above.
      case  LAYOUT_LAYOUTCHECKOUTPRO: {
        if ("layout/layout_checkout_pro_0".equals(tag)) {
          return new ProBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPROCESSING: {
        if ("layout/layout_dialog_processing_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_processing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNORESULTS: {
        if ("layout/layout_no_results_0".equals(tag)) {
          return new LayoutNoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_results is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROBUTTONS: {
        if ("layout/layout_pro_buttons_0".equals(tag)) {
          return new ProButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pro_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESS: {
        if ("layout/layout_progress_0".equals(tag)) {
          return new LottieAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSERNAME: {
        if ("layout/layout_report_username_0".equals(tag)) {
          return new ReportUsernameContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_username is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARESAVEBUTTONS: {
        if ("layout/layout_share_save_buttons_0".equals(tag)) {
          return new ShareButtonsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_save_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUBGALLERYPERMISSION: {
        if ("layout/layout_stub_gallery_permission_0".equals(tag)) {
          return new ButtonAllowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stub_gallery_permission is invalid. Received: " + tag);
      }
      // The dark and light price option layouts return unrelated binding classes, so code that
      // handles both must branch on the layout rather than share one cast.
      case  LAYOUT_SUBSCRIPTIONPRICESELECTOPTIONVIEWDARK: {
        if ("layout/subscription_price_select_option_view_dark_0".equals(tag)) {
          return new SubscriptionPriceDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_price_select_option_view_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONPRICESELECTOPTIONVIEWLIGHT: {
        if ("layout/subscription_price_select_option_view_light_0".equals(tag)) {
          return new SubscriptionOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_price_select_option_view_light is invalid. Received: " + tag);
      }
      // This binding class is named with its full package rather than imported, unlike the classes
      // above. The result is the same; it is just constructed from a different package.
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new ai.dalnefen.android.databinding.FragmentStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBEBOTTOMSHEET: {
        if ("layout/fragment_subscribe_bottom_sheet_0".equals(tag)) {
          return new ai.dalnefen.android.databinding.FragmentSubscribeBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_bottom_sheet is invalid. Received: " + tag);
      }
      // activity_left_menu and fragment_left_menu (next case) each map to their own binding class,
      // LeftMenuBindingImpl and FragmentLeftMenuBindingImpl.
      case  LAYOUT_ACTIVITYLEFTMENU: {
        if ("layout/activity_left_menu_0".equals(tag)) {
          return new LeftMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_left_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEFTMENU: {
        if ("layout/fragment_left_menu_0".equals(tag)) {
          return new FragmentLeftMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_left_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATEAPP: {
        if ("layout/fragment_rate_app_0".equals(tag)) {
          return new RateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_app is invalid. Received: " + tag);
      }
      // Internal number 74. It and the cases after it construct classes by fully qualified name
      // from the same package as fragment_store.
      case  LAYOUT_FRAGMENTSEND: {
        if ("layout/fragment_send_0".equals(tag)) {
          return new ai.dalnefen.android.databinding.SendFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPROCESSING: {
        if ("layout/fragment_dialog_processing_0".equals(tag)) {
          return new ai.dalnefen.android.databinding.DialogProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_processing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITORBGCOLORCHOOSER: {
        if ("layout/fragment_editor_bg_color_chooser_0".equals(tag)) {
          return new ai.dalnefen.android.databinding.EditorBackgroundColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editor_bg_color_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITORARTSTYLE: {
        if ("layout/fragment_editor_art_style_0".equals(tag)) {
          return new ai.dalnefen.android.databinding.FragmentEditorArtStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editor_art_style is invalid. Received: " + tag);
      }
      // Internal number 78, the highest in use. The next appended layout would take 79 and still
      // fit in this method, up to 100.
      case  LAYOUT_FRAGMENTBEFOREAFTER: {
        if ("layout/fragment_before_after_0".equals(tag)) {
          return new ai.dalnefen.android.databinding.FragmentBeforeAfterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_before_after is invalid. Received: " + tag);
      }
    }
    // Reached only for a positive internal number in the second range that has no case above.
    return null;
  }

  /**
   * Holder for the tag-to-layout map. Its static initializer runs on first access to sKeys, which
   * happens only in getLayoutId, so the map costs nothing until a tag lookup is needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the bind methods compare against, and values are the layout
     * ids that getDataBinder accepts. The constructor argument is only an initial capacity;
     * HashMap resizes as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each tag string here must be identical to the literal in the matching bind-method case. If
      // they differ, getLayoutId can return an id whose getDataBinder call then throws on the tag
      // check.
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_about_subscription_0", R.layout.fragment_about_subscription);
      sKeys.put("layout/fragment_auth_home_0", R.layout.fragment_auth_home);
      sKeys.put("layout/fragment_bottom_sheet_dialog_logged_out_0", R.layout.fragment_bottom_sheet_dialog_logged_out);
      sKeys.put("layout/fragment_bottom_sheet_dialog_message_0", R.layout.fragment_bottom_sheet_dialog_message);
      sKeys.put("layout/fragment_bottom_sheet_dialog_sign_in_0", R.layout.fragment_bottom_sheet_dialog_sign_in);
      sKeys.put("layout/fragment_bottom_sheet_dialog_subscribe_pro_0", R.layout.fragment_bottom_sheet_dialog_subscribe_pro);
      sKeys.put("layout/fragment_cancel_subscription_0", R.layout.fragment_cancel_subscription);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_dialog_feed_post_0", R.layout.fragment_dialog_feed_post);
      sKeys.put("layout/fragment_dialog_simple_0", R.layout.fragment_dialog_simple);
      sKeys.put("layout/fragment_dialog_warning_message_0", R.layout.fragment_dialog_warning_message);
      sKeys.put("layout/fragment_for_you_0", R.layout.fragment_for_you);
      sKeys.put("layout/fragment_for_you_main_0", R.layout.fragment_for_you_main);
      sKeys.put("layout/fragment_hints_pager_parent_0", R.layout.fragment_hints_pager_parent);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_photo_camera_0", R.layout.fragment_photo_camera);
      sKeys.put("layout/fragment_photo_feed_0", R.layout.fragment_photo_feed);
      sKeys.put("layout/fragment_photo_gallery_0", R.layout.fragment_photo_gallery);
      sKeys.put("layout/fragment_photo_main_0", R.layout.fragment_photo_main);
      sKeys.put("layout/fragment_photo_result_0", R.layout.fragment_photo_result);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_result_save_video_0", R.layout.fragment_result_save_video);
      sKeys.put("layout/fragment_send_photo_0", R.layout.fragment_send_photo);
      sKeys.put("layout/fragment_send_video_0", R.layout.fragment_send_video);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_photo_result_0", R.layout.fragment_share_photo_result);
      sKeys.put("layout/fragment_share_video_result_0", R.layout.fragment_share_video_result);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_terms_of_use_0", R.layout.fragment_terms_of_use);
      sKeys.put("layout/fragment_video_camera_0", R.layout.fragment_video_camera);
      sKeys.put("layout/fragment_video_main_0", R.layout.fragment_video_main);
      sKeys.put("layout/fragment_video_result_0", R.layout.fragment_video_result);
      // Entries follow the same order as the internal constants, which makes it easier to check
      // that every layout in the SparseIntArray also has its tag here.
      sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
      sKeys.put("layout/hints_recycler_view_0", R.layout.hints_recycler_view);
      sKeys.put("layout/item_foryou_feed_0", R.layout.item_foryou_feed);
      sKeys.put("layout/item_foryou_feed_video_0", R.layout.item_foryou_feed_video);
      sKeys.put("layout/item_gallery_button_0", R.layout.item_gallery_button);
      sKeys.put("layout/item_gallery_button_camera_0", R.layout.item_gallery_button_camera);
      sKeys.put("layout/item_gallery_image_0", R.layout.item_gallery_image);
      sKeys.put("layout/item_hint_0", R.layout.item_hint);
      sKeys.put("layout/item_hint_pager_0", R.layout.item_hint_pager);
      sKeys.put("layout/item_left_menu_0", R.layout.item_left_menu);
      sKeys.put("layout/item_left_menu_footer_0", R.layout.item_left_menu_footer);
      sKeys.put("layout/item_left_menu_gap_0", R.layout.item_left_menu_gap);
      sKeys.put("layout/item_photo_feed_0", R.layout.item_photo_feed);
      sKeys.put("layout/item_photo_result_0", R.layout.item_photo_result);
      sKeys.put("layout/item_start_image_0", R.layout.item_start_image);
      sKeys.put("layout/item_start_video_0", R.layout.item_start_video);
      sKeys.put("layout/layout_buttons_post_capture_0", R.layout.layout_buttons_post_capture);
      sKeys.put("layout/layout_checkout_0", R.layout.layout_checkout);
      sKeys.put("layout/layout_checkout_pro_0", R.layout.layout_checkout_pro);
      sKeys.put("layout/layout_dialog_processing_0", R.layout.layout_dialog_processing);
      sKeys.put("layout/layout_no_results_0", R.layout.layout_no_results);
      sKeys.put("layout/layout_pro_buttons_0", R.layout.layout_pro_buttons);
      sKeys.put("layout/layout_progress_0", R.layout.layout_progress);
      sKeys.put("layout/layout_report_username_0", R.layout.layout_report_username);
      sKeys.put("layout/layout_share_save_buttons_0", R.layout.layout_share_save_buttons);
      sKeys.put("layout/layout_stub_gallery_permission_0", R.layout.layout_stub_gallery_permission);
      sKeys.put("layout/subscription_price_select_option_view_dark_0", R.layout.subscription_price_select_option_view_dark);
      sKeys.put("layout/subscription_price_select_option_view_light_0", R.layout.subscription_price_select_option_view_light);
      // Appended entries, matching the constants from 69 onward. A new layout needs its tag added
      // at the end here as well as in the SparseIntArray and a switch.
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_subscribe_bottom_sheet_0", R.layout.fragment_subscribe_bottom_sheet);
      sKeys.put("layout/activity_left_menu_0", R.layout.activity_left_menu);
      sKeys.put("layout/fragment_left_menu_0", R.layout.fragment_left_menu);
      sKeys.put("layout/fragment_rate_app_0", R.layout.fragment_rate_app);
      sKeys.put("layout/fragment_send_0", R.layout.fragment_send);
      sKeys.put("layout/fragment_dialog_processing_0", R.layout.fragment_dialog_processing);
      sKeys.put("layout/fragment_editor_bg_color_chooser_0", R.layout.fragment_editor_bg_color_chooser);
      sKeys.put("layout/fragment_editor_art_style_0", R.layout.fragment_editor_art_style);
      // Last entry. A duplicate tag key anywhere in this block would silently replace the earlier
      // value, because HashMap.put overwrites.
      sKeys.put("layout/fragment_before_after_0", R.layout.fragment_before_after);
    }
  }
}
