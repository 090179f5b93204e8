/*
 * Starts and stops a goal-update polling job as the user navigates, using shared state in
 * AppGlobals: the loaded flag, a lifecycle owner, a root layout and a GoalState view. updateJob
 * launches a coroutine poll when the destination is a sport book page, the ChatRepository reports
 * enabled and suppressed is false. Otherwise it stops the job. stopJob cancels the job and clears
 * the update lists. reset also detaches observers and removes the GoalState view from the root
 * layout. As a Koin component, the class resolves its dependencies from the global Koin context.
 */
package app.koin;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;

import com.selvenia.v9.R;


import app.live.ChatRepository;
import app.live.GoalState;
import app.live.GoalUpdatePoller;
import app.live.GoalUpdateUseCase;


import androidx.navigation.NavDestination;

import app.util.BetPreferences;

public final class SportBookNavigator implements org.koin.core.component.KoinComponent {
	/**
	 * Returns the BetPreferences held by AppGlobals.primaryLazy, which is initialized on its first
	 * access.
	 */
	public final BetPreferences getViewModel() {
		return (BetPreferences)AppGlobals.primaryLazy.getValue();
	}

	@Override
	public final org.koin.core.Koin getKoin() {
		// Reads the global Koin instance, so Koin has to be started before this is called.
		return org.koin.core.context.GlobalContext.INSTANCE.get();
	}

	/**
	 * Returns true when the destination is the IMSBK settings screen or its direct parent graph is
	 * nav_home. A null destination returns false, because both checks fail.
	 */
	public static boolean isImsbkOrHome(final NavDestination pagerPreviewNavigationHandler) {
		SportBookNavigator navInstance = AppGlobals.serviceLocator;
		boolean result = true;
		final boolean onSettings = pagerPreviewNavigationHandler != null && pagerPreviewNavigationHandler.getId() == R.id.IMSBKSettingFragment;
		if (!onSettings) {
			final int h = R.id.nav_home;
			final NavDestination parent = pagerPreviewNavigationHandler != null ? pagerPreviewNavigationHandler.getParent() : null;
			result = parent != null && (parent.getId() == h);
		}
		return result;
	}

	public static void reset() {
		// Observers registered under the stored owner are removed before the reference is cleared,
		// because once it is null they can no longer be detached this way.
		final LifecycleOwner store = AppGlobals.viewModelStore;
		if (store != null) {
			SportBookNavigator navInstance = AppGlobals.serviceLocator;
			((GoalUpdateUseCase) AppGlobals.secondaryLazy.getValue()).getChanges().removeObservers(store);
		}
		AppGlobals.viewModelStore = null;
		// Does nothing unless polling is marked loaded, so repeated resets do no further teardown.
		stopJob();
		final GoalState appSettings = AppGlobals.appSettings;
		if (appSettings != null) {
			// The GoalState is released before its view is taken out of rootLayout.
			appSettings.release();
		}
		final GoalState appSettings2 = AppGlobals.appSettings;
		if (appSettings2 != null) {
			final ViewGroup rootLayout = AppGlobals.rootLayout;
			if (rootLayout != null) {
				rootLayout.removeView(appSettings2);
			}
		}
		// Both references are cleared even when rootLayout was null, so a later reset finds
		// nothing to release or remove.
		AppGlobals.rootLayout = null;
		AppGlobals.appSettings = null;
	}

	public static void stopJob() {
		// The loaded flag guards the whole teardown, so the "stop" log and the list clearing
		// happen once for each started job.
		if (AppGlobals.loaded) {
			final GoalUpdateUseCase useCase = (GoalUpdateUseCase)AppGlobals.secondaryLazy.getValue();
			final Job job = useCase.getJob();
			if (job != null) {
				job.cancel((java.util.concurrent.CancellationException) null);
			}
			useCase.setGoalUpdates(CollectionsKt.emptyList());
			// Pushes an empty list to the observers of getChanges, as well as clearing the stored
			// updates.
			useCase.getChanges().setValue(CollectionsKt.emptyList());
			useCase.log("stop");
			AppGlobals.loaded = false;
		}
	}

	public static void updateJob(final NavDestination destination, final boolean suppressed) {
		// A null destination counts as not being a sport page, which leads to stopJob below.
		final Integer destinationId = destination != null ? Integer.valueOf(destination.getId()) : null;
		// Goal updates only run on the sport book pages.
		final boolean onSportPage = destinationId != null
				&& (destinationId.intValue() == R.id.soccerDetails
				|| destinationId.intValue() == R.id.basketBallDetails
				|| destinationId.intValue() == R.id.otherSportsDetails
				|| destinationId.intValue() == R.id.outrightDetails
				|| destinationId.intValue() == R.id.navSportBook);

		// All three conditions must hold to keep or start polling. For example, navSportBook with
		// the repository enabled and suppressed false starts it, while the same page with
		// suppressed true stops it.
		if (onSportPage && ((ChatRepository) AppGlobals.tertiaryLazy.getValue()).isEnabled() && !suppressed) {
			// When loaded is already true, a job was started earlier, so nothing is relaunched.
			if (!AppGlobals.loaded) {
				final GoalUpdateUseCase useCase = (GoalUpdateUseCase) AppGlobals.secondaryLazy.getValue();
				final Job job = useCase.getJob();
				// Any leftover job is cancelled first, so only the newly launched poller stays on
				// the use case.
				if (job != null) {
					job.cancel((java.util.concurrent.CancellationException) null);
				}

				// Launches in a new scope on the Default dispatcher. The body builds a
				// GoalUpdatePoller with the use case's timeout and suspends in poll. The Job is
				// stored on the use case so that stopJob can cancel it.
				useCase.setJob(kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GoalUpdatePoller(useCase, useCase.getTimeoutMillis()).poll((kotlin.coroutines.Continuation) continuation)));
				useCase.log("start");
				AppGlobals.loaded = true;
			}
			return;
		}

		// Leaving the sport pages, a disabled repository and suppression all reach this path,
		// which also releases the GoalState.
		stopJob();
		final GoalState goalState = AppGlobals.appSettings;
		if (goalState != null) {
			goalState.release();
		}
	}
}
