/*
 * ButterKnife binding for FeedsChannelFragment. The constructor fills the fragment's list and
 * refresh fields from its inflated view, and unbind clears them again so the fragment holds no
 * views once its view is gone.
 */
package com.evralix.wifiboost.ui.feeds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evralix.wifiboost.R;

public class FeedsChannelFragment_ViewBinding implements Unbinder {
  private FeedsChannelFragment target;

  @UiThread
  public FeedsChannelFragment_ViewBinding(FeedsChannelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used only in that error.
    target.rvFeedsChannel = Utils.findRequiredViewAsType(source, R.id.rv_feeds_channel, "field 'rvFeedsChannel'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedsChannelFragment target = this.target;
    // A second unbind on the same binding fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedsChannel = null;
    target.refreshLayout = null;
  }
}
