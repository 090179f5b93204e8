/*
 * Turns a click on the tutorial screen into a one-argument Kotlin function. Kind 0 shows the
 * fragment's current page, and any other kind closes the tutorial, passing true.
 */
package tutorial;

import android.view.View;

import com.v9.app.ui.tutorial.TutorialFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickLambda extends Lambda implements Function1 {
    public final int kind;
    public final TutorialFragment fragment;


    @Override
    public final Object invoke(Object p1) {
        // Both branches just forward the view, because onClick reads kind again itself.
        switch(this.kind) {
            case 0:
                onClick((View) p1);
                return Unit.INSTANCE;
            default:
                onClick((View) p1);
                return Unit.INSTANCE;
        }
    }

    public final void onClick(View view) {
        switch(kind) {
            case 0:
                // A null view fails here, named "it", before the fragment is touched.
                Intrinsics.checkNotNullParameter(view, "it");
                int defaultType = TutorialFragment.DEFAULT_TYPE;
                fragment.showCurrentPage();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                int defaultTypeForClose = TutorialFragment.DEFAULT_TYPE;
                fragment.closeTutorial(true);
                break;
        }
    }

    public TutorialClickLambda(TutorialFragment fragment, int kind) {
        // Arity 1 matches Function1; the fragment is held for as long as the lambda lives.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
}
