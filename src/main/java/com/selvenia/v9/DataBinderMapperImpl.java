/*
 * Resolves Android data binding objects for the layouts listed here. getDataBinder maps a layout
 * resource id to a private index through INTERNAL_LAYOUT_ID_LOOKUP, checks the inflated root
 * view's tag against the one exact tag string that layout expects, and then builds the matching
 * binding implementation. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup. convertBrIdToString turns a binding variable id into its name
 * through InnerBrLookup. All three tables are static, filled once in static initializers and only
 * read afterwards. collectDependencies returns two further mappers for layouts and ids not listed
 * here.
 */
package com.selvenia.v9;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.databinding.ActivityBaseFooterBindingImpl;
import com.selvenia.v9.databinding.ViewDialogFloatingHomeBindingImpl;
import com.selvenia.v9.databinding.ViewFloatingMenuBindingImpl;
import com.selvenia.v9.databinding.ViewFloatingPopupBindingImpl;
import com.selvenia.v9.databinding.ViewFootBarBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentNewLobbyBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentNewPromotionBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentPendingBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentProductBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentProfileSowBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentProfileVerificartionBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentPromotionClaimBindingImpl;
import com.selvenia.v9.databinding.ViewFragmentPromotionDetailBindingImpl;
import com.selvenia.v9.databinding.ViewGemAnimationBindingImpl;
import com.selvenia.v9.databinding.ViewItemApplyFormFieldBindingImpl;
import com.selvenia.v9.databinding.ViewItemFloatingMenuItemBindingImpl;
import com.selvenia.v9.databinding.ViewItemGameLobbyRowBindingImpl;
import com.selvenia.v9.databinding.ViewItemLevelCardBindingImpl;
import com.selvenia.v9.databinding.ViewItemLevelCardCurrentBindingImpl;
import com.selvenia.v9.databinding.ViewItemLobbyHighlightPromotionBindingImpl;
import com.selvenia.v9.databinding.ViewItemLobbyProductBindingImpl;
import com.selvenia.v9.databinding.ViewItemNoPendingBindingImpl;
import com.selvenia.v9.databinding.ViewItemNoPromotionBindingImpl;
import com.selvenia.v9.databinding.ViewItemPendingBindingImpl;
import com.selvenia.v9.databinding.ViewItemProductDialogBindingImpl;
import com.selvenia.v9.databinding.ViewItemProductGroupBindingImpl;
import com.selvenia.v9.databinding.ViewItemProfileVerificationBindingImpl;
import com.selvenia.v9.databinding.ViewItemPromotionCategoryBindingImpl;
import com.selvenia.v9.databinding.ViewItemPromotionHighlightBindingImpl;
import com.selvenia.v9.databinding.ViewItemPromotionNormalBindingImpl;
import com.selvenia.v9.databinding.ViewItemPromotionNormalLobbyBindingImpl;
import com.selvenia.v9.databinding.ViewItemPromotionUnclaimBindingImpl;
import com.selvenia.v9.databinding.ViewItemSowCheckSelectorBindingImpl;
import com.selvenia.v9.databinding.ViewItemSowEdittextBindingImpl;
import com.selvenia.v9.databinding.ViewLoadMoreFooterBindingImpl;
import com.selvenia.v9.databinding.ViewPopupWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance state, so every instance behaves the same. Each method reads only the
 * static tables, apart from collectDependencies, which builds new objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout indexes run from 1 to 36 with no gaps. 0 is kept free because
   * SparseIntArray.get returns 0 for a key it doesn't hold, and getDataBinder treats any index not
   * above 0 as a layout it does not handle. A new layout needs an unused positive constant, a put
   * in the static block, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBASEFOOTER = 1;

  private static final int LAYOUT_VIEWDIALOGFLOATINGHOME = 2;

  private static final int LAYOUT_VIEWFLOATINGMENU = 3;

  private static final int LAYOUT_VIEWFLOATINGPOPUP = 4;

  private static final int LAYOUT_VIEWFOOTBAR = 5;

  private static final int LAYOUT_VIEWFRAGMENTNEWLOBBY = 6;

  private static final int LAYOUT_VIEWFRAGMENTNEWPROMOTION = 7;

  private static final int LAYOUT_VIEWFRAGMENTPENDING = 8;

  private static final int LAYOUT_VIEWFRAGMENTPRODUCT = 9;

  private static final int LAYOUT_VIEWFRAGMENTPROFILESOW = 10;

  private static final int LAYOUT_VIEWFRAGMENTPROFILEVERIFICARTION = 11;

  private static final int LAYOUT_VIEWFRAGMENTPROMOTIONCLAIM = 12;

  private static final int LAYOUT_VIEWFRAGMENTPROMOTIONDETAIL = 13;

  private static final int LAYOUT_VIEWGEMANIMATION = 14;

  private static final int LAYOUT_VIEWITEMAPPLYFORMFIELD = 15;

  private static final int LAYOUT_VIEWITEMFLOATINGMENUITEM = 16;

  private static final int LAYOUT_VIEWITEMGAMELOBBYROW = 17;

  private static final int LAYOUT_VIEWITEMLEVELCARD = 18;

  private static final int LAYOUT_VIEWITEMLEVELCARDCURRENT = 19;

  private static final int LAYOUT_VIEWITEMLOBBYHIGHLIGHTPROMOTION = 20;

  private static final int LAYOUT_VIEWITEMLOBBYPRODUCT = 21;

  private static final int LAYOUT_VIEWITEMNOPENDING = 22;

  private static final int LAYOUT_VIEWITEMNOPROMOTION = 23;

  private static final int LAYOUT_VIEWITEMPENDING = 24;

  private static final int LAYOUT_VIEWITEMPRODUCTDIALOG = 25;

  private static final int LAYOUT_VIEWITEMPRODUCTGROUP = 26;

  private static final int LAYOUT_VIEWITEMPROFILEVERIFICATION = 27;

  private static final int LAYOUT_VIEWITEMPROMOTIONCATEGORY = 28;

  private static final int LAYOUT_VIEWITEMPROMOTIONHIGHLIGHT = 29;

  private static final int LAYOUT_VIEWITEMPROMOTIONNORMAL = 30;

  private static final int LAYOUT_VIEWITEMPROMOTIONNORMALLOBBY = 31;

  private static final int LAYOUT_VIEWITEMPROMOTIONUNCLAIM = 32;

  private static final int LAYOUT_VIEWITEMSOWCHECKSELECTOR = 33;

  private static final int LAYOUT_VIEWITEMSOWEDITTEXT = 34;

  private static final int LAYOUT_VIEWLOADMOREFOOTER = 35;

  /**
   * The highest index, 36, equals the number of layouts handled here. It is also the initial
   * capacity passed to both layout tables.
   */
  private static final int LAYOUT_VIEWPOPUPWEBVIEW = 36;

  /**
   * Keys are R.layout resource ids and values are the indexes above. The 36 is only a starting
   * capacity; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // This block runs once, when the class is initialized and before any method can read the
    // table, so a lookup never sees the table half filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_footer, LAYOUT_ACTIVITYBASEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_floating_home, LAYOUT_VIEWDIALOGFLOATINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_menu, LAYOUT_VIEWFLOATINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_popup, LAYOUT_VIEWFLOATINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_foot_bar, LAYOUT_VIEWFOOTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_new_lobby, LAYOUT_VIEWFRAGMENTNEWLOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_new_promotion, LAYOUT_VIEWFRAGMENTNEWPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_pending, LAYOUT_VIEWFRAGMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_product, LAYOUT_VIEWFRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_profile_sow, LAYOUT_VIEWFRAGMENTPROFILESOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_profile_verificartion, LAYOUT_VIEWFRAGMENTPROFILEVERIFICARTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_promotion_claim, LAYOUT_VIEWFRAGMENTPROMOTIONCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fragment_promotion_detail, LAYOUT_VIEWFRAGMENTPROMOTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gem_animation, LAYOUT_VIEWGEMANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_apply_form_field, LAYOUT_VIEWITEMAPPLYFORMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_floating_menu_item, LAYOUT_VIEWITEMFLOATINGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_game_lobby_row, LAYOUT_VIEWITEMGAMELOBBYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_level_card, LAYOUT_VIEWITEMLEVELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_level_card_current, LAYOUT_VIEWITEMLEVELCARDCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_lobby_highlight_promotion, LAYOUT_VIEWITEMLOBBYHIGHLIGHTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_lobby_product, LAYOUT_VIEWITEMLOBBYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_no_pending, LAYOUT_VIEWITEMNOPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_no_promotion, LAYOUT_VIEWITEMNOPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_pending, LAYOUT_VIEWITEMPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_product_dialog, LAYOUT_VIEWITEMPRODUCTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_product_group, LAYOUT_VIEWITEMPRODUCTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_profile_verification, LAYOUT_VIEWITEMPROFILEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_promotion_category, LAYOUT_VIEWITEMPROMOTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_promotion_highlight, LAYOUT_VIEWITEMPROMOTIONHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_promotion_normal, LAYOUT_VIEWITEMPROMOTIONNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_promotion_normal_lobby, LAYOUT_VIEWITEMPROMOTIONNORMALLOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_promotion_unclaim, LAYOUT_VIEWITEMPROMOTIONUNCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_sow_check_selector, LAYOUT_VIEWITEMSOWCHECKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_sow_edittext, LAYOUT_VIEWITEMSOWEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_load_more_footer, LAYOUT_VIEWLOADMOREFOOTER);
    // Last entry. The table now holds 36 pairs, one per constant, so each index from 1 to 36 is
    // reached from exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_webview, LAYOUT_VIEWPOPUPWEBVIEW);
  }

  /**
   * Builds the binding for one inflated root view. For a resource id not in the table the lookup
   * gives 0, and the method returns null without looking at the view. For a known id the view must
   * carry a tag equal to the string its case expects; otherwise an exception is thrown instead of
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.view_foot_bar gives index 5, which selects the LAYOUT_VIEWFOOTBAR case.
    // Any id not put in the static block, 0 included, gives 0 and skips straight to the final
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index lookup succeeds, so views of layouts not listed here
      // may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException, before the
        // switch, whichever layout it is.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 36 has a case, and each case either returns or throws. The null at
      // the end is therefore reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEFOOTER: {
          // The constant sits on the left of equals, so a tag of any type can be compared. Only a
          // String with exactly this text matches; a tag of another type, or another layout's tag,
          // falls through to the throw.
          if ("layout/activity_base_footer_0".equals(tag)) {
            // A match builds a new binding object on every call. Nothing is cached here, so two
            // calls for the same view return two distinct bindings.
            return new ActivityBaseFooterBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which uses its toString. The mismatched value can then be read from the
          // exception.
          throw new IllegalArgumentException("The tag for activity_base_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGFLOATINGHOME: {
          if ("layout/view_dialog_floating_home_0".equals(tag)) {
            return new ViewDialogFloatingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_floating_home is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOATINGMENU: {
          if ("layout/view_floating_menu_0".equals(tag)) {
            return new ViewFloatingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_floating_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOATINGPOPUP: {
          if ("layout/view_floating_popup_0".equals(tag)) {
            return new ViewFloatingPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_floating_popup is invalid. Received: " + tag);
        }
        // Trace: R.layout.view_foot_bar gives 5, which lands here. A root tagged
        // "layout/view_foot_bar_0" yields a ViewFootBarBindingImpl, while the same view tagged
        // "layout/view_fragment_pending_0" throws.
        case  LAYOUT_VIEWFOOTBAR: {
          if ("layout/view_foot_bar_0".equals(tag)) {
            return new ViewFootBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_foot_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTNEWLOBBY: {
          if ("layout/view_fragment_new_lobby_0".equals(tag)) {
            return new ViewFragmentNewLobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_new_lobby is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTNEWPROMOTION: {
          if ("layout/view_fragment_new_promotion_0".equals(tag)) {
            return new ViewFragmentNewPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_new_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTPENDING: {
          if ("layout/view_fragment_pending_0".equals(tag)) {
            return new ViewFragmentPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTPRODUCT: {
          if ("layout/view_fragment_product_0".equals(tag)) {
            return new ViewFragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTPROFILESOW: {
          if ("layout/view_fragment_profile_sow_0".equals(tag)) {
            return new ViewFragmentProfileSowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_profile_sow is invalid. Received: " + tag);
        }
        // The layout name and its tag both use the spelling verificartion. The tag has to match
        // letter for letter, the same text InnerLayoutIdLookup stores for this layout.
        case  LAYOUT_VIEWFRAGMENTPROFILEVERIFICARTION: {
          if ("layout/view_fragment_profile_verificartion_0".equals(tag)) {
            return new ViewFragmentProfileVerificartionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_profile_verificartion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTPROMOTIONCLAIM: {
          if ("layout/view_fragment_promotion_claim_0".equals(tag)) {
            return new ViewFragmentPromotionClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_promotion_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFRAGMENTPROMOTIONDETAIL: {
          if ("layout/view_fragment_promotion_detail_0".equals(tag)) {
            return new ViewFragmentPromotionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_promotion_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGEMANIMATION: {
          if ("layout/view_gem_animation_0".equals(tag)) {
            return new ViewGemAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gem_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMAPPLYFORMFIELD: {
          if ("layout/view_item_apply_form_field_0".equals(tag)) {
            return new ViewItemApplyFormFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_apply_form_field is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFLOATINGMENUITEM: {
          if ("layout/view_item_floating_menu_item_0".equals(tag)) {
            return new ViewItemFloatingMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_floating_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMGAMELOBBYROW: {
          if ("layout/view_item_game_lobby_row_0".equals(tag)) {
            return new ViewItemGameLobbyRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_game_lobby_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLEVELCARD: {
          if ("layout/view_item_level_card_0".equals(tag)) {
            return new ViewItemLevelCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_level_card is invalid. Received: " + tag);
        }
        // This layout has its own tag, so a root tagged for view_item_level_card is rejected here
        // even though the two names share a prefix. equals compares whole strings.
        case  LAYOUT_VIEWITEMLEVELCARDCURRENT: {
          if ("layout/view_item_level_card_current_0".equals(tag)) {
            return new ViewItemLevelCardCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_level_card_current is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLOBBYHIGHLIGHTPROMOTION: {
          if ("layout/view_item_lobby_highlight_promotion_0".equals(tag)) {
            return new ViewItemLobbyHighlightPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_lobby_highlight_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMLOBBYPRODUCT: {
          if ("layout/view_item_lobby_product_0".equals(tag)) {
            return new ViewItemLobbyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_lobby_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNOPENDING: {
          if ("layout/view_item_no_pending_0".equals(tag)) {
            return new ViewItemNoPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_no_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNOPROMOTION: {
          if ("layout/view_item_no_promotion_0".equals(tag)) {
            return new ViewItemNoPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_no_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPENDING: {
          if ("layout/view_item_pending_0".equals(tag)) {
            return new ViewItemPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPRODUCTDIALOG: {
          if ("layout/view_item_product_dialog_0".equals(tag)) {
            return new ViewItemProductDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_product_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPRODUCTGROUP: {
          if ("layout/view_item_product_group_0".equals(tag)) {
            return new ViewItemProductGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_product_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPROFILEVERIFICATION: {
          if ("layout/view_item_profile_verification_0".equals(tag)) {
            return new ViewItemProfileVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_profile_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPROMOTIONCATEGORY: {
          if ("layout/view_item_promotion_category_0".equals(tag)) {
            return new ViewItemPromotionCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_promotion_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPROMOTIONHIGHLIGHT: {
          if ("layout/view_item_promotion_highlight_0".equals(tag)) {
            return new ViewItemPromotionHighlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_promotion_highlight is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPROMOTIONNORMAL: {
          if ("layout/view_item_promotion_normal_0".equals(tag)) {
            return new ViewItemPromotionNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_promotion_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPROMOTIONNORMALLOBBY: {
          if ("layout/view_item_promotion_normal_lobby_0".equals(tag)) {
            return new ViewItemPromotionNormalLobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_promotion_normal_lobby is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPROMOTIONUNCLAIM: {
          if ("layout/view_item_promotion_unclaim_0".equals(tag)) {
            return new ViewItemPromotionUnclaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_promotion_unclaim is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSOWCHECKSELECTOR: {
          if ("layout/view_item_sow_check_selector_0".equals(tag)) {
            return new ViewItemSowCheckSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_sow_check_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSOWEDITTEXT: {
          if ("layout/view_item_sow_edittext_0".equals(tag)) {
            return new ViewItemSowEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_sow_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADMOREFOOTER: {
          if ("layout/view_load_more_footer_0".equals(tag)) {
            return new ViewLoadMoreFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_more_footer is invalid. Received: " + tag);
        }
        // Last case, index 36. An index without a case would leave the switch unmatched and the
        // method would return null instead of throwing.
        case  LAYOUT_VIEWPOPUPWEBVIEW: {
          if ("layout/view_popup_webview_0".equals(tag)) {
            return new ViewPopupWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popup_webview is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the resource id is not one of the 36 layouts listed in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views, with the tag taken from the first view.
   * A null or empty array returns null before any lookup. For a known layout a first view without
   * a tag throws; otherwise the switch below has no cases, so every call that doesn't throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so control always leaves the switch and reaches the return
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. Example: "layout/view_popup_webview_0" gives
   * R.layout.view_popup_webview. A null, an unknown string, or a layout name without the _0 suffix
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 without touching the map, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class. Its
    // table is therefore built on the first call, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null. Unboxing a missing entry would throw a
    // NullPointerException, which the ternary avoids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup. An id with no entry gives null,
   * since SparseArray.get returns null for a missing key. Example: 20 gives "data", 0 gives
   * "_all", and 91 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, so its 91 names are built on demand.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding two newly created mappers, so no list is shared
   * between callers. The order is the order of the adds: the library's base adapters mapper first,
   * then the mapper of the other package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow; the list still grows if a caller adds more.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dramenia.sbk.mg.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names in a separate nested class, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 90, which is 91 entries and matches the initial capacity. SparseArray
     * finds keys by binary search over its sorted int keys, not by hashing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(91);

    static {
      // Names are put in code-point order, with uppercase before '_' and '_' before lowercase. Ids
      // count up in that same order, except "_all", which has id 0.
      sKeys.put(1, "PromotionBean");
      sKeys.put(2, "PromotionDetailBean");
      sKeys.put(3, "SOWItem");
      sKeys.put(4, "SportData");
      sKeys.put(5, "SportInfo");
      sKeys.put(6, "VipInfoBean");
      // Id 0 names "_all" and sits after the capitalized names in the sort. Passing 0 to
      // convertBrIdToString returns "_all".
      sKeys.put(0, "_all");
      sKeys.put(7, "addressDeatail");
      sKeys.put(8, "applyForm");
      sKeys.put(9, "backClick");
      sKeys.put(10, "baseActivity");
      sKeys.put(11, "btnEnable");
      sKeys.put(12, "callBack");
      sKeys.put(13, "cardData");
      sKeys.put(14, "categoryName");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "collapseClickListener");
      sKeys.put(17, "competition");
      sKeys.put(18, "competitionAllCardData");
      sKeys.put(19, "competitionCardData");
      sKeys.put(20, "data");
      sKeys.put(21, "dateData");
      sKeys.put(22, "dividerTitleData");
      sKeys.put(23, "eventCardCallback");
      sKeys.put(24, "eventHandler");
      sKeys.put(25, "eventInfo");
      sKeys.put(26, "favorClickListener");
      sKeys.put(27, "filedBean");
      sKeys.put(28, "filterData");
      sKeys.put(29, "filterItem");
      sKeys.put(30, "firstTitle");
      sKeys.put(31, "handler");
      sKeys.put(32, "hasSubTileOrScore");
      sKeys.put(33, "headData");
      sKeys.put(34, "heroSetting");
      sKeys.put(35, "homeCompetitionData");
      sKeys.put(36, "homeInfoVM");
      sKeys.put(37, "infoClick");
      sKeys.put(38, "infoClickListener");
      sKeys.put(39, "isFloating");
      sKeys.put(40, "isFooterEnable");
      sKeys.put(41, "isHomePage");
      sKeys.put(42, "isLoading");
      sKeys.put(43, "isMessageShow");
      sKeys.put(44, "isNonePromotion");
      sKeys.put(45, "isStatusShow");
      sKeys.put(46, "leftColumnData");
      sKeys.put(47, "leftPanelCardData");
      sKeys.put(48, "loadingCardData");
      sKeys.put(49, "mainTitle");
      sKeys.put(50, "map");
      sKeys.put(51, "marketLine");
      sKeys.put(52, "marketLineData");
      sKeys.put(53, "memberLevel");
      sKeys.put(54, "menuBean");
      sKeys.put(55, "message");
      sKeys.put(56, "messageCount");
      sKeys.put(57, "messageData");
      sKeys.put(58, "messageUrl");
      sKeys.put(59, "name");
      sKeys.put(60, "oddsBoxData");
      sKeys.put(61, "oddsData");
      sKeys.put(62, "outrightEvent");
      sKeys.put(63, "pendingBean");
      sKeys.put(64, "pendingInfoVM");
      sKeys.put(65, "pendingMV");
      sKeys.put(66, "productAdapter");
      sKeys.put(67, "productBean");
      sKeys.put(68, "promotion");
      sKeys.put(69, "promotionBean");
      sKeys.put(70, "promotionDetail");
      sKeys.put(71, "regionData");
      sKeys.put(72, "rightColumnData");
      sKeys.put(73, "rightImgClick");
      sKeys.put(74, "sbkProduct");
      sKeys.put(75, "scoreBoardData");
      sKeys.put(76, "scoreInfo");
      sKeys.put(77, "scoreKey");
      sKeys.put(78, "sectionOddsList");
      // Lookups are case-sensitive: "SportData" and "sportData" have separate ids, 4 and 79, and
      // so do "SportInfo" and "sportInfo", 5 and 80.
      sKeys.put(79, "sportData");
      sKeys.put(80, "sportInfo");
      sKeys.put(81, "subTitle");
      sKeys.put(82, "tabData");
      sKeys.put(83, "timeLineScoreboard");
      sKeys.put(84, "timelineUrl");
      sKeys.put(85, "titleName");
      sKeys.put(86, "updateData");
      sKeys.put(87, "verifyItem");
      sKeys.put(88, "viewInfo");
      sKeys.put(89, "vipLevel");
      // Last entry, id 90; every id above 90 has no name and yields null.
      sKeys.put(90, "vipLevelInfo");
    }
  }

  /**
   * Holds the tag-to-resource table read by getLayoutId. Being a separate nested class, it is
   * filled on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested 36 is rounded up to a 64-slot table with a resize threshold of 48, so the 36
     * puts cause no resize. Each tag key must be the same text the matching case in getDataBinder
     * compares against, or the two methods would disagree about a layout's tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so a tag can
      // be followed to its index. Example: "layout/activity_base_footer_0" gives
      // R.layout.activity_base_footer, which gives 1.
      sKeys.put("layout/activity_base_footer_0", com.selvenia.v9.R.layout.activity_base_footer);
      sKeys.put("layout/view_dialog_floating_home_0", com.selvenia.v9.R.layout.view_dialog_floating_home);
      sKeys.put("layout/view_floating_menu_0", com.selvenia.v9.R.layout.view_floating_menu);
      sKeys.put("layout/view_floating_popup_0", com.selvenia.v9.R.layout.view_floating_popup);
      sKeys.put("layout/view_foot_bar_0", com.selvenia.v9.R.layout.view_foot_bar);
      sKeys.put("layout/view_fragment_new_lobby_0", com.selvenia.v9.R.layout.view_fragment_new_lobby);
      sKeys.put("layout/view_fragment_new_promotion_0", com.selvenia.v9.R.layout.view_fragment_new_promotion);
      sKeys.put("layout/view_fragment_pending_0", com.selvenia.v9.R.layout.view_fragment_pending);
      sKeys.put("layout/view_fragment_product_0", com.selvenia.v9.R.layout.view_fragment_product);
      sKeys.put("layout/view_fragment_profile_sow_0", com.selvenia.v9.R.layout.view_fragment_profile_sow);
      sKeys.put("layout/view_fragment_profile_verificartion_0", com.selvenia.v9.R.layout.view_fragment_profile_verificartion);
      sKeys.put("layout/view_fragment_promotion_claim_0", com.selvenia.v9.R.layout.view_fragment_promotion_claim);
      sKeys.put("layout/view_fragment_promotion_detail_0", com.selvenia.v9.R.layout.view_fragment_promotion_detail);
      sKeys.put("layout/view_gem_animation_0", com.selvenia.v9.R.layout.view_gem_animation);
      sKeys.put("layout/view_item_apply_form_field_0", com.selvenia.v9.R.layout.view_item_apply_form_field);
      sKeys.put("layout/view_item_floating_menu_item_0", com.selvenia.v9.R.layout.view_item_floating_menu_item);
      sKeys.put("layout/view_item_game_lobby_row_0", com.selvenia.v9.R.layout.view_item_game_lobby_row);
      sKeys.put("layout/view_item_level_card_0", com.selvenia.v9.R.layout.view_item_level_card);
      sKeys.put("layout/view_item_level_card_current_0", com.selvenia.v9.R.layout.view_item_level_card_current);
      sKeys.put("layout/view_item_lobby_highlight_promotion_0", com.selvenia.v9.R.layout.view_item_lobby_highlight_promotion);
      sKeys.put("layout/view_item_lobby_product_0", com.selvenia.v9.R.layout.view_item_lobby_product);
      sKeys.put("layout/view_item_no_pending_0", com.selvenia.v9.R.layout.view_item_no_pending);
      sKeys.put("layout/view_item_no_promotion_0", com.selvenia.v9.R.layout.view_item_no_promotion);
      sKeys.put("layout/view_item_pending_0", com.selvenia.v9.R.layout.view_item_pending);
      sKeys.put("layout/view_item_product_dialog_0", com.selvenia.v9.R.layout.view_item_product_dialog);
      sKeys.put("layout/view_item_product_group_0", com.selvenia.v9.R.layout.view_item_product_group);
      sKeys.put("layout/view_item_profile_verification_0", com.selvenia.v9.R.layout.view_item_profile_verification);
      sKeys.put("layout/view_item_promotion_category_0", com.selvenia.v9.R.layout.view_item_promotion_category);
      sKeys.put("layout/view_item_promotion_highlight_0", com.selvenia.v9.R.layout.view_item_promotion_highlight);
      sKeys.put("layout/view_item_promotion_normal_0", com.selvenia.v9.R.layout.view_item_promotion_normal);
      sKeys.put("layout/view_item_promotion_normal_lobby_0", com.selvenia.v9.R.layout.view_item_promotion_normal_lobby);
      sKeys.put("layout/view_item_promotion_unclaim_0", com.selvenia.v9.R.layout.view_item_promotion_unclaim);
      sKeys.put("layout/view_item_sow_check_selector_0", com.selvenia.v9.R.layout.view_item_sow_check_selector);
      sKeys.put("layout/view_item_sow_edittext_0", com.selvenia.v9.R.layout.view_item_sow_edittext);
      sKeys.put("layout/view_load_more_footer_0", com.selvenia.v9.R.layout.view_load_more_footer);
      // Last pair. The resource-id table and the tag table now cover the same 36 layouts.
      sKeys.put("layout/view_popup_webview_0", com.selvenia.v9.R.layout.view_popup_webview);
    }
  }
}
