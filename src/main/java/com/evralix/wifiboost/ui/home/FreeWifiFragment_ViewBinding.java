/*
 * Connects a FreeWifiFragment to its layout. The constructor looks up each required view by ID
 * inside the given root and stores it in the fragment's fields. It also routes clicks on six
 * views, the two animated banners and four menu items, to the fragment's single onOtherFunction
 * handler. The clickable views are kept in this object's own fields because unbind needs them to
 * detach the listeners after it has cleared the fragment's references. Call unbind once per
 * binding; a second call throws.
 */
package com.evralix.wifiboost.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lechuan.midunovel.view.FoxWallView;
import com.evralix.wifiboost.R;
import com.raltara.ui.view.WifiMainView;

public class FreeWifiFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  public FreeWifiFragment target;

  /**
   * Same view as the fragment's wifiAdTop, kept here so unbind can still remove its click listener
   * after the fragment field is nulled.
   */
  public View wifiAdTopView;

  public View wifiAdBottomView;

  /**
   * These menu views have a click handler but no fragment field, so this field is the only
   * reference unbind has for detaching their listener.
   */
  public View menuItemFirst;

  public View menuItemSecond;

  public View menuItemThird;

  public View menuItemFourth;

  @UiThread
  public FreeWifiFragment_ViewBinding(final FreeWifiFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view has another type, so a
    // layout change fails here rather than at first use.
    target.mWifiMainView = Utils.findRequiredViewAsType(source, R.id.wifi_main_view, "field 'mWifiMainView'", WifiMainView.class);
    target.wifiSpeedAvg = Utils.findRequiredViewAsType(source, R.id.wifi_speed_avg, "field 'wifiSpeedAvg'", AppCompatTextView.class);
    target.wifiSpeedAvgProgress = Utils.findRequiredViewAsType(source, R.id.wifi_speed_avg_progress, "field 'wifiSpeedAvgProgress'", AppCompatImageView.class);
    target.wifiNetworkDelay = Utils.findRequiredViewAsType(source, R.id.wifi_network_delay, "field 'wifiNetworkDelay'", AppCompatTextView.class);
    target.wifiNetworkDelayProgress = Utils.findRequiredViewAsType(source, R.id.wifi_network_delay_progress, "field 'wifiNetworkDelayProgress'", AppCompatImageView.class);
    target.wifiConnName = Utils.findRequiredViewAsType(source, R.id.wifi_conn_name, "field 'wifiConnName'", AppCompatTextView.class);
    target.wifiConnStatus = Utils.findRequiredViewAsType(source, R.id.wifi_conn_status, "field 'wifiConnStatus'", AppCompatTextView.class);
    target.wifiConnQuality = Utils.findRequiredViewAsType(source, R.id.wifi_conn_quality, "field 'wifiConnQuality'", AppCompatTextView.class);
    // The view is fetched untyped first so one reference serves the typed fragment field, the
    // listener and this binding's field.
    view = Utils.findRequiredView(source, R.id.wifi_ad_top, "field 'wifiAdTop' and method 'onOtherFunction'");
    target.wifiAdTop = Utils.castView(view, R.id.wifi_ad_top, "field 'wifiAdTop'", LottieAnimationView.class);
    wifiAdTopView = view;
    // The debouncing listener drops further clicks on any debounced view until the main looper
    // runs its re-enable step, so a fast double tap reaches onOtherFunction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_ad_bottom, "field 'wifiAdBottom' and method 'onOtherFunction'");
    target.wifiAdBottom = Utils.castView(view, R.id.wifi_ad_bottom, "field 'wifiAdBottom'", LottieAnimationView.class);
    wifiAdBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherFunction(p0);
      }
    });
    target.mFoxWallView = Utils.findRequiredViewAsType(source, R.id.tuia_wall, "field 'mFoxWallView'", FoxWallView.class);
    // All the menu items share one handler, so onOtherFunction has to tell them apart by the
    // clicked view it receives.
    view = Utils.findRequiredView(source, R.id.wifi_func_speedup, "method 'onOtherFunction'");
    menuItemFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_func_decelerate, "method 'onOtherFunction'");
    menuItemSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_func_speedtest, "method 'onOtherFunction'");
    menuItemThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_notify_msg, "method 'onOtherFunction'");
    menuItemFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherFunction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeWifiFragment target = this.target;
    // Nulling this.target before anything else makes the check above reject any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiMainView = null;
    target.wifiSpeedAvg = null;
    target.wifiSpeedAvgProgress = null;
    target.wifiNetworkDelay = null;
    target.wifiNetworkDelayProgress = null;
    target.wifiConnName = null;
    target.wifiConnStatus = null;
    target.wifiConnQuality = null;
    target.wifiAdTop = null;
    target.wifiAdBottom = null;
    target.mFoxWallView = null;

    // The listeners are removed as well as the references, so views that outlive this binding stop
    // calling into the fragment.
    wifiAdTopView.setOnClickListener(null);
    wifiAdTopView = null;
    wifiAdBottomView.setOnClickListener(null);
    wifiAdBottomView = null;
    menuItemFirst.setOnClickListener(null);
    menuItemFirst = null;
    menuItemSecond.setOnClickListener(null);
    menuItemSecond = null;
    menuItemThird.setOnClickListener(null);
    menuItemThird = null;
    menuItemFourth.setOnClickListener(null);
    menuItemFourth = null;
  }
}
