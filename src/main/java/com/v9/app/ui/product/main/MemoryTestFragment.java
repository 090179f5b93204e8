/*
 * Inflates a layout and fills its container with 2001 ImageViews, each 720 by 720 pixels with the
 * same drawable background. When the view is destroyed it empties the root view and drops the
 * binding.
 */
package com.v9.app.ui.product.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.selvenia.v9.R;
import app.databinding2.LinearLayoutBinding3;

public final class MemoryTestFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned root is not added to container here; the fragment
        // manager attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memory_test, container, false);
        if (binding != null) {
            // Adds many large images to put the app under memory pressure
            for (int i = 0; i < 2001; i++) {
                ImageView imageView = new ImageView(getContext());
                // ViewGroup.LayoutParams takes pixels, so each image is 720 px square whatever the
                // screen density.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(720, 720));
                imageView.setBackgroundResource(R.drawable.bg_splash_maintenance);
                binding.container.addView(imageView);
            }
        }
        // If inflation gives no binding, null is returned and the fragment has no view.
        return (binding == null ? null : binding.getRoot());
    }

    @Override
    public final void onDestroyView() {
        ViewDataBinding binding = this.binding;
        View view = null;
        if (binding != null) {
            view = binding.getRoot();
        }
        // removeAllViews runs only when the root is a ViewGroup. The binding field is cleared
        // either way before the base call.
        ViewGroup viewGroup = (view instanceof ViewGroup) ? (ViewGroup) view : null;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.binding = null;
        super.onDestroyView();
    }

    public LinearLayoutBinding3 binding;
}
