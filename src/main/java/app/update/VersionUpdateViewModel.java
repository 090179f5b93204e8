package app.update;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;

import app.language.LanguageUseCase;

import kotlin.jvm.internal.Intrinsics;

import download.DownloadUseCase;

/**
 * state holds the download progress. InstallClickHandler treats a FinishedState value as a file
 * ready to install.
 */
public final class VersionUpdateViewModel extends JobCancellingViewModel {
    public final DownloadUseCase downloadUseCase;
    public final LanguageUseCase languageUseCase;
    public final MutableLiveData state = new MutableLiveData();

    public VersionUpdateViewModel(DownloadUseCase downloadUseCase, LanguageUseCase languageUseCase) {
        Intrinsics.checkNotNullParameter(downloadUseCase, "downloadUseCase");
        Intrinsics.checkNotNullParameter(languageUseCase, "languageUseCase");
        this.downloadUseCase = downloadUseCase;
        this.languageUseCase = languageUseCase;
    }

    @Override
    public final void b() {
        super.b();
    }
}
