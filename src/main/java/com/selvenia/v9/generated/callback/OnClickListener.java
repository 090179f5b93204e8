/*
 * Turns a view click into a call on a shared Listener, passing the integer id given at
 * construction so one listener can tell several click sources apart.
 */
package com.selvenia.v9.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int id) {
        mListener = listener; mSourceId = id;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
