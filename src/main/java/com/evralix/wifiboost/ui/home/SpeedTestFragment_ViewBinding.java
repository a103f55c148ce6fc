/*
 * ButterKnife binding for SpeedTestFragment. It fills the gauge, speed, unit and delay fields plus
 * the ad wall from the inflated view, and wires the menu_top_freewifi view to startSpeedTest. The
 * clicked view is held in menuTopFreewifiView so unbind can detach its listener. unbind then nulls
 * every field, and calling it twice throws.
 */
package com.evralix.wifiboost.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.intbull.base.base.widgets.SpeedIndicatorView;
import com.lechuan.midunovel.view.FoxWallView;
import com.evralix.wifiboost.R;

public class SpeedTestFragment_ViewBinding implements Unbinder {
  public SpeedTestFragment target;

  /**
   * Kept only so unbind can clear the click listener set on it.
   */
  public View menuTopFreewifiView;

  @UiThread
  public SpeedTestFragment_ViewBinding(final SpeedTestFragment target, View source) {
    this.target = target;

    View view;
    target.mFoxWallView = Utils.findRequiredViewAsType(source, R.id.ad_fox_wall, "field \'mFoxWallView\'", FoxWallView.class);
    target.mSpeedIndicator = Utils.findRequiredViewAsType(source, R.id.speedIndicator, "field \'mSpeedIndicator\'", SpeedIndicatorView.class);
    target.mSpeedAvg = Utils.findRequiredViewAsType(source, R.id.speedAvgTextView, "field \'mSpeedAvg\'", TextView.class);
    target.mSpeedAvgUnit = Utils.findRequiredViewAsType(source, R.id.speedAvgTextUnitView, "field \'mSpeedAvgUnit\'", TextView.class);
    target.mSpeedInstant = Utils.findRequiredViewAsType(source, R.id.speedInstantTextView, "field \'mSpeedInstant\'", TextView.class);
    target.mSpeedInstantUnit = Utils.findRequiredViewAsType(source, R.id.speedInstantUnitTextView, "field \'mSpeedInstantUnit\'", TextView.class);
    target.mNetworkDelay = Utils.findRequiredViewAsType(source, R.id.delayTextView, "field \'mNetworkDelay\'", TextView.class);
    target.delayProgress = Utils.findRequiredViewAsType(source, R.id.delayProgress, "field \'delayProgress\'", ImageView.class);
    // The message names a method, not a field, because this view is looked up only to take the
    // click.
    view = Utils.findRequiredView(source, R.id.menu_top_freewifi, "method 'startSpeedTest'");
    menuTopFreewifiView = view;
    // DebouncingOnClickListener drops a second click that comes before the first has settled, so a
    // quick double tap starts the test once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSpeedTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoxWallView = null;
    target.mSpeedIndicator = null;
    target.mSpeedAvg = null;
    target.mSpeedAvgUnit = null;
    target.mSpeedInstant = null;
    target.mSpeedInstantUnit = null;
    target.mNetworkDelay = null;
    target.delayProgress = null;

    // Removing the listener stops a later tap from calling startSpeedTest on a fragment whose
    // views have been cleared.
    menuTopFreewifiView.setOnClickListener(null);
    menuTopFreewifiView = null;
  }
}
