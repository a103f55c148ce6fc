/*
 * Binds a SpeedTestResultActivity's layout views to its fields and routes two clicks to its
 * methods, then undoes all of it. The constructor looks up six required views by id and stores
 * them on the target. It throws if a view is missing or has the wrong type. It also puts debounced
 * click listeners on the back and action views and keeps those views so unbind can detach them.
 * unbind may run once per binding; a second call throws.
 */
package com.evralix.wifiboost.ui.speed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evralix.wifiboost.R;

public class SpeedTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  public SpeedTestResultActivity target;

  /**
   * Kept only so that unbind can remove the listener it installed here.
   */
  public View viewPageBack;

  public View viewResultAction;

  @UiThread
  public SpeedTestResultActivity_ViewBinding(final SpeedTestResultActivity target, View source) {
    this.target = target;

    View view;
    target.mSpeedSummary = Utils.findRequiredViewAsType(source, R.id.speed_summary, "field 'mSpeedSummary'", AppCompatTextView.class);
    target.mResultDelay = Utils.findRequiredViewAsType(source, R.id.result_delay, "field 'mResultDelay'", AppCompatTextView.class);
    target.mResultAvg = Utils.findRequiredViewAsType(source, R.id.result_avg, "field 'mResultAvg'", AppCompatTextView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mPageTitle'", AppCompatTextView.class);
    target.mGotoBoostGroup = Utils.findRequiredViewAsType(source, R.id.goto_boost_group, "field 'mGotoBoostGroup'", ViewGroup.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.result_banner_view, "field 'mBannerView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.page_back, "method 'pageBack'");
    viewPageBack = view;
    // The debouncing listener drops a quick repeat click, so one double tap does not run pageBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pageBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.result_action, "method 'onResultAction'");
    viewResultAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, unlike pageBack, which takes no arguments.
        target.onResultAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above rejects any later call.
    this.target = null;

    target.mSpeedSummary = null;
    target.mResultDelay = null;
    target.mResultAvg = null;
    target.mPageTitle = null;
    target.mGotoBoostGroup = null;
    target.mBannerView = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewResultAction.setOnClickListener(null);
    viewResultAction = null;
  }
}
