/*
 * Adapts a Kotlin function to an androidx LiveData Observer. Each value the observed LiveData
 * delivers to onChanged is handed unchanged to the stored callback. The sourceId set at
 * construction picks a branch in onChanged, but no shown branch changes the outcome.
 */
package app.koin;

import androidx.lifecycle.Observer;




import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
	/**
	 * This function is invoked with each changed value. If it is null, onChanged throws on the
	 * first change instead of delivering the value.
	 */
	public final Function1 callback;
	/**
	 * Picks the switch branch in onChanged. Ids 0 to 28 each have their own case, and any other
	 * value goes to default.
	 */
	public final int sourceId;

	/**
	 * Neither argument is checked here, so a null callback only shows up when the first value
	 * arrives.
	 */
	public LiveDataObserver(int sourceId, Function1 resultCallback) {
		this.sourceId = sourceId;
		this.callback = resultCallback;
	}

	/**
	 * LiveData calls this with the new value, which may be null and is passed through as is.
	 */
	@Override
	public final void onChanged(final Object o) {
		final int sourceId = this.sourceId;
		final Function1 callback = this.callback;
		// Every case passes the changed value on to the callback.
		switch (sourceId) {
			case 0:
				// Throws before the call if callback is null, with "$tmp0" as the parameter name
				// in the message.
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 1:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 2:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 3:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 4:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 5:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 6:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 7:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 8:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 9:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 10:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 11:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 12:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 13:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 14:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 15:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 16:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 17:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 18:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 19:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 20:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 21:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 22:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 23:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 24:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 25:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 26:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 27:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			case 28:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
			// Negative ids and ids above 28 end up here and behave like the numbered cases.
			default:
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(o);
				break;
		}
	}
}
