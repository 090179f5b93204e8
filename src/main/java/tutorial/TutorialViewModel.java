/*
 * Holds the two tutorial preference objects given as setShowTutorialUseCase and
 * setSkipAllTutorialUseCase, on top of the job handling its base class provides.
 */
package tutorial;

import app.common.base.JobCancellingViewModel;

import app.tutorial.TutorialPreferencesStore;
import app.tutorial.TutorialPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialViewModel extends JobCancellingViewModel {
    public final TutorialPreferencesStore setShowTutorialUseCase;
    public final TutorialPreferences setSkipAllTutorialUseCase;

    public TutorialViewModel(TutorialPreferencesStore setShowTutorialUseCase, TutorialPreferences setSkipAllTutorialUseCase) {
        // Both dependencies are checked before they are stored, so a missing one fails at
        // construction, naming the parameter.
        Intrinsics.checkNotNullParameter(setShowTutorialUseCase, "setShowTutorialUseCase");
        Intrinsics.checkNotNullParameter(setSkipAllTutorialUseCase, "setSkipAllTutorialUseCase");
        this.setShowTutorialUseCase = setShowTutorialUseCase;
        this.setSkipAllTutorialUseCase = setSkipAllTutorialUseCase;
    }
}
