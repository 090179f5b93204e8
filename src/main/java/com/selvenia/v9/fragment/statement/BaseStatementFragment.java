/*
 * Gives statement fragments a shared date filter. showSelectorDialog shows a list of preset
 * periods and stores the chosen filter and its label in the protected fields.
 * getStatementParamBody turns a filter into a JSON request body holding language, token, time zone
 * and a yyyy-MM-dd date span. The fields the dialog writes are the same inputs that
 * getStatementParamBody takes, so a subclass can pass mDateFileter, mDateFrom and mDateTo straight
 * to it.
 */
package com.selvenia.v9.fragment.statement;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.dialog.BaseDialog;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.view.DialogSelectDateRange;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public abstract class BaseStatementFragment extends BaseFragment {
	/**
	 * Starts as None, which getStatementParamBody handles by adding no dateFrom or dateTo at all.
	 */
	protected DateFileter mDateFileter = DateFileter.None;
	/**
	 * Label shown in the selector: the clicked list text, or "from - to" once a range is picked.
	 */
	protected String mPeriod = null;
	protected String mDateFrom = null;
	protected String mDateTo = null;

	protected Object mCallAGLive, mCallAgile, mCallSevenStar, mCallSuperLottery, mCallKeno, mCallP3, mCallTC, mCallSEA, mCallLucky28, mCallLucky5, mCall;

	/**
	 * onItemClick compares each value with the clicked list position, so the values follow the
	 * order of the statement_date_selector_types array.
	 */
	public enum DateFileter{
		None(0),
		Today(1),
		Yesterday(2),
		Month(3),
		Range(4);

		private int value = 0;
		DateFileter(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * An unknown number falls back to Today, not None; for example, 7 gives Today.
		 */
		public static DateFileter valueOf(int value) {
			for (DateFileter type : DateFileter.values()) {
				if (type.getValue() == value) {
					return type;
				}
			}

			return Today;
		}
	}

	protected void showSelectorDialog(final TextView dateSlector) {
		List<String> STATEMENT_DATE_LIST= Arrays.asList(this.getResources().getStringArray(R.array.statement_date_selector_types));

		final ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(getContext(), R.layout.listitem_statement_spinner, R.id.text, STATEMENT_DATE_LIST) {

		};

		countryAdapter.setDropDownViewResource(R.layout.listitem_register_group);

		// The dialog cannot be cancelled, so it closes only through an item click, which always
		// dismisses it.
		final BaseDialog bas = BaseDialog.newInstance();
		bas.setCancelable(false);
		bas.setBGResource(R.drawable.btn_white_round);
		bas.titleLayoutVisiable(View.GONE);

		View view = getActivity().getLayoutInflater().inflate(R.layout.view_spinner_dialog_listview, null, false);
		final ListView listView = (ListView) view.findViewById(R.id.listSelector);
		listView.setAdapter(countryAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				DateFileter selected = DateFileter.valueOf(position);

				// Range opens a second dialog, and the filter and period text only change once both
				// dates are picked. If that dialog is closed, the previous filter and dates stay.
				if (selected == DateFileter.Range) {
					final BaseDialog basDate = BaseDialog.newInstance();
					basDate.setCancelable(false);
					basDate.setTitle(getString(R.string.statement_select_date_title));
					basDate.setSubTitle(getString(R.string.statement_select_date_content));
					basDate.closeIconVisiable(View.VISIBLE);

					DialogSelectDateRange range = new DialogSelectDateRange(getActivity());
					range.setOnDateSelectCallback(new DialogSelectDateRange.onDateSelectCallback() {
						@Override
						public void onDateSelcet(String dateBegin, String dateEnd) {
							mDateFileter = DateFileter.Range;
							mDateFrom = dateBegin;
							mDateTo = dateEnd;

							dateSlector.setVisibility(View.VISIBLE);

							mPeriod = mDateFrom + " - " + mDateTo;
							dateSlector.setText(mPeriod);

							basDate.dismissAllowingStateLoss();
						}
					});
					basDate.setContentView(range);

					FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
					ft.add(basDate, "BaseDialog");
					ft.commitAllowingStateLoss();
				} else {
					mDateFileter = selected;
					mPeriod = countryAdapter.getItem(position);
					dateSlector.setText(mPeriod);
				}

				// The colour follows the clicked position, so choosing Range recolours the
				// selector right away, before the date dialog returns anything.
				if (position == 0) {
					// The getColor overload that takes a theme needs API 23; older devices use the
					// single-argument form.
					int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.spinner_content_hint, null) : getResources().getColor(R.color.spinner_content_hint);
					dateSlector.setTextColor(color);
				} else {
					int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.spinner_content, null) : getResources().getColor(R.color.spinner_content);
					dateSlector.setTextColor(color);
				}
				// For Range, the date dialog has already been added by this point, so it stays on
				// screen after this list closes.
				bas.dismissAllowingStateLoss();
			}
		});

		bas.setContentView(view);

		// Committing with state loss allowed lets the dialog be shown even after the activity
		// saved its state.
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.add(bas, "BaseDialog");
		ft.commitAllowingStateLoss();
	}

	/**
	 * Always adds langCode, ssoToken and timeZone, then adds dates according to the filter. Today
	 * and Yesterday give one day as both dateFrom and dateTo. Month ends today. Range converts the
	 * two picked strings. None adds no dates.
	 */
	protected JsonObject getStatementParamBody(Context context,DateFileter dateFileter, String dateBegin, String dateEnd){
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("langCode", DataManager.getInstance().getLangCode(context));
		jsonObject.addProperty("ssoToken", DataManager.getInstance().getSSOToken(context));
		jsonObject.addProperty("timeZone", DataManager.getInstance().getUserTimeZone(context));

		// Uses the device's default time zone to decide what "today" is, separately from the
		// timeZone value sent in the body.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		if (dateFileter == DateFileter.Today) {
			jsonObject.addProperty("dateFrom", format.format(calendar.getTime()));
			jsonObject.addProperty("dateTo", format.format(calendar.getTime()));
		} else if (dateFileter == DateFileter.Yesterday) {
			calendar.add(Calendar.DATE, -1);

			jsonObject.addProperty("dateFrom", format.format(calendar.getTime()));
			jsonObject.addProperty("dateTo", format.format(calendar.getTime()));
		} else if (dateFileter == DateFileter.Month) {
			jsonObject.addProperty("dateTo", format.format(calendar.getTime()));

			// This is a rolling window: dateFrom is 30 days before today, so both ends together
			// cover 31 calendar days, not the current calendar month.
			calendar.add(Calendar.DAY_OF_YEAR, -30);
			jsonObject.addProperty("dateFrom", format.format(calendar.getTime()));
		} else if (dateFileter == DateFileter.Range) {
			// If either range date is null, neither date is added.
			if (dateBegin != null && dateEnd != null) {
				// Each picked string is parsed with the profile_detail_date_format pattern and
				// then re-formatted as yyyy-MM-dd. The calendar is reused for both dates, so
				// dateTo is written before it is overwritten for dateFrom.
				calendar.setTimeInMillis(Utility.getTimeMSFromString(dateEnd, getActivity().getString(R.string.profile_detail_date_format)));
				jsonObject.addProperty("dateTo", format.format(calendar.getTime()));

				calendar.setTimeInMillis(Utility.getTimeMSFromString(dateBegin, getActivity().getString(R.string.profile_detail_date_format)));
				jsonObject.addProperty("dateFrom", format.format(calendar.getTime()));
			}
		}

		return jsonObject;
	}
}
