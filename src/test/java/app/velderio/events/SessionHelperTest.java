/*
 * Checks SessionHelper with a hand-made resumed lifecycle owner and an SbkIMViewModel built with
 * null. The static onResource must hand nothing back for a SUCCESS resource, and must hand the
 * LiveData back through the callback for SBK_ERROR. removeObservers must then leave the odds and
 * pending-wager LiveData with no observers.
 */
package app.velderio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.betting.SbkIMViewModel;
import app.util.Resource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {

    @Test
    public void providerErrorsGoBackToTheScreenAndRemoveObserversDetachesTheOwner() {
        // A one-slot array lets the owner lambda return a registry created after it.
        // LifecycleRegistry needs the owner in its constructor, so the owner must exist first.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        // RESUMED, so the observers added later are active and tied to a live owner.
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        List<LiveData> handedBack = new ArrayList<>();
        SbkIMViewModel viewModel = new SbkIMViewModel(null);
        SessionHelper session = new SessionHelper(viewModel, owner, handedBack::add);

        MutableLiveData odds = viewModel.getOddsLiveData();
        SessionHelper.onResource(session, Resource.SUCCESS, odds, Resource.success("x"));
        assertTrue(handedBack.isEmpty());
        // Resource.error(7) under SBK_ERROR: the same odds LiveData must be handed back, exactly
        // once.
        SessionHelper.onResource(session, Resource.SBK_ERROR, odds, Resource.error(7));
        assertEquals(1, handedBack.size());
        assertEquals(odds, handedBack.get(0));

        // Both LiveData get an observer tied to the owner, so removeObservers has something to
        // detach.
        odds.observe(owner, value -> { });
        viewModel.pendingWagerLiveData.observe(owner, value -> { });
        session.removeObservers();
        assertFalse(odds.hasObservers());
        assertFalse(viewModel.pendingWagerLiveData.hasObservers());
    }
}
