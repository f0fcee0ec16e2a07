/*
 * Binds DeliveMainActivity's navigationBar field to the view with id navigationBar and nulls it
 * again on unbind. The view is looked up in the window's decor view unless a source view is given.
 */
package com.renlerix.drinker.deliverwine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class DeliveMainActivity_ViewBinding implements Unbinder {
  private DeliveMainActivity target;

  @UiThread
  public DeliveMainActivity_ViewBinding(DeliveMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveMainActivity_ViewBinding(DeliveMainActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an EasyNavigationBar.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveMainActivity target = this.target;
    // The first unbind nulls the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
