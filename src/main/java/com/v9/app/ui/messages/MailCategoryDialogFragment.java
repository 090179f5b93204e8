/*
 * Shows a bottom-sheet dialog that lists every MailCategoryType value as a row in a vertical
 * RecyclerView. After the base class's onViewCreated runs, the list is wired to categoryAdapter
 * and then filled with one MultiTypeItem per enum value, in declaration order, each given a
 * SwitchDispatcher that holds this fragment.
 */
package com.v9.app.ui.messages;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieAdapter;

import app.common.base.BaseDialogFragment;
import app.common.base.JobCancellingViewModel;

import app.databinding2.RecyclerListBinding;

import app.dispatch3.SwitchDispatcher;

import com.v9.app.domain.type.MailCategoryType;
import com.selvenia.v9.R;

import app.ui.multitype.MultiTypeItem;

public class MailCategoryDialogFragment extends BaseDialogFragment<JobCancellingViewModel, RecyclerListBinding> {
    public final GroupieAdapter categoryAdapter = new GroupieAdapter();

    @Override
    public final int getLayout() {
        return R.layout.dialog_select_category;
    }

    @Override
    public final int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is attached before rows are added. If the binding or its RecyclerView is
        // null, the rows still go into the adapter but nothing displays them.
        setupRecyclerView();
        setupCategories();
    }

    private void setupRecyclerView() {
        RecyclerListBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView == null) return;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(categoryAdapter);
        }
    }

    private void setupCategories() {
        for (MailCategoryType type : MailCategoryType.values()) {
            categoryAdapter.add(new MultiTypeItem(type, new SwitchDispatcher(27, this)));
        }
    }
}
