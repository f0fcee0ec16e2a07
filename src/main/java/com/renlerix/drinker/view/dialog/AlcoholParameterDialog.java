/*
 * Builds a right-side filter dialog that fetches the alcohol parameter dictionary, groups its
 * entries by parameter id into ParameterParent sections and lists them. The list's adapter reports
 * each chosen key and value into a shared map. The map is handed to the selector listener on
 * submit, and also on dismiss through the wrapped dismiss listener. Clear sends a new dictionary
 * request, whose result replaces the list and its selections, and empties the map.
 */
package com.renlerix.drinker.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.blankj.utilcode.util.ScreenUtils;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AlcoholParameter;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.ParameterParent;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.view.adapter.ParameterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlcoholParameterDialog {

    public interface SelectorParameterMapListener {
        void parameterMapBack(Map<String, String> parameterMap);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        /**
         * May stay null; submit and dismiss then pass the map to no one.
         */
        private SelectorParameterMapListener mSelectorParameterMapListener;

        private Button mBtnClear;
        private Button mBtnSubmit;
        private RecyclerView rlvParameter;

        /**
         * Filled by ParameterAdapter callbacks; a later pick with the same key replaces the
         * earlier value. The listener receives this same map instance, so it sees later changes
         * and the clear.
         */
        private Map<String, String> mParameterMaps;

        /***
         * 筛选参数
         */
        public Builder(FragmentActivity fragmentActivity) {
            super(fragmentActivity);

            setAnimStyle(R.style.RightAnimStyle);
            setContentView(R.layout.popupwindow_filter);
            // Width is three quarters of the screen, dividing first in integers: a 1080 px screen
            // gives 270 * 3 = 810 px.
            setWidth((ScreenUtils.getScreenWidth() / 4) * 3);
            setCanceledOnTouchOutside(false);

            mBtnClear = findViewById(R.id.btn_clear);
            mBtnClear.setOnClickListener(item -> {
                // The new request only installs a fresh adapter when its response arrives, while
                // the map is emptied at once without waiting for it.
                getParameter(fragmentActivity);
                mParameterMaps.clear();

            });
            mBtnSubmit = findViewById(R.id.btn_submit);
            mBtnSubmit.setOnClickListener(item -> {
                if (mSelectorParameterMapListener != null) {
                    mSelectorParameterMapListener.parameterMapBack(mParameterMaps);
                }
                // Submit passes the map to the listener before dismissing the dialog.
                getDialog().dismiss();
            });
            rlvParameter = findViewById(R.id.rlv_parameter);
            rlvParameter.setLayoutManager(new LinearLayoutManager(fragmentActivity));

            // The map exists before the first request is sent; the adapter callback and the clear
            // button both write to it.
            mParameterMaps = new HashMap();
            getParameter(fragmentActivity);
        }

        @Override
        public Builder addOnDismissListener(BaseDialog.OnDismissListener listener) {
            // The selector listener is called on dismiss, before the added listener, with whatever
            // the map holds then.
            return super.addOnDismissListener(dialog -> {
                if (mSelectorParameterMapListener != null) {
                    mSelectorParameterMapListener.parameterMapBack(mParameterMaps);
                }
                listener.onDismiss(dialog);
            });

        }


        public Builder setSelectorParameterMapListener(SelectorParameterMapListener selectorParameterMapListener) {
            this.mSelectorParameterMapListener = selectorParameterMapListener;
            return this;
        }

        /**
         * Builds the sections in two passes. The first collects distinct parameter ids in
         * first-seen order, naming each with the pname of its first entry. The second gathers
         * every entry belonging to each id. Example: entries with ids 1, 2, 1 give section 1
         * holding the first and third entries, then section 2 holding the second.
         */
        private void getParameter(FragmentActivity activity) {
            List<Integer> parentId = new ArrayList<>();
            List<String> parentParameter = new ArrayList<>();
            RetrofitManager.build().create(AlcoholService.class).alcohol_parameter_dictionary_query()
                    .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(activity)).subscribe(new BaseObserver<BaseList<AlcoholParameter>>() {
                @Override
                public void onSuccess(BaseList<AlcoholParameter> data) {
                    for (AlcoholParameter alcoholParameter : data.getList()) {
                        if (!parentId.contains(alcoholParameter.getParameterId())) {
                            parentId.add(alcoholParameter.getParameterId());
                            parentParameter.add(alcoholParameter.getPname());
                        }
                    }
                    List<ParameterParent> parameterParentList = new ArrayList<>();
                    for (int i = 0; i < parentId.size(); i++) {
                        ParameterParent parameterParent = new ParameterParent();
                        parameterParent.setId(parentId.get(i));
                        parameterParent.setName(parentParameter.get(i));
                        List<AlcoholParameter> alcoholParameters = new ArrayList<>();
                        for (AlcoholParameter alcoholParameter : data.getList()) {
                            if (parentId.get(i) == alcoholParameter.getParameterId()) {
                                alcoholParameters.add(alcoholParameter);
                            }
                        }
                        parameterParent.setAlcoholParameters(alcoholParameters);
                        parameterParentList.add(parameterParent);
                    }
                    // Each response replaces the whole adapter, so earlier on-screen selections
                    // are not carried over.
                    rlvParameter.setAdapter(new ParameterAdapter(parameterParentList, (key, value) -> {
                        mParameterMaps.put(key, value);
                    }));
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });

        }
    }
}
