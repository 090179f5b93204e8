/*
 * Shows the user's verification document list and uploads one picked file per row. onCreateView
 * sets up the RecyclerView adapter, whose upload callback opens a single-selection file picker and
 * records that row's document type; onActivityResult checks the first returned file's size and
 * passes it to ProfileVM.uploadAOMFile under a progress indicator. Observers are attached before
 * the first summary request, and each upload result triggers another summary fetch and dismisses
 * the progress, so the list refreshes whether the upload succeeded or not.
 */
package com.selvenia.v9.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.ProfileVerificaitonItemAdapter;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ViewFragmentProfileVerificartionBinding;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.ProfileVM;

import java.io.File;
import java.util.List;

public class ProfileVerificationFragment extends Fragment {

    private ViewFragmentProfileVerificartionBinding mBinding;
    private ProfileVM mProfileVM;
    private ProfileVerificaitonItemAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Request code that ties the picker's result back to this fragment's upload flow.
     */
    private static final int FILE_REQUEST_CODE = 10521;
    /**
     * Document type of the row whose upload button was tapped last; 1 until a row is tapped.
     */
    private int mDocType = 1;


    public static ProfileVerificationFragment newInstance() {
        ProfileVerificationFragment fragment = new ProfileVerificationFragment();

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            // The picker returns the chosen files under "MEDIA_FILES"; with a maximum selection of
            // 1, only the first entry is used.
            List<MediaFile> mediaFiles = data.getParcelableArrayListExtra("MEDIA_FILES");

            if (mediaFiles.size() > 0) {

                // Limit is 5 * 1024 * 1024 = 5,242,880; a file of exactly that size passes, and a
                // larger one only shows a toast, with nothing uploaded.
                if (mediaFiles.get(0).getSize() > 5 * 1024 * 1024) {
                    Toast.makeText(getActivity(), getString(R.string.profile_verification_file_size_too_big), Toast.LENGTH_SHORT).show();

                } else {

                    // The progress stays up until the upload observer dismisses it.
                    Utility.showProgress(getActivity());
                    mProfileVM.uploadAOMFile(mDocType, new File(Utility.getRealPathFromURI(getActivity(), mediaFiles.get(0).getUri())));

                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_fragment_profile_verificartion, container, false);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.listview.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ProfileVerificaitonItemAdapter();
        mAdapter.setUploadBtnCallback(new ProfileVerificaitonItemAdapter.UploadBtnCallback() {
            @Override
            public void onUploadClick(int docType) {
                Intent intent = new Intent(getActivity(), FilePickerActivity.class);
                intent.putExtra("CONFIGS", new Configurations.Builder()
                        .setCheckPermission(true)
                        .setShowImages(true)
                        .enableImageCapture(true)
                        .setMaxSelection(1)
                        .setSkipZeroSizeFiles(true)
                        .build());
                startActivityForResult(intent, FILE_REQUEST_CODE);

                // Set after launching the picker; the result arrives later, so onActivityResult
                // reads this row's type.
                mDocType = docType;
            }
        });
        mBinding.listview.setAdapter(mAdapter);

        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        BaseVM.Factory factory = new BaseVM.Factory(getActivity());
        mProfileVM = new ViewModelProvider(getActivity(), factory).get(ProfileVM.class);
        observeViewModel(mProfileVM);

        // Requested after the observers are attached so the response reaches the adapter.
        mProfileVM.fetchSummaryDoc();

    }

    @Override
    public void onAttachFragment( Fragment childFragment) {
        super.onAttachFragment(childFragment);

        SelveniaLog.d("onAttachFragment");

    }



    private void observeViewModel(ProfileVM vm) {

        vm.getSummaryDocResponse().observe(getViewLifecycleOwner(), response -> {

            // Only status code "COMM0000" updates the list; any other response leaves the previous
            // content.
            if ("COMM0000".equals(response.statusCode)) {
                mAdapter.setContent(response.body);
            }

        });

        vm.getUploadFileResult().observe(getViewLifecycleOwner(), new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> response) {

                if ("COMM0000".equals(response.statusCode)) {
                    SelveniaLog.d("Upload " + response.body);
                } else {
                    SelveniaLog.d("Upload failed");
                }

                // Refreshes the list whatever the upload outcome, then dismisses the progress
                // shown before the upload.
                mProfileVM.fetchSummaryDoc();
                Utility.dismissProgress();


            }
        });
    }


}
