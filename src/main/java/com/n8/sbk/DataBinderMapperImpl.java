/*
 * Maps Android data binding layout resource ids to generated binding classes for 29 layouts, so a
 * binding can be built for an inflated view. A static block fills a SparseIntArray that maps each
 * resource id to a local constant from 1 to 29. getDataBinder switches on that constant, checks
 * the root view's tag against the expected "layout/<name>_0" string, and constructs the matching
 * binding from the view and component. Layout ids not in the table yield null, leaving them to
 * other mappers such as the one returned by collectDependencies. Tag-to-id and id-to-name lookups
 * go to the static maps LayoutIdMap.layoutIds and BindingIdNames.idNames.
 */
package com.n8.sbk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.JalveDorBindingImpl;
import app.databinding.LoadMoreBindingImpl;
import app.databinding.EarlyDateFilterBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.LeagueHeaderBindingImpl;
import app.databinding.EventsByPageBindingImpl;
import app.databinding.MatchHeaderBinding;
import app.databinding.MatchDetailBinding;
import app.databinding.JalveDorBindingImpl2;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.ParlayJalveDorBindingImpl;
import app.databinding.OutrightBindingImpl;
import app.databinding.SectionTitleBindingImpl;
import app.databinding.SingleJalveDorBindingImpl;
import app.databinding.RefreshAnimBindingImpl;
import app.databinding.SportBookBinding;
import app.databinding.JalveDorBinding3;
import app.databinding.ScoreCardBinding;
import app.databinding.InsufficientAmountBinding;
import app.databinding.GoalUpdateBinding;
import app.databinding.LeagueFilterBinding;
import app.databinding.SettingBinding;
import app.databinding.ParlayJalveDorBinding2;
import app.databinding.DateFilterBinding;
import app.databinding.BetSubmissionBinding;
import app.databinding.LeagueHeaderBinding;
import app.databinding.SingleJalvedorBinding2;
import app.databinding.N8sbkItemGeneralLeagueDetailsBinding;
import app.databinding.N8sbkDialogSingleJalvedorErrorBinding;

import app.dialog.EnumHelper;

import java.util.ArrayList;
import java.util.List;

import app.koin.BindingIdNames;
import app.koin.LayoutIdMap;

/**
 * Holds no instance state, since every lookup reads static tables, so any instance gives the same
 * answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not this mapper's layout". No constant may be 0 or negative, each must be unique,
   * and each needs both a put below and its own switch case.
   */
  private static final int LAYOUT_N8SBKDIALOGDATEFILTER = 1;

  private static final int LAYOUT_N8SBKDIALOGEVENTBYLEAGUE = 2;

  private static final int LAYOUT_N8SBKDIALOGGENERALBETDANGER = 3;

  private static final int LAYOUT_N8SBKDIALOGGENERALBETPARLAY = 4;

  private static final int LAYOUT_N8SBKDIALOGGENERALBETSINGLE = 5;

  private static final int LAYOUT_N8SBKDIALOGGENERALBETSUCCESS = 6;

  private static final int LAYOUT_N8SBKDIALOGINSUFFICIENTAMOUNTBETSLIP = 7;

  private static final int LAYOUT_N8SBKDIALOGLEAGUEFILTER = 8;

  private static final int LAYOUT_N8SBKDIALOGPARLAYBETSLIP = 9;

  private static final int LAYOUT_N8SBKDIALOGPARLAYBETSLIPSUCCESS = 10;

  private static final int LAYOUT_N8SBKDIALOGSINGLEBETSLIP = 11;

  private static final int LAYOUT_N8SBKDIALOGSINGLEBETSLIPERROR = 12;

  private static final int LAYOUT_N8SBKDIALOGSINGLEBETSLIPSUCCESS = 13;

  private static final int LAYOUT_N8SBKDIALOGSOUNDTOASTSETTING = 14;

  private static final int LAYOUT_N8SBKFRAGMENTGENERALSPORTDETAILS = 15;

  private static final int LAYOUT_N8SBKFRAGMENTOUTRIGHTDETAILS = 16;

  private static final int LAYOUT_N8SBKFRAGMENTSPORTBOOKLOBBY = 17;

  private static final int LAYOUT_N8SBKGOALUPDATEITEMVIEW = 18;

  private static final int LAYOUT_N8SBKGOALUPDATELISTVIEW = 19;

  private static final int LAYOUT_N8SBKIMSBKSETTING = 20;

  private static final int LAYOUT_N8SBKITEMDATEFILTER = 21;

  private static final int LAYOUT_N8SBKITEMEVENTHEADER = 22;

  private static final int LAYOUT_N8SBKITEMGENERALLEAGUEDETAILS = 23;

  private static final int LAYOUT_N8SBKITEMGENERALLEAGUEFOOTER = 24;

  private static final int LAYOUT_N8SBKITEMGENERALLEAGUEHEADER = 25;

  private static final int LAYOUT_N8SBKITEMPOPULAR = 26;

  private static final int LAYOUT_N8SBKITEMSETTINGROW = 27;

  private static final int LAYOUT_N8SBKITEMSETTINGSECTIONHEADER = 28;

  private static final int LAYOUT_N8SBKSMARTREFRESHHEADER = 29;

  /**
   * The initial capacity of 29 matches the number of put calls in the static block, and the array
   * grows if more entries are added. It is filled once, when the class initializes, and is only
   * read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // The keys are resource ids from the com.selvenia.v9 R class, not from this package's R, which
    // has no members. A layout missing from this block is never bound by this mapper, even if it
    // has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_date_filter, LAYOUT_N8SBKDIALOGDATEFILTER);
    // Each put pairs one resource id with one local constant, and the switch in getDataBinder
    // relies on that pairing, so editing a key here changes which binding a layout id produces.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_event_by_league, LAYOUT_N8SBKDIALOGEVENTBYLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_general_bet_danger, LAYOUT_N8SBKDIALOGGENERALBETDANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_general_bet_parlay, LAYOUT_N8SBKDIALOGGENERALBETPARLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_general_bet_single, LAYOUT_N8SBKDIALOGGENERALBETSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_general_bet_success, LAYOUT_N8SBKDIALOGGENERALBETSUCCESS);
    // The resource name and the constant name differ here, but only the numeric pairing matters:
    // the resource id resolves to 7, and case 7 expects the tag
    // "layout/n8sbk_dialog_insufficient_amount_jalvedor_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_insufficient_amount_jalvedor, LAYOUT_N8SBKDIALOGINSUFFICIENTAMOUNTBETSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_league_filter, LAYOUT_N8SBKDIALOGLEAGUEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_parlay_jalvedor, LAYOUT_N8SBKDIALOGPARLAYBETSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_parlay_jalvedor_success, LAYOUT_N8SBKDIALOGPARLAYBETSLIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_single_jalvedor, LAYOUT_N8SBKDIALOGSINGLEBETSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_single_jalvedor_error, LAYOUT_N8SBKDIALOGSINGLEBETSLIPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_single_jalvedor_success, LAYOUT_N8SBKDIALOGSINGLEBETSLIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_dialog_sound_toast_setting, LAYOUT_N8SBKDIALOGSOUNDTOASTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_fragment_general_sport_details, LAYOUT_N8SBKFRAGMENTGENERALSPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_fragment_outright_details, LAYOUT_N8SBKFRAGMENTOUTRIGHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_fragment_sport_book_lobby, LAYOUT_N8SBKFRAGMENTSPORTBOOKLOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_goal_update_item_view, LAYOUT_N8SBKGOALUPDATEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_goal_update_list_view, LAYOUT_N8SBKGOALUPDATELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_imsbk_setting, LAYOUT_N8SBKIMSBKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_date_filter, LAYOUT_N8SBKITEMDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_event_header, LAYOUT_N8SBKITEMEVENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_general_league_details, LAYOUT_N8SBKITEMGENERALLEAGUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_general_league_footer, LAYOUT_N8SBKITEMGENERALLEAGUEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_general_league_header, LAYOUT_N8SBKITEMGENERALLEAGUEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_popular, LAYOUT_N8SBKITEMPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_setting_row, LAYOUT_N8SBKITEMSETTINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_item_setting_section_header, LAYOUT_N8SBKITEMSETTINGSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.n8sbk_smart_refresh_header, LAYOUT_N8SBKSMARTREFRESHHEADER);
  }

  /**
   * Returns a binding only when layoutId is in the lookup table and the view's tag names that same
   * layout. For example, the id put for n8sbk_item_popular resolves to 26, and a view tagged
   * "layout/n8sbk_item_popular_0" yields a new MatchHeaderBinding. The same id with any other tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put returns SparseIntArray's default of 0, which the next check
    // sends straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before any case is chosen, so every case below can compare it
      // without its own null check. A missing tag fails with RuntimeException, not the
      // IllegalArgumentException used for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 29 has a case, and each case either returns a new binding or
      // throws. Control therefore leaves this switch only for ids absent from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_N8SBKDIALOGDATEFILTER: {
          // Calling equals on the literal compares String content. A tag that is not a String, or
          // that names another layout or another numbered variant, never matches and falls through
          // to the throw.
          if ("layout/n8sbk_dialog_date_filter_0".equals(tag)) {
            return new EarlyDateFilterBindingImpl(view, component);
          }
          // The message is built by passing the fixed prefix and the received tag to
          // EnumHelper.concat, so the rejected tag shows up in the exception.
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_date_filter is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGEVENTBYLEAGUE: {
          if ("layout/n8sbk_dialog_event_by_league_0".equals(tag)) {
            return new EventsByPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_event_by_league is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGGENERALBETDANGER: {
          if ("layout/n8sbk_dialog_general_bet_danger_0".equals(tag)) {
            return new JalveDorBindingImpl2(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_general_bet_danger is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGGENERALBETPARLAY: {
          if ("layout/n8sbk_dialog_general_bet_parlay_0".equals(tag)) {
            return new ParlayJalveDorBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_general_bet_parlay is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGGENERALBETSINGLE: {
          if ("layout/n8sbk_dialog_general_bet_single_0".equals(tag)) {
            return new SingleJalveDorBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_general_bet_single is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGGENERALBETSUCCESS: {
          if ("layout/n8sbk_dialog_general_bet_success_0".equals(tag)) {
            // As in the other cases, the binding class is fixed by this case alone; pointing the
            // constant at another layout in the static block would construct this class for a view
            // it was not written for.
            return new JalveDorBinding3(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_general_bet_success is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGINSUFFICIENTAMOUNTBETSLIP: {
          if ("layout/n8sbk_dialog_insufficient_amount_jalvedor_0".equals(tag)) {
            return new InsufficientAmountBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_insufficient_amount_jalvedor is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGLEAGUEFILTER: {
          if ("layout/n8sbk_dialog_league_filter_0".equals(tag)) {
            return new LeagueFilterBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_league_filter is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGPARLAYBETSLIP: {
          if ("layout/n8sbk_dialog_parlay_jalvedor_0".equals(tag)) {
            return new ParlayJalveDorBinding2(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_parlay_jalvedor is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGPARLAYBETSLIPSUCCESS: {
          if ("layout/n8sbk_dialog_parlay_jalvedor_success_0".equals(tag)) {
            return new BetSubmissionBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_parlay_jalvedor_success is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGSINGLEBETSLIP: {
          if ("layout/n8sbk_dialog_single_jalvedor_0".equals(tag)) {
            return new SingleJalvedorBinding2(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_single_jalvedor is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGSINGLEBETSLIPERROR: {
          if ("layout/n8sbk_dialog_single_jalvedor_error_0".equals(tag)) {
            return new N8sbkDialogSingleJalvedorErrorBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_single_jalvedor_error is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGSINGLEBETSLIPSUCCESS: {
          if ("layout/n8sbk_dialog_single_jalvedor_success_0".equals(tag)) {
            return new JalveDorBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_single_jalvedor_success is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKDIALOGSOUNDTOASTSETTING: {
          if ("layout/n8sbk_dialog_sound_toast_setting_0".equals(tag)) {
            return new SettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_dialog_sound_toast_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKFRAGMENTGENERALSPORTDETAILS: {
          if ("layout/n8sbk_fragment_general_sport_details_0".equals(tag)) {
            return new MatchDetailBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_fragment_general_sport_details is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKFRAGMENTOUTRIGHTDETAILS: {
          if ("layout/n8sbk_fragment_outright_details_0".equals(tag)) {
            return new OutrightBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_fragment_outright_details is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKFRAGMENTSPORTBOOKLOBBY: {
          if ("layout/n8sbk_fragment_sport_book_lobby_0".equals(tag)) {
            return new SportBookBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_fragment_sport_book_lobby is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKGOALUPDATEITEMVIEW: {
          if ("layout/n8sbk_goal_update_item_view_0".equals(tag)) {
            return new ScoreCardBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_goal_update_item_view is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKGOALUPDATELISTVIEW: {
          if ("layout/n8sbk_goal_update_list_view_0".equals(tag)) {
            return new GoalUpdateBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_goal_update_list_view is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKIMSBKSETTING: {
          if ("layout/n8sbk_imsbk_setting_0".equals(tag)) {
            return new SettingBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_imsbk_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMDATEFILTER: {
          if ("layout/n8sbk_item_date_filter_0".equals(tag)) {
            return new DateFilterBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_date_filter is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMEVENTHEADER: {
          if ("layout/n8sbk_item_event_header_0".equals(tag)) {
            return new LeagueHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_event_header is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMGENERALLEAGUEDETAILS: {
          if ("layout/n8sbk_item_general_league_details_0".equals(tag)) {
            return new N8sbkItemGeneralLeagueDetailsBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_general_league_details is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMGENERALLEAGUEFOOTER: {
          if ("layout/n8sbk_item_general_league_footer_0".equals(tag)) {
            return new LoadMoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_general_league_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMGENERALLEAGUEHEADER: {
          if ("layout/n8sbk_item_general_league_header_0".equals(tag)) {
            return new LeagueHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_general_league_header is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMPOPULAR: {
          if ("layout/n8sbk_item_popular_0".equals(tag)) {
            return new MatchHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_popular is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMSETTINGROW: {
          if ("layout/n8sbk_item_setting_row_0".equals(tag)) {
            return new SwitchRowBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_setting_row is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKITEMSETTINGSECTIONHEADER: {
          if ("layout/n8sbk_item_setting_section_header_0".equals(tag)) {
            return new SectionTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_item_setting_section_header is invalid. Received: ", tag));
        }
        case  LAYOUT_N8SBKSMARTREFRESHHEADER: {
          if ("layout/n8sbk_smart_refresh_header_0".equals(tag)) {
            return new RefreshAnimBindingImpl(view, component);
          }
          throw new IllegalArgumentException(EnumHelper.concat("The tag for n8sbk_smart_refresh_header is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for layouts with several root views. Only the first view's tag is checked, and only
   * for layout ids found in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same guard as the single-view overload: ids not in the table skip the tag check entirely.
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag fails with the same RuntimeException as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag such as "layout/n8sbk_item_popular_0" to a resource id through
   * LayoutIdMap.layoutIds. A null tag returns 0 without touching the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The cast expects Integer values, and a value of any other type would fail with
    // ClassCastException. A missing key yields null, which becomes 0, the same value the binder
    // path treats as an unknown layout.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id in BindingIdNames.idNames. No default is
   * substituted, so whatever the lookup gives, including null, goes back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) BindingIdNames.idNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. The single entry is the data binding library's base
   * adapters mapper, so its mappings are reachable through this mapper's dependencies. A new list
   * and a new mapper instance are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
