/*
 * Connects SpeedTestActivity to its layout. The constructor fills eight view fields by id and
 * sends clicks on btn_speed_test and iv_back through debounced listeners into startSpeedTest,
 * which tells the two views apart by id. unbind sets those fields to null and detaches both
 * listeners. The activity's callbacks check for this by testing mNetworkDelay, mSpeedAvg or
 * mSpeedInstant for null. A second unbind throws IllegalStateException.
 */
package com.evralix.wifiboost.ui.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.intbull.base.base.widgets.SpeedIndicatorView;
import com.evralix.wifiboost.R;

public class SpeedTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public SpeedTestActivity target;

  /**
   * Both views are kept only so that unbind can remove their listeners.
   */
  public View btnSpeedTestView;

  public View ivBackView;

  @UiThread
  public SpeedTestActivity_ViewBinding(final SpeedTestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or has another view type, so the activity never holds
    // a missing required view.
    target.mNetworkDelay = Utils.findRequiredViewAsType(source, R.id.network_dealy, "field \'mNetworkDelay\'", TextView.class);
    target.delayProgress = Utils.findRequiredViewAsType(source, R.id.mobile_delay_icon, "field \'delayProgress\'", ImageView.class);
    target.mSpeedInstant = Utils.findRequiredViewAsType(source, R.id.txt_instant_speed, "field \'mSpeedInstant\'", TextView.class);
    target.mSpeedInstantUnit = Utils.findRequiredViewAsType(source, R.id.txt_instant_speed_unit, "field \'mSpeedInstantUnit\'", TextView.class);
    target.mSpeedAvg = Utils.findRequiredViewAsType(source, R.id.txt_avg_speed, "field \'mSpeedAvg\'", TextView.class);
    target.mSpeedAvgUnit = Utils.findRequiredViewAsType(source, R.id.txt_avg_speed_unit, "field \'mSpeedAvgUnit\'", TextView.class);
    target.mSpeedIndicator = Utils.findRequiredViewAsType(source, R.id.speed_indicator, "field \'mSpeedIndicator\'", SpeedIndicatorView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field \'mTitle\'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_speed_test, "method 'startSpeedTest'");
    btnSpeedTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSpeedTest(v);
      }
    });
    // The same method receives both clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'startSpeedTest'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSpeedTest(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.mNetworkDelay = null;
    target.delayProgress = null;
    target.mSpeedInstant = null;
    target.mSpeedInstantUnit = null;
    target.mSpeedAvg = null;
    target.mSpeedAvgUnit = null;
    target.mSpeedIndicator = null;
    target.mTitle = null;

    btnSpeedTestView.setOnClickListener(null);
    btnSpeedTestView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
