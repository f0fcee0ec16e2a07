/*
 * Shows each ParameterParent as a titled group of selectable tags built from its AlcoholParameter
 * list in a TagFlowLayout. Each group keeps its own set of chosen ids. On every select or unselect
 * the set is joined with commas and reported through SelectorCallBack with a parameter name, so
 * the caller gets the group's whole current selection each time rather than just the latest
 * change.
 */
package com.renlerix.drinker.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.AlcoholParameter;
import com.renlerix.drinker.net.bean.ParameterParent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ParameterAdapter extends BaseQuickAdapter<ParameterParent, BaseViewHolder> {

    private SelectorCallBack mSelectorCallBack;

    public ParameterAdapter(List<ParameterParent> list, SelectorCallBack selectorCallBack) {
        super(R.layout.item_alcohol_parameter_parent, list);
        mSelectorCallBack = selectorCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParameterParent item) {
        helper.setText(R.id.tv_att_name, item.getName());

        TagFlowLayout mFlowLayout = helper.getView(R.id.flowLayout_att_list);

        // The set is created on each bind and captured by the tag adapter below, so a rebound row
        // starts empty. As a HashSet it ignores repeated ids, and the set's iteration order, not
        // the click order, decides the order of the joined string.
        Set<Integer> ids = new HashSet<>();
        TagAdapter mParamsTagAdapter = new TagAdapter<AlcoholParameter>(item.getAlcoholParameters()) {
            @Override
            public void onSelected(final int position, final View view) {
                super.onSelected(position, view);
                // The id is looked up by position in the same list the tag adapter was built from.
                ids.add(item.getAlcoholParameters().get(position).getId());
                if (mSelectorCallBack != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (Integer id : ids) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(id);
                    }
                    // The name reported is always the first child's parameterName, whichever tag
                    // was touched. For example, choosing ids 3 and 7 reports a string such as
                    // "3,7".
                    mSelectorCallBack.parameter(item.getAlcoholParameters().get(0).getParameterName(), String.valueOf(stringBuilder));
                }
            }

            @Override
            public void unSelected(final int position, final View view) {
                super.unSelected(position, view);
                ids.remove(item.getAlcoholParameters().get(position).getId());

                StringBuilder stringBuilder = new StringBuilder();
                for (Integer id : ids) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(id);
                }
                // Removing the last chosen id reports an empty id string.
                if (mSelectorCallBack != null) {
                    mSelectorCallBack.parameter(item.getAlcoholParameters().get(0).getParameterName(), String.valueOf(stringBuilder));
                }
            }

            @Override
            public View getView(final FlowLayout parent, final int position, final AlcoholParameter params) {
                // Inflating against mFlowLayout without attaching gives the tag the flow layout's
                // layout params. The root of item_alcohol_parameter must be a TextView for this
                // cast.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_alcohol_parameter, mFlowLayout, false);
                textView.setText(params.getName());
                return textView;
            }
        };
        mFlowLayout.setAdapter(mParamsTagAdapter);

    }

    public interface SelectorCallBack {
        void parameter(String name, String id);
    }
}
