/*
 * Builds the rows of a list of help-center categories. getView inflates the row layout only when
 * no recycled view is given and caches its child views in a ViewHolder stored as the view's tag.
 * Each later call rebinds that holder to the model at the position. Layout, view and drawable ids
 * are looked up by name at runtime through ResourceUtils.
 */
package com.quanetix.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetix.chat.adapter.base.KFBaseAdapter;
import com.quanetix.chat.api.model.KFCategoryModel;
import com.quanetix.chat.imageloader.KFBitmapUtil;
import com.quanetix.chat.utils.ResourceUtils;
import com.quanetix.chat.widget.KFImageView;

import java.util.List;

public class KFHelpCenterAdapter extends KFBaseAdapter<KFCategoryModel> {

	private LayoutInflater mInflater;

	public KFHelpCenterAdapter(Context context, List<KFCategoryModel> list) {
		super(context, list);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_ attributes in the row layout
			// are not applied against the list.
			convertView = mInflater.inflate(ResourceUtils.getResLayoutId(this.context, "kf_list_item_help_center"), null);
			viewHolder = new ViewHolder(context, convertView);
			convertView.setTag(viewHolder);
		} else {
			// This cast relies on every recycled view having been tagged here, so views from other
			// layouts must not reach this adapter.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.bindData(position, this.list.get(position));
		return convertView;
	}

	public static class ViewHolder {

		private Context mContext;

		private LinearLayout kf_container;
		private RelativeLayout kf_rl;

		private KFImageView kf_tv_icon;

		private TextView kf_tv_title;

		private TextView kf_tv_descripe;

		private int kf_bg_default_pic;

		public ViewHolder(Context mContext, View convertView) {

			this.mContext = mContext;

			kf_container = (LinearLayout) convertView.findViewById(ResourceUtils.getResId(this.mContext, "kf_container"));
			kf_rl = (RelativeLayout) convertView.findViewById(ResourceUtils.getResId(this.mContext, "kf_rl"));

			kf_tv_icon = (KFImageView) convertView.findViewById(ResourceUtils.getResId(this.mContext, "kf_tv_icon"));

			kf_tv_title = (TextView) convertView.findViewById(ResourceUtils.getResId(this.mContext, "kf_tv_title"));

			kf_tv_descripe = (TextView) convertView.findViewById(ResourceUtils.getResId(this.mContext, "kf_tv_descripe"));

			// The fallback drawable id is resolved once per holder, not on every bind.
			kf_bg_default_pic = ResourceUtils.getDrawableId(mContext, "kf_bg_default_pic_img");

		}

		public void bindData(int position, KFCategoryModel model) {

			// Even positions are selected and odd ones are not, so position 3 gives 3 % 2 = 1 and
			// false. It is set on every bind because a recycled row keeps its old state.
			kf_rl.setSelected((position % 2 == 0) ? true : false);

			// The default drawable is passed for both image slots, so rows without an icon still
			// show a picture.
			KFBitmapUtil.display(this.mContext, model.getCategoryUrl(), kf_tv_icon, kf_bg_default_pic,
					kf_bg_default_pic);

			kf_tv_title.setText(model.getCategoryName());

			kf_tv_descripe.setText(model.getCategoryDetail());

		}

	}

}
