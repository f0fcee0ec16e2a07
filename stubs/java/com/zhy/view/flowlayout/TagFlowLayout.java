// Stand-in for FlowLayout 1.x (com.zhy.view.flowlayout): shows the adapter's tags in a FlowLayout; a tap toggles a tag's selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView, lp != null ? lp : generateDefaultLayoutParams());
            int position = i;
            // Each tap toggles with no limit, since this stub ignores the library's max_select
            // attribute, which can cap how many tags are selected.
            tagView.setOnClickListener(v -> {
                tagView.toggle();
                if (tagView.isChecked()) {
                    adapter.onSelected(position, tag);
                } else {
                    adapter.unSelected(position, tag);
                }
            });
        }
    }
}
