/*
 * Static data binding adapters that push bean values into views. Each method is registered under
 * the attribute name in its annotation and runs whenever the bound expression changes. They format
 * text, choose icons, colors and drawables, or configure a web view and image loads. Most
 * formatting and time arithmetic is delegated to Utility, and the app-wide currency code comes
 * from DataManager. The pending-item adapters share the five-minute and twelve-hour thresholds, so
 * countdown visibility, the support icon and the progress color switch together for the same date,
 * and the only shared state is a static Handler that drives per-view maintenance countdowns.
 */
package com.selvenia.v9.tool;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.ProductAdapter;
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.widget.Circle;
import com.selvenia.v9.widget.GemAnimation;
import com.selvenia.v9.widget.OvalImageView;

/**
 * All members are static, so the class holds no per-view state apart from the Runnable each
 * countdown view keeps in its tag.
 */
public class BindingUtil {
    /**
     * Created when the class loads, so it uses that thread's Looper; setGameName posts its
     * one-second ticks here and removes them again through the Runnable stored in the view's tag.
     */
    private static Handler mHandler = new Handler();

    /**
     * Thresholds in milliseconds, compared against the difference returned by Utility.getTimeDiff;
     * TIME_5_MIN is 300,000 and TIME_12_HOUR is 43,200,000.
     */
    private static final long TIME_1_DAY = 1000L*60*60*24;
    private static final long TIME_12_HOUR = 1000L*60*60*12;
    private static final long TIME_5_MIN = 1000L*60*5;

    @BindingAdapter("setProductsAdapter")
    public static void setLevelAmount(RecyclerView view, ProductAdapter adapter) {
        view.setAdapter(adapter);
    }

    @BindingAdapter("setLevelAmount")
    public static void setLevelAmount(TextView view, String amount) {
        view.setText(amount);
    }

    @BindingAdapter({"setLevel","setAngle"})
    public static void setPercentage(Circle v, int level, float angle) {
        v.setLevel(level);
        // The angle is a percentage of a full turn: 25 becomes (25/100)*360 = 90 degrees, and the
        // int cast truncates, so 33.4 gives 120.24 and then 120.
        v.setAngle((int)((angle/100) * 360));
    }

    @BindingAdapter("setVipInfo")
    public static void setVipInfo(Circle v, VipInfoBean vipInfoBean) {
        v.setVipInfo(vipInfoBean);
    }

    @BindingAdapter("setImgGemBg")
    public static void setImgGemBg(ImageView v, int level) {
        // Levels wrap onto eight icons by remainder, so level 10 looks up ic_gem_2; a negative
        // level gives a negative remainder and a name such as ic_gem_-3. The id found is passed to
        // setImageResource without a fallback check.
        String imgResName = "ic_gem_" + level%8;
        v.setImageResource(Utility.getResourceIDByName(v.getContext(),"mipmap", imgResName));
    }

    /**
     * Two overloads share the setVipLevelIcon attribute, and data binding picks one by the type of
     * the bound expression, a VipInfoBean or a plain int.
     */
    @BindingAdapter("setVipLevelIcon")
    public static void setVipLevelIcon(ImageView v, VipInfoBean data) {
        String imgResName = "ic_gem_" + data.getVipLevel()%8;
        int resId = Utility.getResourceIDByName(v.getContext(),"mipmap", imgResName);
        // A resource id of -1 from the lookup falls back to ic_gem_0, so the view always receives
        // a bitmap, decoded here rather than set as a resource.
        if(resId != -1)
            v.setImageBitmap(BitmapFactory.decodeResource(v.getResources(), resId));
        else
            v.setImageBitmap(BitmapFactory.decodeResource(v.getResources(), R.mipmap.ic_gem_0));
    }
    @BindingAdapter("setVipLevelIcon")
    public static void setVipLevelIcon(ImageView v, int data) {
        String imgResName = "ic_gem_" + data%8;
        int resId = Utility.getResourceIDByName(v.getContext(),"mipmap", imgResName);
        // Same lookup and fallback as the VipInfoBean overload, applied to a raw level number.
        if(resId != -1)
            v.setImageBitmap(BitmapFactory.decodeResource(v.getResources(), resId));
        else
            v.setImageBitmap(BitmapFactory.decodeResource(v.getResources(), R.mipmap.ic_gem_0));
    }

    @BindingAdapter("setVipLevelInfo")
    public static void setVipLevelInfo(GemAnimation v, VipInfoBean data) {
        v.setVipLevelInfo(data);
    }

    @BindingAdapter("setMemberBalance")
    public static void setMemberBalance(TextView txtV, String balance) {
        // Uses the app-wide currency code from DataManager, unlike setPendingAmount, which uses
        // the currency carried by the pending item.
        txtV.setText(Utility.getBalanceFormat(balance, DataManager.getInstance().getCurrencyCode(txtV.getContext())));
    }

    @BindingAdapter("setpendingTitle")
    public static void setpendingTitle(TextView txtV, PendingBean data) {
        // The type is compared with the localized pending_adjustment string, so an adjustment
        // shows "type - reason" while other types show the bank name when one is present. A null
        // bank name would throw NullPointerException at isEmpty.
        if(data.getType().equals(txtV.getContext().getString(R.string.pending_adjustment))){
            txtV.setText(data.getType()+" - "+data.getReason());
        }else {
            if(!data.getBankname().isEmpty())
                txtV.setText(data.getType()+" - "+data.getBankname());
            else
                txtV.setText(data.getType());
        }
    }

    @BindingAdapter("setSubmmitDate")
    public static void setSubmmitDate(TextView txtV, String date) {
        txtV.setText(Utility.getPendingDisplayTime(txtV.getContext(), date));
    }



    @BindingAdapter("setCountDown")
    public static void setCountDown(TextView txtV, String date) {
        Context context = txtV.getContext();
        // The text is set even when the view is then hidden, so the string is current whenever a
        // later binding makes it visible again.
        String countDownTime = Utility.getTheTimeDiffWithPendingEnd(date);
        txtV.setText(countDownTime);
        long timeDiff = Utility.getTimeDiff(context, date);
        // Hidden once fewer than five minutes remain, including a negative difference; setcsEnable
        // runs the same test with the visibility reversed, so for one date exactly one of the two
        // views shows.
        if(timeDiff < 0 || timeDiff < TIME_5_MIN)
            txtV.setVisibility(View.GONE);
        else
            txtV.setVisibility(View.VISIBLE);

    }

    @BindingAdapter("setPendingAmount")
    public static void setPendingAmount(TextView txtV, PendingBean data) {
        // Formats with the pending item's own currency code rather than the app-wide one.
        txtV.setText(Utility.getBalanceFormat(data.getGrossAmount(), data.getCurrencyCode()));
    }

    @BindingAdapter("setcsEnable")
    public static void setcsEnable(ImageView imgCs, String date) {
        long timeDiff = Utility.getTimeDiff(imgCs.getContext(), date);
        // Visible exactly when setCountDown hides its text for the same date: a difference of
        // 240,000 ms is below 300,000, so the icon shows.
        if(timeDiff < 0 || timeDiff < TIME_5_MIN)
            imgCs.setVisibility(View.VISIBLE);
        else
            imgCs.setVisibility(View.GONE);

    }

    @BindingAdapter("setProgress")
    public static void setProgress(ProgressBar progBar, String date) {
        Context context = progBar.getContext();
        Drawable btnDrawable;
        long timeDiff = Utility.getTimeDiff(context, date);
        // Four bands: at or below zero the bar is full at 100 and red, under five minutes it is 90
        // and red, under twelve hours 60 and yellow, otherwise 30 and green. Two hours left is
        // 7,200,000 ms, past the first test and below 43,200,000, so it gets 60 with the yellow
        // drawable.
        if(timeDiff < 0 || timeDiff < TIME_5_MIN) {
            if(timeDiff <= 0)
                progBar.setProgress(100);
            else
                progBar.setProgress(90);
            // getDrawable with a theme argument is available from Lollipop on, and older releases
            // use the single-argument form; the same split repeats in each band.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                btnDrawable = context.getResources().getDrawable(R.drawable.bg_pending_progress_red, null);
            else btnDrawable = context.getResources().getDrawable(R.drawable.bg_pending_progress_red);
        }else if(timeDiff < TIME_12_HOUR ) {
            progBar.setProgress(60);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                btnDrawable = context.getResources().getDrawable(R.drawable.bg_pending_progress_yellow, null);
            else btnDrawable = context.getResources().getDrawable(R.drawable.bg_pending_progress_yellow);
        }else {
            progBar.setProgress(30);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                btnDrawable = context.getResources().getDrawable(R.drawable.bg_pending_progress_green, null);
            else btnDrawable = context.getResources().getDrawable(R.drawable.bg_pending_progress_green);
        }
        // Every branch assigns btnDrawable, so it is always set before this call.
        progBar.setProgressDrawable(btnDrawable);
    }

    @BindingAdapter("setImgProduct")
    public static void setImgProduct(ImageView imgV, ProductBean data) {
        // getProductIcon is used as a drawable resource id.
        imgV.setImageResource(data.getProductIcon());
        if(data.isMaintenance()) {
            // The other branch resets alpha to 1, so a recycled view that showed a product under
            // maintenance is not left dimmed.
            imgV.setAlpha(0.3f);
        } else {
            imgV.setAlpha(1f);
        }
    }

    @BindingAdapter("setDisplayName")
    public static void setDisplayName(TextView view, int str) {
        // The bound int must be a string resource id, not a number to display.
        view.setText(view.getContext().getString(str));
    }

    @BindingAdapter("setMsgCount")
    public static void setMsgCount(TextView view, int count) {
        // Counts above 99 collapse to "99+": 100 shows "99+" and 99 shows "99"; negative counts
        // are printed as they are.
        if(count > 99) view.setText("99+");
        else view.setText(""+count);
    }

    @BindingAdapter("setPendingCount")
    public static void setPendingCount(TextView view, int count) {
        // Same capping rule as setMsgCount.
        if(count > 99) view.setText("99+");
        else view.setText(""+count);
    }

    @BindingAdapter("setGameName")
    public static void setGameName(TextView view, ProductBean data) {
        // A tick left from an earlier binding of this view is cancelled first, so a recycled view
        // never runs two countdowns or keeps counting for a product it no longer shows.
        Object pending = view.getTag();
        if(pending instanceof Runnable) {
            mHandler.removeCallbacks((Runnable) pending);
            view.setTag(null);
        }
        if(data.isMaintenance()) {
            // Only scheduled maintenance, matched case-insensitively, gets a live countdown; other
            // maintenance types and products not in maintenance show the display-name resource.
            if(data.getMaintenanceType().toLowerCase().equals("scheduled")) {
                // The helper's text carries a comma-separated suffix, and only the part before the
                // first comma is shown.
                view.setText(Utility.getTheTimeDiffWithMaintenEnd(data).split(",")[0]);
                ProductBean product = data;
                Runnable ticker = new Runnable() {
                    @Override
                    public void run() {
                        // Re-posts itself every 1000 ms until the helper returns "00:00:00,0",
                        // after which the last value shown stays on screen; the helper is called
                        // twice per tick.
                        if(!Utility.getTheTimeDiffWithMaintenEnd(product).equals("00:00:00,0")) {
                            String []values = Utility.getTheTimeDiffWithMaintenEnd(product).split(",");
                            view.setText(values[0]);
                            mHandler.postDelayed(this, 1000);
                        }
                    }
                };
                // Kept in the tag so the next binding of this view can find and remove it.
                view.setTag(ticker);
                // The first update comes one second after the immediate text set above.
                mHandler.postDelayed(ticker, 1000);
            }else {
                view.setText(view.getContext().getString(data.getProductDisplayName()));
            }
        } else {
            view.setText(view.getContext().getString(data.getProductDisplayName()));
        }

    }

    @BindingAdapter("setVipLevel")
    public static void setVipLevel(TextView view, VipInfoBean data) {
        // Without member info the level is shown by number. With it, a level one below the
        // member's VIP level ID gets the previous-level label and one above gets the next-level
        // label: member ID 3 with level 2 shows home_pre_vip, while level 5 shows home_level
        // formatted with 5.
        if(data.getMemberInfo() != null) {
            if(data.getVipLevel() == data.getMemberInfo().getVIPLevelID()-1)
                view.setText(view.getContext().getString(R.string.home_pre_vip));
            else if(data.getVipLevel() == data.getMemberInfo().getVIPLevelID()+1)
                view.setText(view.getContext().getString(R.string.home_next_vip));
            else
                view.setText(view.getContext().getString(R.string.home_level, data.getVipLevel()));
        }else
            view.setText(view.getContext().getString(R.string.home_level, data.getVipLevel()));
    }

    @BindingAdapter("loadImgResID")
    public static void loadImgResID(ImageView view, int resID) {
        // Only -1 is skipped here, while loadTxtResID also skips 0; a skipped view keeps its
        // previous content.
        if(resID != -1) view.setImageResource(resID);
    }

    @BindingAdapter("loadTxtResID")
    public static void loadTxtResID(TextView view, int resID) {
        if(resID != -1 && resID != 0) view.setText(resID);
    }

    @BindingAdapter("isHighlight")
    public static void isHighlight(RelativeLayout layout, boolean selected) {
        layout.setSelected(selected);
    }

    @BindingAdapter("setHighLightBonus")
    public static void setHighLightBonus(TextView txtV, String bonus) {
        // "10" becomes "10%", and a null bonus becomes "null%" through string concatenation.
        txtV.setText(bonus+"%");
    }

    @BindingAdapter("setHighLightMaxBonus")
    public static void setHighLightMaxBonus(TextView view, PromotionDetailBean data) {
        // Special cash promotions with a numeric max prize are formatted with the app currency,
        // and other special promotions show the prize text as given. Non-special promotions parse
        // getMaxBonus with Double.parseDouble, which throws for a null or non-numeric value.
        if (data.isSpecialPromotion()){
            if(data.isPromotionCash()){
                if (Utility.isNumeric(data.getMaxPrize()))
                    view.setText(Utility.getPromotionBonusFormat(Double.parseDouble(data.getMaxPrize()), DataManager.getInstance().getCurrencyCode(view.getContext())));
                else
                    view.setText(data.getMaxPrize());
            }
            else
                view.setText(data.getMaxPrize());
        }else
            view.setText(Utility.getPromotionBonusFormat(Double.parseDouble(data.getMaxBonus()), DataManager.getInstance().getCurrencyCode(view.getContext())));

    }



    @BindingAdapter("setPromotionTNC")
    public static void setPromotionTNC(WebView view, PromotionDetailBean data) {
        // Settings are applied on every bind, before any content is loaded.
        view.getSettings().setLoadWithOverviewMode(true);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowContentAccess(true);
        // setMixedContentMode is available from Lollipop on, so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);// 5.0
        }
        // TEXT_AUTOSIZING is used from KitKat on, and older releases get NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The terms text is wrapped in a body under a viewport tag that fixes the scale at 1 and
        // turns off user scaling; the string is built before the null check, so a null text is
        // skipped rather than loaded as "null".
        String html = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" " +
                "content=\"" +
                "width=device-width," +
                "user-scalable=no," +
                "initial-scale=1," +
                "minimum-scale=1," +
                "maximum-scale=1, viewport-fit=cover\"> " +
                "</head>" +
                "<body>" + data.getPromotionTnC() + "</body>" +
                "</html>";
        if(data.getPromotionTnC() != null){
            // Loaded straight from the string as UTF-8 HTML; when the text is null the view keeps
            // what it showed before.
            view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @BindingAdapter("loadPromotionImage")
    public static void loadPromotionImage(OvalImageView view, PromotionDetailBean data) {
        // Glide loads the image only for a non-null, non-empty URL; otherwise the view keeps its
        // current drawable.
        if(data.getMobileImage() != null && !data.getMobileImage().isEmpty()) {
            Glide.with(view.getContext()).load(data.getMobileImage())
                    .into(view);
        }
    }

    @BindingAdapter("loadHighLightPromotionImage")
    public static void loadHighLightPromotionImage(OvalImageView view, PromotionDetailBean data) {
        // Same rule as loadPromotionImage.
        if(data.getMobileImage() != null && !data.getMobileImage().isEmpty()) {
            Glide.with(view.getContext()).load(data.getMobileImage())
                    .into(view);
        }
    }

    @BindingAdapter("setMaxBonus")
    public static void setMaxBonus(TextView view, PromotionDetailBean data) {
        String maxStr;
        // The prefix is the max label for cash promotions and the prize label otherwise.
        if( data.isPromotionCash())
            maxStr = view.getContext().getString(R.string.lobby_promotion_max);
        else
            maxStr = view.getContext().getString(R.string.lobby_promotion_prize);
        String currencyCode = DataManager.getInstance().getCurrencyCode(view.getContext());
        // Numeric amounts are formatted without a currency argument and then get the app currency
        // code after a space. A non-numeric prize or a non-cash special promotion shows the prize
        // text right after the prefix. Non-special promotions parse getMaxBonus and throw if it
        // isn't numeric.
        if(data.isSpecialPromotion()) {
            if(data.isPromotionCash()){
                if (Utility.isNumeric(data.getMaxPrize()))
                    view.setText(maxStr + Utility.getPromotionBonusFormat(Double.parseDouble(data.getMaxPrize())) + " "+currencyCode);
                else view.setText(maxStr+data.getMaxPrize());
            }
            else{
                view.setText(maxStr+data.getMaxPrize());
            }

        }else {
            view.setText(maxStr + Utility.getPromotionBonusFormat(Double.parseDouble(data.getMaxBonus())) + " "+currencyCode);
        }
    }

    @BindingAdapter("setBonusTitle")
    public static void setBonusTitle(TextView view, PromotionDetailBean bean) {
        // The max label is set first and then replaced by the prize label for non-cash promotions,
        // so the final text follows the cash flag.
        view.setText(view.getContext().getString(R.string.lobby_promotion_max));
        if(!bean.isPromotionCash())
            view.setText(view.getContext().getString(R.string.lobby_promotion_prize));
    }

    @BindingAdapter("setEndIn")
    public static void setEndIn(TextView txtV, PromotionDetailBean bean) {
        String endStr = txtV.getContext().getString(R.string.promotion_highlight_end);
        // The text comes from the getEndInTime of the object Utility.getEndInTime returns and is
        // appended to the localized prefix.
        txtV.setText(endStr+Utility.getEndInTime(txtV.getContext(), bean).getEndInTime());
    }

    @BindingAdapter("setRolloverTime")
    public static void setRolloverTime(TextView txtV, PromotionDetailBean bean) {
        // With no supported currency the text is left as it was rather than cleared.
        if(bean.getSupportedCurrency() == null || bean.getSupportedCurrency().size() <= 0) {
            return;
        }
        String roolover = txtV.getContext().getString(R.string.promotion_highlight_rollover, bean.getRollover());
        txtV.setText(roolover);
    }

    @BindingAdapter("setEndInTime")
    public static void setEndInTime(RelativeLayout layout, PromotionDetailBean bean) {
        // The layout must contain txtCountDown and icClock children, since both views are used
        // without a null check.
        TextView txtV = layout.findViewById(R.id.txtCountDown);
        ImageView icon = layout.findViewById(R.id.icClock);
        txtV.setText(Utility.getEndInTime(txtV.getContext(), bean).getEndInTime());
        // Types 1 and 3 use white text and the first clock icon on different backgrounds, and type
        // 2 uses black text with the second icon. Any other value leaves color, icon and
        // background from an earlier binding.
        switch (bean.getEndInType()) {
            case 1:
                txtV.setTextColor(0xffffffff);
                icon.setImageResource(R.mipmap.ic_promotion_clock);
                layout.setBackgroundResource(R.drawable.bg_promote_count_down_2);
                break;
            case 2:
                txtV.setTextColor(0xff000000);
                icon.setImageResource(R.mipmap.ic_promotion_clock_2);
                layout.setBackgroundResource(R.drawable.bg_promote_count_down_3);
                break;
            case 3:
                txtV.setTextColor(0xffffffff);
                icon.setImageResource(R.mipmap.ic_promotion_clock);
                layout.setBackgroundResource(R.drawable.bg_promote_count_down_1);
                break;
        }
    }

    @BindingAdapter("setItemSubmitted")
    public static void setItemSubmitted(TextView view, String data) {
        // A null time shows "-"; otherwise the text is parsed with the first pattern and shown in
        // the second.
        if(data != null) {
            String timeStr = Utility.getDisplayTimeString(view.getContext(), data, "yyyy-MM-dd'T'HH:mm:sss", "yyyy-MM-dd HH:mm:ss");
            view.setText(timeStr);
        } else view.setText("-");
    }

    @BindingAdapter("setButtonTitle")
    public static void setButtonTitle(TextView txtV, int status) {
        // Status 3 shows the submit label, and every other status shows the upload label.
        if(status == 3) {
            txtV.setText(txtV.getContext().getString(R.string.profile_verificartion_submit));
        } else {
            txtV.setText(txtV.getContext().getString(R.string.profile_verificartion_upload));
        }
    }

    @BindingAdapter("setItemTitle")
    public static void setItemTitle(TextView txtV, int itemType) {
        // Types 1 to 5 map to titles; any other type leaves the text unchanged.
        switch (itemType) {
            case 1:
                txtV.setText(txtV.getContext().getString(R.string.profile_verification_item_title_photo_id));
                break;
            case 2:
                txtV.setText(txtV.getContext().getString(R.string.profile_verification_item_title_bank_account));
                break;
            case 3:
                txtV.setText(txtV.getContext().getString(R.string.profile_verification_item_title_sow_question));
                break;
            case 4:
                txtV.setText(txtV.getContext().getString(R.string.profile_verification_item_title_sow_proof));
                break;
            case 5:
                txtV.setText(txtV.getContext().getString(R.string.profile_verification_item_title_add_proof));
                break;
        }
    }

    @BindingAdapter("setStatusName")
    public static void setStatusName(TextView txtV, int status) {
        String[] names = txtV.getContext().getResources().getStringArray(R.array.verification_status_arrays);
        // Status is 1-based: status 1 reads the first entry, and 0 or a value past the array
        // length throws ArrayIndexOutOfBoundsException.
        txtV.setText(names[status-1]);
        // Statuses 2 and 5 share one color, 3 and 4 another, and all others a third; from
        // Marshmallow on, the color lookup takes a theme argument.
        if(status == 2 || status == 5) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                txtV.setTextColor(txtV.getResources().getColor(R.color.profile_verificartion_content_4, null));
            else
                txtV.setTextColor(txtV.getResources().getColor(R.color.profile_verificartion_content_4));
        } else if(status == 3 || status == 4) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                txtV.setTextColor(txtV.getResources().getColor(R.color.profile_verificartion_content_5, null));
            else
                txtV.setTextColor(txtV.getResources().getColor(R.color.profile_verificartion_content_5));
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                txtV.setTextColor(txtV.getResources().getColor(R.color.profile_verificartion_content_3, null));
            else
                txtV.setTextColor(txtV.getResources().getColor(R.color.profile_verificartion_content_3));
        }
    }

    @BindingAdapter("setMemberHint")
    public static void setMemberHint(TextView txtV, VipInfoBean data) {
        Context context = txtV.getContext();
        // Member info with a positive balance gives the highest-level hint at VIP level ID 7 and
        // the last-login hint at other levels. Missing member info, or a zero or negative balance,
        // gives the no-balance hint.
        if(data.getMemberInfo() != null && data.getMemberInfo().getAccountBalance() > 0d) {
            if(data.getMemberInfo().getVIPLevelID() == 7)
                txtV.setText(R.string.lobby_member_hint_highest_level);
            else {
                // The last login time is read from DataManager's stored user data, reformatted,
                // then placed into the localized format string.
                String curDate = Utility.getDisplayTimeString(context, DataManager.getInstance().getUserData(context).getLastLoginTime(), "yyyy-MM-dd'T'HH:mm:sss", "yyyy-MM-dd HH:mm:ss");
                txtV.setText(String.format(context.getString(R.string.lobby_member_last_login), curDate));
            }
        } else
            txtV.setText(context.getString(R.string.lobby_member_no_balance));

    }
}
