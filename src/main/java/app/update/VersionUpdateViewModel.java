/*
 * Holds the download and locale dependencies plus a state LiveData for the version update screen.
 * InstallClickHandler reads state to choose between installing a FinishedState file and launching
 * ApkDownloadTask with this view model.
 */
package app.update;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;

import app.language.LocaleDetector;

import kotlin.jvm.internal.Intrinsics;

import download.DownloadWorker;

public final class VersionUpdateViewModel extends JobCancellingViewModel {
    public final DownloadWorker downloadUseCase;
    public final LocaleDetector languageUseCase;
    public final MutableLiveData state = new MutableLiveData();

    public VersionUpdateViewModel(DownloadWorker downloadUseCase, LocaleDetector languageUseCase) {
        Intrinsics.checkNotNullParameter(downloadUseCase, "downloadUseCase");
        Intrinsics.checkNotNullParameter(languageUseCase, "languageUseCase");
        this.downloadUseCase = downloadUseCase;
        this.languageUseCase = languageUseCase;
    }

    @Override
    public final void onCleared() {
        // Adds nothing beyond the superclass's cleanup.
        super.onCleared();
    }
}
