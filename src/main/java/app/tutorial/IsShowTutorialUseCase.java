/*
 * Decides whether a tutorial page should be shown. The answer is yes only for a logged-in member,
 * and only when both the per-page flag and the global flag in SharedPreferences are true.
 */
package app.tutorial;

import android.content.SharedPreferences;

import app.member.IsMemberLoggedInUseCase;

import kotlin.jvm.internal.Intrinsics;

import app.common.base.UseCase;
import com.v9.app.domain.type.TutorialPageType;

public final class IsShowTutorialUseCase extends UseCase {
    public final IsMemberLoggedInUseCase isMemberLoggedIn;
    public final SharedPreferences preferences;

    public IsShowTutorialUseCase(SharedPreferences preferences, IsMemberLoggedInUseCase isMemberLoggedInUseCase) {
        super();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        this.preferences = preferences;
        this.isMemberLoggedIn = isMemberLoggedInUseCase;
    }

    public final boolean shouldShowTutorial(TutorialPageType pageType) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        boolean show;
        if (this.isMemberLoggedIn.isLoggedIn()) {
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append("KeyShowTutorial-");
            keyBuilder.append(pageType.name());
            // Both reads default to true, so the tutorial shows until either flag is stored as
            // false. For a page whose name() is P, the per-page key is KeyShowTutorial-P.
            if (this.preferences.getBoolean(keyBuilder.toString(), true) && this.preferences.getBoolean("KeyShowTutorial", true)) {
                show = true;
                return show;
            }
        }

        show = false;
        return show;
    }
}
