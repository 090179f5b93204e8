package app.koin;

import androidx.lifecycle.Observer;

import jalvedor.GeneralBetParlayDialog;
import jalvedor.SingleJalveDorDialog;
import jalvedor.SingleJalveDorFragment;

import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;
import com.n8.sbk.view.sportbook.OutrightDetailsFragment;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.v9.app.MainActivity;

import app.lobby.events.EventsByLeagueDialog;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewActionListener;

import kotlin.jvm.functions.Function1;

/**
 * One observer class used for many sources, picked by sourceId. Every case, and the default for
 * unknown ids, passes the changed value on to the callback unchanged.
 */
public final class LiveDataObserver implements Observer {
	public final Function1 callback;
	public final int sourceId;

	public LiveDataObserver(int sourceId, Function1 resultCallback) {
		this.sourceId = sourceId;
		this.callback = resultCallback;
	}

	@Override
	public final void onChanged(final Object o) {
		final int sourceId = this.sourceId;
		final Function1 callback = this.callback;
		// The cases differ only in which static field is read into value. The first read of each
		// field also initializes the class that declares it.
		switch (sourceId) {
			case 0:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 1:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 2:
				// This read can force BasketBallSportDetailsFragment to initialize before the
				// callback runs.
				int value = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 3:
				value = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 4:
				value = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 5:
				value = ViewActionListener.LOAD_MARKER;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 6:
				value = OtherSportsDetailsFragment.LOAD_MARKER;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 7:
				value = OutrightDetailsFragment.LOAD_MARKER;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 8:
				value = OutrightDetailsFragment.LOAD_MARKER;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 9:
				value = SoccerSportDetailsFragment.LOAD_MARKER;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 10:
				value = SoccerSportDetailsFragment.LOAD_MARKER;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 11:
				value = SoccerSportDetailsFragment.LOAD_MARKER;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 12:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 13:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 14:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 15:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 16:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 17:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 18:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 19:
				value = SportBookLobbyFragment.ZERO;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 20:
				value = GeneralBetParlayDialog.NO_STATE;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 21:
				value = SingleJalveDorFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 22:
				value = SingleJalveDorDialog.NO_FLAG;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 23:
				value = EventsByLeagueDialog.defaultIndex;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 24:
				value = MainActivity.initialTabIndex;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 25:
				value = MainActivity.initialTabIndex;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 26:
				value = MainActivity.initialTabIndex;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 27:
				value = MainActivity.initialTabIndex;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 28:
				value = MainActivity.initialTabIndex;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			// Ids past 28 take the same path as 24 to 28.
			default:
				value = MainActivity.initialTabIndex;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
		}
	}
}
