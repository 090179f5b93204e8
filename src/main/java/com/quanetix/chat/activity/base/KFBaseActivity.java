package com.quanetix.chat.activity.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quanetix.chat.api.KFApiFactory;
import com.quanetix.chat.api.KFInterfaceApi;
import com.quanetix.chat.utils.ResourceUtils;

/**
 * Base of the KF SDK's screens: a title bar (a back menu on the left, the activity's title) above the screen's
 * layout, the API the screen calls ({@code kfApi}), and the SDK's resources by name. onCreate shows the layout of
 * getContentViewResId, then runs initData and initView.
 */
public abstract class KFBaseActivity extends FragmentActivity {
    protected KFInterfaceApi kfApi;
    private TextView leftMenu;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kfApi = KFApiFactory.createApi(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        leftMenu = new TextView(this);
        leftMenu.setVisibility(View.GONE);
        leftMenu.setOnClickListener(v -> onBackPressed());
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(getTitle());
        titleBar.addView(leftMenu);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleBar);
        getLayoutInflater().inflate(getContentViewResId(), root, true);
        setContentView(root);
        initData();
        initView();
    }

    public abstract int getContentViewResId();

    public abstract void initData();

    public abstract void initView();

    /** Shows (or hides) the title bar's left menu, with this drawable (0 for none) and text; it goes back. */
    public void showLeftMenu(int drawableId, String text, boolean show) {
        leftMenu.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        leftMenu.setText(text);
        leftMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public int getResLayoutId(String name) {
        return ResourceUtils.getResLayoutId(this, name);
    }

    public int getResId(String name) {
        return ResourceUtils.getResId(this, name);
    }

    public int getResDrawableId(String name) {
        return ResourceUtils.getDrawableId(this, name);
    }

    public String getResString(String name) {
        return ResourceUtils.getResString(this, name);
    }
}
