/*
 * Connects an OptimizeResultFragment to its inflated layout. The constructor fills three of the
 * fragment's view fields by id and attaches debounced click listeners to two more views. It keeps
 * those two views so that unbind can detach the listeners again. unbind clears the fields and both
 * listeners, and it works only once for each binding.
 */
package com.evralix.wifiboost.ui.opt;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evralix.wifiboost.R;

/**
 * Binds the result fragment's views. home_back and confirm_action share onResultAction, which gets the
 * clicked view to tell them apart.
 */
public class OptimizeResultFragment_ViewBinding implements Unbinder {
  public OptimizeResultFragment target;

  public View ivBackView;

  public View btnActionView;

  @UiThread
  public OptimizeResultFragment_ViewBinding(final OptimizeResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field \'mTitle\'", AppCompatTextView.class);
    target.optimizeSummary = Utils.findRequiredViewAsType(source, R.id.optimize_summary, "field \'optimizeSummary\'", AppCompatTextView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field \'mBannerView\'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_back, "method 'onResultAction'");
    // Kept only so that unbind can remove this listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResultAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_action, "method 'onResultAction'");
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResultAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizeResultFragment target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.optimizeSummary = null;
    target.mBannerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
