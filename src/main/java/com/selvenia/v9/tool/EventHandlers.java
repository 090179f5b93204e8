/*
 * Turns UI taps into navigation. Most handlers log an analytics event through FirebaseUtil, then
 * build an Intent and start it from the tapped view's context; SimpleActivity screens are chosen
 * by the "activity_type" extra. The banking handlers ask BankActionRepository for a URL, observe
 * the returned LiveData, and open WebviewActivity with the response body. launchProduct registers
 * its observer on the view model's status LiveData before triggering the request. The handlers
 * keep no state of their own; each works only from its arguments and the shared singletons.
 */
package com.selvenia.v9.tool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selvenia.v9.Application;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.HomeActivity;
import com.selvenia.v9.activity.PromotionActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.activity.WebviewActivity;
import com.selvenia.v9.adapter.ProfileVerificaitonItemAdapter;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.ProfileVerificationDataBean;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.fragment.WebviewFragment;
import com.selvenia.v9.fragment.account.ProfileSOWFragment;
import com.selvenia.v9.fragment.dialog.BaseDialog;
import com.selvenia.v9.fragment.statement.StatementFragment;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.repository.BankActionRepository;
import com.selvenia.v9.viewmodel.BusLiveData;
import com.selvenia.v9.viewmodel.HomeInfoVM;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class EventHandlers {

  /**
   * Argument 0 requests the deposit URL. A progress indicator stays up until the first result
   * arrives, and the observer removes itself after that first result whatever its status, so a
   * later emission does not open the web view again.
   */
  public void vipDepositClick(final View view) {
    Utility.showProgress(view.getContext());
    final MutableLiveData data = BankActionRepository.getInstance(view.getContext()).getBankingUrl(0);
    data.observeForever(new Observer<ApiResponse<String>>() {
      @Override
      public void onChanged(ApiResponse<String> result) {
        Utility.dismissProgress();
        // The status is compared with equals, so this branch runs only when statusCode matches
        // the literal.
        if("COMM0000".equals(result.statusCode)) {
          // One handler serves two buttons; the tapped view's id decides which analytics event is
          // logged.
          if (view.getId() == R.id.btnDeposit)
            FirebaseUtil.logEvent(view.getContext(), "newFooterDepositButton_click");
          else FirebaseUtil.logEvent(view.getContext(), "lobbyDeposit_click");
          Intent intent = new Intent(view.getContext(), WebviewActivity.class);
          // The response body travels as KEY_CONTENT, tagged with the WEB_BANKING_URL frame type.
          intent.putExtra("KEY_CONTENT", result.body);
          intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_BANKING_URL.getValue());
          view.getContext().startActivity(intent);
        }
        data.removeObserver(this);
      }
    });
  }

  /**
   * Argument 1 requests the withdrawal URL. Here the observer detaches only inside the matching
   * branch, so it stays registered until a result whose statusCode matches arrives.
   */
  public void withdrawlClick(final View view) {
    Utility.showProgress(view.getContext());
    final MutableLiveData data = BankActionRepository.getInstance(view.getContext()).getBankingUrl(1);
    data.observeForever(new Observer<ApiResponse<String>>() {
      @Override
      public void onChanged(ApiResponse<String> result) {
        Utility.dismissProgress();
        if("COMM0000".equals(result.statusCode)) {
          FirebaseUtil.logEvent(view.getContext(), "newFooterWithdrawalButton_click");
          Intent intent = new Intent(view.getContext(), WebviewActivity.class);
          intent.putExtra("KEY_CONTENT", result.body);
          intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_BANKING_URL.getValue());
          view.getContext().startActivity(intent);
          data.removeObserver(this);
        }
      }
    });
  }

  /**
   * Opens the pending-transactions screen of SimpleActivity; the next two handlers differ only in
   * event name and ActivityType.
   */
  public void morePendingClick(View view) {
    FirebaseUtil.logEvent(view.getContext(), "newLobbyPendingMore_click");
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.PENDING.getValue());
    view.getContext().startActivity(intent);
  }

  public void gotoCSPage(View view) {
    FirebaseUtil.logEvent(view.getContext(), "ContactUs_from_PendingTransactions");
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.CS.getValue());
    view.getContext().startActivity(intent);
  }

  public void gotoProductLobby(View view) {
    FirebaseUtil.logEvent(view.getContext(), "newLobbyProductMore_click");
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.GAMES_LOBBY.getValue());
    view.getContext().startActivity(intent);
  }

  public void goPromotionLobby(View view) {
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTE.getValue());
    view.getContext().startActivity(intent);
  }

  //launch product
  public void launchProduct(final HomeInfoVM vm, final View view, final ProductBean product, boolean isFloating) {
    //product 180 is skipped while under maintenance
    if(!product.getProduct().equals("180") || (product.getProduct().equals("180") && !product.isMaintenance())) {
      // Marks the row's txtName child as selected when the row has one; rows without it are left
      // alone.
      View txt = view.findViewById(R.id.txtName);
      if(txt != null)
        txt.setSelected(true);
      Utility.showProgress(view.getContext());
      final BusLiveData response = vm.getProductStatusResponse();
      // The observer is attached before getProductStatus runs, so the response cannot arrive
      // unobserved. It removes itself first, so each request is handled once.
      response.observeForever(new Observer<ApiResponse<Boolean>>() {
        @Override
        public void onChanged(ApiResponse<Boolean> result) {
          response.removeObserver(this);
          Utility.dismissProgress();
          if(result != null && "COMM0000".equals(result.statusCode)) {
            // The product is launched only when the body is false. With isFloating true, the
            // current activity is finished and HomeActivity is started in a new task first. Both
            // steps assume the view's context is an Activity.
            if(!result.body) {
              if(isFloating) {
                ((Activity) view.getContext()).finish();
                Intent intent = new Intent(view.getContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
              }
              // ProductUtility.launchProduct runs only when the view's context is a BaseActivity;
              // otherwise nothing is launched even after the status check passes.
              if(view.getContext() instanceof BaseActivity)
                ProductUtility.launchProduct(view, product);
            }
          }
        }
      });
      // The request is issued last, after the observer and progress indicator are set up.
      vm.getProductStatus(product);
    }
  }

  /**
   * Opens the statement screen with the BANKING statement type preselected.
   */
  public void statementClick(View view) {
    FirebaseUtil.logEvent(view.getContext(), "newFooterStatementButton_click");
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("statement_type", SimpleActivity.StatementType.BANKING.getValue());
    intent.putExtra("activity_type", BaseActivity.ActivityType.STATEMENT.getValue());
    view.getContext().startActivity(intent);
  }

  /**
   * Opens the given URL as a static page with an empty title and the title bar disabled.
   */
  public void messageClick(View view, String url) {
    FirebaseUtil.logEvent(view.getContext(), "newFooterInboxButton_click");
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.STATIC_PAGE.getValue());
    intent.putExtra("key_page_url", url);
    intent.putExtra("key_page_title", "");
    intent.putExtra("key_page_title_enable", false);
    view.getContext().startActivity(intent);
  }

  /**
   * Hands the hero settings, VIP level and promotion URL to PromotionActivity.
   */
  public void promoteClick(View view, String url, HeroSettingObject object, int level) {
    FirebaseUtil.logEvent(view.getContext(), "lobbyPromotion_click");
    Intent intent = new Intent(view.getContext(), PromotionActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTE.getValue());
    intent.putExtra("hero_setting", object);
    intent.putExtra("vip_level", level);
    intent.putExtra("promote_url", url);
    view.getContext().startActivity(intent);
  }

  public void accountClick(View view) {
    FirebaseUtil.logEvent(view.getContext(), "newFooterMyAccountButton_click");
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.PROFILE.getValue());
    view.getContext().startActivity(intent);
  }

  /**
   * Does nothing when the view's context is not an Activity.
   */
  public void closeActivity(View view) {
    if(view.getContext() instanceof Activity)
      ((Activity)view.getContext()).finish();
  }

  /**
   * Shows a list dialog of the R.array.arr_statement_type entries. Picking index i always updates
   * the toolbar title. The fragment is replaced only when a StatementFragment is showing and i
   * differs from the stored title index. Example: stored index 0, tap 2 gives a new
   * StatementFragment(2, 0, 0) and stores 2; tapping 2 again only retitles and dismisses.
   */
  public void switchStatement(final View view, final BaseActivity activity) {
    List<String> typeList  = Arrays.asList(activity.getResources().getStringArray(R.array.arr_statement_type));
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.listitem_statement_spinner, R.id.text, typeList) {
    };
    adapter.setDropDownViewResource(R.layout.listitem_register_group);
    final BaseDialog dialog = BaseDialog.newInstance();
    // The dialog cannot be cancelled, so the only way out is picking an item, which dismisses it.
    dialog.setCancelable(false);
    dialog.setBGResource(R.drawable.btn_white_round);
    dialog.titleLayoutVisiable(View.GONE);
    final View dialogView = activity.getLayoutInflater().inflate(R.layout.view_spinner_dialog_listview, null, false);
    final ListView listView = (ListView) dialogView.findViewById(R.id.listSelector);
    listView.setAdapter(adapter);
    // A final alias lets the anonymous listener read the list.
    final List fTypeList = typeList;
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.setStatementToolbarTitle((String) fTypeList.get(position));
        if(activity.getFragment() != null &&
          activity.getFragment() instanceof StatementFragment
          && activity.getTitleIndex() != position) {
          activity.switchFragment(StatementFragment.newInstance(position, 0, 0));
          activity.setTitleIndex(position);
        }
        dialog.dismissAllowingStateLoss();
      }
    });

    dialog.setContentView(dialogView);
    // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
    // state.
    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
    transaction.add(dialog, "BaseDialog");
    transaction.commitAllowingStateLoss();
  }

  /**
   * With isStart true this opens the profile. Otherwise it scans the VIPDETAIL static page for the
   * first detail whose ID equals levelDetails and opens its URL with its name as the title.
   * Example: levelDetails 3 with detail IDs 1, 2, 3 opens the third entry.
   */
  public void gotoVipOrPrpfile(View view, int levelDetails, boolean isStart) {
    if(isStart) {
      Intent intent = new Intent(view.getContext(), SimpleActivity.class);
      intent.putExtra("activity_type", BaseActivity.ActivityType.PROFILE.getValue());
      view.getContext().startActivity(intent);
    }
    else {
      Map<Integer, StaticContentBean> map = DataManager.getInstance().getStaticPage();
      if(map != null) {
        // A missing VIPDETAIL key yields null, and the method then does nothing.
        StaticContentBean bean = map.containsKey(Constant.StaticPageType.VIPDETAIL.getValue()) ?
          map.get(Constant.StaticPageType.VIPDETAIL.getValue()) : null;
        if(bean != null) {
          String title = null;
          String url = null;
          for(int i = 0; i < bean.getPageDetails().size(); i++) {
            if(levelDetails == ((StaticContentBean.PageDetailObject) bean.getPageDetails().get(i)).getDetailsID()) {
              url = ((StaticContentBean.PageDetailObject) bean.getPageDetails().get(i)).getDetailsUrl();
              title = ((StaticContentBean.PageDetailObject) bean.getPageDetails().get(i)).getDetailsName();
              break;
            }
          }

          // Without a matching detail, or with a null URL, no screen opens.
          if(url != null) {
            Intent intent = new Intent(view.getContext(), SimpleActivity.class);
            intent.putExtra("activity_type", BaseActivity.ActivityType.STATIC_PAGE.getValue());
            intent.putExtra("key_page_url", url);
            intent.putExtra("key_page_title", title);
            view.getContext().startActivity(intent);
          }
        }
      }
    }
  }

  public void gotoLobby(View view) {
    // Returns when HomeActivity is already the current activity, so the lobby is not stacked
    // again.
    if(Application.getInstance().getCurrentActivity() instanceof HomeActivity) return;
    Intent intent = new Intent(view.getContext(), HomeActivity.class);
    // setFlags replaces any earlier flags. CLEAR_TASK together with the finish below leaves
    // HomeActivity as the task's only screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    view.getContext().startActivity(intent);
    if(view.getContext() instanceof Activity)
      ((Activity)view.getContext()).finish();
  }

  /**
   * Returns while a WebviewActivity is current. No progress indicator is shown, and the observer
   * is not removed here, so it handles each result the LiveData emits.
   */
  public void depositClick(final View view) {
    if(Application.getInstance().getCurrentActivity() instanceof WebviewActivity) return;
    final MutableLiveData data = BankActionRepository.getInstance(view.getContext()).getBankingUrl(0);
    data.observeForever(new Observer<ApiResponse<String>>() {
      @Override
      public void onChanged(ApiResponse<String> result) {
        if("COMM0000".equals(result.statusCode)) {
          if (view.getId() == R.id.btnDeposit)
            FirebaseUtil.logEvent(view.getContext(), "newFooterDepositButton_click");
          else FirebaseUtil.logEvent(view.getContext(), "lobbyDeposit_click");
          Intent intent = new Intent(view.getContext(), WebviewActivity.class);
          intent.putExtra("KEY_CONTENT", result.body);
          intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_BANKING_URL.getValue());
          view.getContext().startActivity(intent);
        }
      }
    });

  }

  /**
   * Both promotion beans are passed as extras for the detail screen.
   */
  public void gotoPromotionDetail(View view, PromotionBean promote, PromotionDetailBean detail) {
    Intent intent = new Intent(view.getContext(), SimpleActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTION_DETAIL.getValue());
    intent.putExtra("key_promotion", promote);
    intent.putExtra("key_promotion_detail", detail);
    view.getContext().startActivity(intent);
  }

  /**
   * REORDER_TO_FRONT brings an existing PromotionActivity forward. When isLobby is true, the
   * caller is finished first, and the cast assumes an Activity context.
   */
  public void goPromotionLobby(View view, boolean isLobby) {
    Intent intent = new Intent(view.getContext(), PromotionActivity.class);
    intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTE.getValue());
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    if(isLobby)
      ((Activity)view.getContext()).finish();
    view.getContext().startActivity(intent);
  }

  /**
   * Delegates to the hosting activity's back handling; a non-Activity context is ignored.
   */
  public void backToPreFragment(View view) {
    if(view.getContext() instanceof Activity)
      ((Activity)view.getContext()).onBackPressed();
  }

  public void verificationAction(View view, ProfileVerificationDataBean bean, ProfileVerificaitonItemAdapter.UploadBtnCallback callback) {
    // Doc types 1, 2, 4 and 5 go to the upload callback, which may be null. Type 3 opens
    // ProfileSOWFragment. Any other value does nothing.
    switch(bean.getDocType()) {
      case 1:
      case 2:
      case 4:
      case 5:
        if(callback != null)
          callback.onUploadClick(bean.getDocType());
        break;
      case 3:
        if(view.getContext() instanceof  BaseActivity)
          ((BaseActivity)view.getContext()).switchFragment(ProfileSOWFragment.newInstance(), true);
        break;
    }
  }

}
