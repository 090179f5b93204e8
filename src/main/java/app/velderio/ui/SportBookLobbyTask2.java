/*
 * A no-argument Kotlin function object that runs one of several SportBookLobbyFragment actions,
 * chosen by taskId. invoke returns the fragment's carouselIndex for id 6, and for every other id
 * runs runAction and returns Unit. runAction resets the lobby for a refresh (0), hides the loading
 * state (1), stores consumeReturnFlags(false) in isEmpty (2), posts a delayed SportBookLobbyTask
 * (3), requests the event list (4) or cancels four background jobs (5). Any other id updates the
 * content.
 */
package app.velderio.ui;

import android.os.Looper;
import android.os.Handler;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SportBookLobbyTask2 extends Lambda implements Function0 {

    public final int taskId;
    public final SportBookLobbyFragment fragment;

    public final void runAction() {
        switch (taskId) {
            case 0: {
                var binding = fragment.binding;
                // The binding can be null, and then no MotionLayout is read.
                MotionLayout motionLayout = binding != null ? binding.motionLayout : null;
                // The MotionLayout state is saved before the reload, so motionState stays null when
                // the binding or layout is gone.
                fragment.setMotionState(motionLayout != null ? motionLayout.getCurrentState() : null);

                fragment.startRefreshJob(true);
                fragment.resetLobby(false);

                // The sport list adapter may not exist yet; the reset below is skipped when it is
                // null.
                var sportListAdapter = fragment.sportListAdapter;
                if (sportListAdapter != null) {
                    // Drops all sport counts and moves the selection back to the first item. It
                    // then redraws every current row, so none keeps a stale count or highlight.
                    sportListAdapter.sportCounts = EmptyList.INSTANCE;
                    sportListAdapter.selectedPosition = 0;
                    sportListAdapter.notifyItemRangeChanged(0, sportListAdapter.getItemCount());
                }
                fragment.eventAdapter.clear();

                break;
            }

            case 1: {
                fragment.hideLoadingState();
                break;
            }

            case 2: {
                fragment.isEmpty = fragment.consumeReturnFlags(false);
                break;
            }

            case 3: {
                // Runs SportBookLobbyTask action 21 after a 400 ms delay.
                new Handler(Looper.getMainLooper()).postDelayed(new SportBookLobbyTask(fragment, 21), 400L);
                break;
            }

            case 4: {
                fragment.requestEventList();
                break;
            }

            case 5: {
                // Each job is null-checked and cancelled on its own, with a null cause. An
                // exception from one cancel is swallowed, so the remaining jobs are still
                // cancelled.
                if (fragment.allSportCountJob != null) {
                    try {
                        fragment.allSportCountJob.cancel(null);
                    } catch (Exception e) {
                        ;
                    }
                }

                if(fragment.eventInfoJob != null) {
                    try {
                        fragment.eventInfoJob.cancel(null);
                    } catch (Exception e) {
                        ;
                    }
                }

                if(fragment.betInfoJob != null) {
                    try {
                        fragment.betInfoJob.cancel(null);
                    } catch (Exception e) {
                        ;
                    }
                }

                if(fragment.favLoadJob != null) {
                    try {
                        fragment.favLoadJob.cancel(null);
                    } catch (Exception e) {
                        ;
                    }
                }
                break;
            }

            default: {
                fragment.updateContent();
                break;
            }
        }
    }

    public SportBookLobbyTask2(SportBookLobbyFragment fragment, int taskId) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.taskId = taskId;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Id 6 only reads a value. It returns the fragment's carouselIndex and runs no action.
        if (taskId == 6) {
            return fragment.carouselIndex;
        }
        runAction();
        return Unit.INSTANCE;
    }
}
