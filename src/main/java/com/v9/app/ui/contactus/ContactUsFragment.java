/*
 * Contact screen with four icons. The third icon opens through
 * ParticipatingGamesToolbarClickListener variant 0. The first, second and fourth share
 * ContactClickListener, built with the host activity, the detected language and an index of 0, 1
 * or 2. It has nothing to observe.
 */
package com.v9.app.ui.contactus;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.base.BaseFragment;

import com.selvenia.v9.R;

import app.ui.listeners2.ContactUsViewModel;
import app.ui.listeners2.ParticipatingGamesToolbarClickListener;

import app.databinding2.ContactIconsBinding;

import language2.LanguageType;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsFragment extends BaseFragment<ContactUsViewModel, ContactIconsBinding> {
    public static final int DEFAULT_VALUE5 = 0;

    @Override // app.common.base.BaseFragment
    public Integer getAppBarTitle() {
        return Integer.valueOf(R.string.text_contact_us);
    }

    @Override // app.common.base.BaseFragment
    public int getLayout() {
        return R.layout.fragment_contact_us;
    }

    @Override // app.common.base.BaseFragment
    public void setupViews() {
        ContactIconsBinding binding = getBinding();
        if (binding != null) {
            // The activity is required here, so setting up while detached throws.
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The language is detected once per view setup. Clicks use this captured value even if
            // the language changes while the view is alive.
            LanguageType language = getViewModel().languageUseCase.detectLanguage();
            View thirdIcon = binding.thirdIcon;
            // Each icon field in the binding may be null. A missing view simply gets no listener.
            if (thirdIcon != null) {
                thirdIcon.setOnClickListener(new ParticipatingGamesToolbarClickListener(0, this));
            }
            View firstIcon = binding.firstIcon;
            if (firstIcon != null) {
                // The index tells the shared listener class which icon was clicked.
                firstIcon.setOnClickListener(new ContactClickListener(requireActivity, language, 0));
            }
            View secondIcon = binding.secondIcon;
            if (secondIcon != null) {
                secondIcon.setOnClickListener(new ContactClickListener(requireActivity, language, 1));
            }
            View fourthIcon = binding.fourthIcon;
            if (fourthIcon != null) {
                fourthIcon.setOnClickListener(new ContactClickListener(requireActivity, language, 2));
            }
        }
    }

    @Override // app.common.base.BaseFragment
    public void setupObservers() {
    }
}
