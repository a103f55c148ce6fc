/*
 * Fills the fragment's summary text and boost list fields from its root view by id, checking each
 * view's type, and clears them on unbind. Unbind nulls the stored target before the fields. A
 * repeated call therefore throws instead of clearing twice, and the fragment must not touch those
 * views after unbinding.
 */
package com.evralix.wifiboost.ui.boost;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evralix.wifiboost.R;

public class BoostFragment_ViewBinding implements Unbinder {
  public BoostFragment target;

  @UiThread
  public BoostFragment_ViewBinding(BoostFragment target, View source) {
    this.target = target;

    target.wifiBoostSummary = Utils.findRequiredViewAsType(source, R.id.wifi_boost_summary, "field 'wifiBoostSummary'", AppCompatTextView.class);
    target.rvWifiBoost = Utils.findRequiredViewAsType(source, R.id.rv_wifi_boost, "field 'rvWifiBoost'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostFragment target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiBoostSummary = null;
    target.rvWifiBoost = null;
  }
}
