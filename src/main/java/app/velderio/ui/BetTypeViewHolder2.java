/*
 * Keeps the bet type name label, looked up once from the row view, together with the
 * BetTypeAdapter2 that built this holder, so binding code reaches both directly.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.velderio.ui.BetTypeAdapter2;
import com.selvenia.v9.R;

public final class BetTypeViewHolder2 extends RecyclerView.ViewHolder {

	public final TextView betTypeName;

	public final BetTypeAdapter2 adapter;

	public BetTypeViewHolder2(BetTypeAdapter2 adapter, View view) {

		super(view);

		this.adapter = adapter;

		View child = view.findViewById(R.id.betTypeName);

		this.betTypeName = (TextView) child;
	}

	
}
