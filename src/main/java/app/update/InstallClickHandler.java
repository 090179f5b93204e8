/*
 * Handles a click on the version update screen, with the behaviour chosen by kind. Kind 0 installs
 * the APK when the fragment's view model state is a FinishedState carrying a file. Otherwise it
 * starts a download by launching ApkDownloadTask on the view model's scope with the IO dispatcher.
 * Any other kind opens the config's reinstall URL through an ACTION_VIEW intent. invoke adapts the
 * Function1 call to handleClick and returns Unit.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.v9.app.common.ui.versionupdate.VersionUpdateFragment;
import com.v9.app.domain.entity.CDNConfig;

import java.io.File;

import download.FinishedState;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


public final class InstallClickHandler extends Lambda implements Function1 {
    public final CDNConfig config;
    public final int kind;
    public final VersionUpdateFragment fragment;

    public InstallClickHandler(VersionUpdateFragment versionUpdateFragment, CDNConfig cDNConfig, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = versionUpdateFragment;
        this.config = cDNConfig;
    }

    public final void handleClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                File fileStateValue = null;
                // Install the already downloaded file, otherwise start the download
                if (this.fragment.getViewModel().state.getValue() instanceof FinishedState) {
                    // The value is read again and type-checked so the cast cannot fail. A
                    // FinishedState without a file ends the click silently rather than falling
                    // through to a new download.
                    Object d3 = this.fragment.getViewModel().state.getValue();
                    FinishedState finishedState = d3 instanceof FinishedState ? (FinishedState) d3 : null;
                    if (finishedState != null) {
                        fileStateValue = finishedState.file;
                    }
                    if (fileStateValue != null) {
                        VersionUpdateFragment versionUpdateFragment = this.fragment;
                        String absolutePath = fileStateValue.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                        versionUpdateFragment.installApp(absolutePath);
                        return;
                    }
                    return;
                }
                VersionUpdateViewModel access$getViewModel = this.fragment.getViewModel();
                Intrinsics.checkNotNullParameter(this.config, "CDNConfig");
                // The download runs on the view model's scope, so it lives as long as the view
                // model rather than the fragment's view. Every click while the state is not
                // FinishedState launches another task.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(access$getViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ApkDownloadTask(access$getViewModel, this.config));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The reinstall URL must be non-null; the check throws before any intent is built.
                String reinstallUrl = this.config.getReinstallUrl();
                Intrinsics.checkNotNullParameter(reinstallUrl, "url");
                Uri uri = Uri.parse(reinstallUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Bundle bundle = new Bundle();
                // The "new_window" extra goes to whatever activity handles the intent;
                // startActivity throws ActivityNotFoundException if none can open the URI.
                bundle.putBoolean("new_window", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
        }
    }

    @Override // functions.ResultCallback
    public final Object invoke(Object view) {
        handleClick((View) view);
        return Unit.INSTANCE;
    }
}
