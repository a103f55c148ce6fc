/*
 * Binds the FrameLayout that hosts an ad view to NativeExpressViewHolder.content, and unbind nulls
 * it again; a second unbind throws because target is cleared first.
 */
package com.evralix.wifiboost.ui.feeds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evralix.wifiboost.R;

public class FeedsChannelFragment$NativeExpressViewHolder_ViewBinding implements Unbinder {
  private FeedsChannelFragment.NativeExpressViewHolder target;

  @UiThread
  public FeedsChannelFragment$NativeExpressViewHolder_ViewBinding(
      FeedsChannelFragment.NativeExpressViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the row has no view with this id.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedsChannelFragment.NativeExpressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
