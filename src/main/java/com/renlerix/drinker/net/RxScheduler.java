/*
 * Supplies reusable RxJava transformers that run upstream work on the io pool and deliver results
 * on the Android main thread, plus an AutoDispose converter tied to a lifecycle owner.
 */
package com.renlerix.drinker.net;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {

    /**
     * Apply with compose(); because subscribeOn is set here, a later subscribeOn further
     * downstream does not change where the source runs.
     */
    public static <T> ObservableTransformer<T, T> observeOnMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> flowableOnMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Disposes the subscription when the owner reaches the matching end of its lifecycle.
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        // Pass the result to as() on a stream.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }
}
