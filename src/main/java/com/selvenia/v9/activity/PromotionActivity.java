/*
 * Shows a PromotionFragment built from the hero setting passed in the intent, with the toolbar
 * hidden and no navigation icon, and with the footer turned off.
 */
package com.selvenia.v9.activity;

import android.os.Bundle;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.promotion.PromotionFragment;
import com.selvenia.v9.model.HeroSettingObject;

public class PromotionActivity extends BaseActivity{

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding.toolbar.setNavigationIcon(null);
    hideToolBar();
    // Skipped when the fragment was restored, which keeps the restored one.
    if (getSupportFragmentManager().findFragmentById(R.id.layContent) == null) {
      // getSerializableExtra returns null when "hero_setting" is absent, so the fragment can
      // receive a null setting.
      switchFragment(PromotionFragment.newInstance((HeroSettingObject) getIntent().getSerializableExtra("hero_setting")));
    }
  }

  @Override
  public boolean getFooterEnable() {
    // false keeps the footer off on this screen.
    return false;
  }
}
