/*
 * Binds the boost result fragment's banner, title and summary views and routes clicks on the back,
 * speed and optimize views to one handler. The constructor looks up each view by id and fails if
 * one is missing. unbind undoes all of it.
 */
package com.evralix.wifiboost.ui.boost;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evralix.wifiboost.R;

public class BoostResultFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public BoostResultFragment target;

  public View ivBackView;

  public View llSpeedView;

  public View llOptimizeView;

  @UiThread
  public BoostResultFragment_ViewBinding(final BoostResultFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error thrown when the view is missing or has another type.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field \'mBannerView\'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_boost_mark_title, "field \'mTitle\'", AppCompatTextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.tv_boost_mark_summary, "field \'mSummary\'", AppCompatTextView.class);
    // One listener serves all three views, and onUserAction receives the tapped view to tell them
    // apart.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    };
    // Each view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onUserAction'");
    ivBackView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_speed, "method 'onUserAction'");
    llSpeedView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_optimize, "method 'onUserAction'");
    llOptimizeView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at once instead of touching views
    // that are already null.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.mBannerView = null;
    target.mTitle = null;
    target.mSummary = null;

    // Removing the listeners drops the views' references to the fragment through the handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSpeedView.setOnClickListener(null);
    llSpeedView = null;
    llOptimizeView.setOnClickListener(null);
    llOptimizeView = null;
  }
}
