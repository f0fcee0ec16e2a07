/*
 * Renders a list item in the item_home_recommed layout. It shows an image, name, score, sales
 * count, location, and a distance in kilometres.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.BartenderBen;

import java.util.List;

public class BartenderAdapter extends BaseQuickAdapter<BartenderBen.ListBean, BaseViewHolder> {

	public BartenderAdapter(List<BartenderBen.ListBean> datas) {
		super(R.layout.item_home_recommed, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, BartenderBen.ListBean item){
		GlideImgLoader.loadImageAndDefault(mContext,item.getImgUrl(),helper.getView(R.id.iv_img));
		helper.setText(R.id.tv_name,item.getName());
		helper.setText(R.id.tv_score,item.getScore()+"");
		// The sales label is placed directly before the number, with no separator.
		helper.setText(R.id.tv_saleTotal,"销量"+item.getSaleTotal());
		helper.setText(R.id.tv_address,item.getLocation());
		double distances = item.getDistances();
		// truncated to two decimal places
		double i = (int) (distances*100)/100.0;
		// Example: 3.14159 × 100 = 314.159, the int cast gives 314, and dividing by 100.0 gives
		// "3.14km". The cast truncates instead of rounding, so 1.999 shows as "1.99km", and 2.5
		// prints as "2.5km" with no trailing zero.
		helper.setText(R.id.tv_distance,i+"km");

	}
}
