/*
 * Binds the title, picture and origin views of a single-picture feed row to the fields of
 * FeedsViewHolderSingle, and clears them again. The constructor looks each view up by id in the
 * inflated row. unbind may run only once: it nulls the holder's fields and its own target.
 */
package com.evralix.wifiboost.ui.feeds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evralix.wifiboost.R;

public class FeedsChannelFragment$FeedsViewHolderSingle_ViewBinding implements Unbinder {
  private FeedsChannelFragment.FeedsViewHolderSingle target;

  @UiThread
  public FeedsChannelFragment$FeedsViewHolderSingle_ViewBinding(
      FeedsChannelFragment.FeedsViewHolderSingle target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", AppCompatTextView.class);
    target.poster = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'poster'", AppCompatImageView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'origin'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedsChannelFragment.FeedsViewHolderSingle target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.poster = null;
    target.origin = null;
  }
}
