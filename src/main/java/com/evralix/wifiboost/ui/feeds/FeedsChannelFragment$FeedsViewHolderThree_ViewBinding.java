/*
 * Binds the title, origin and three picture views of a three-picture feed row to
 * FeedsViewHolderThree, and unbind clears them once. The constructor looks each view up by id in
 * the row, and a second unbind call throws.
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

public class FeedsChannelFragment$FeedsViewHolderThree_ViewBinding implements Unbinder {
  private FeedsChannelFragment.FeedsViewHolderThree target;

  @UiThread
  public FeedsChannelFragment$FeedsViewHolderThree_ViewBinding(
      FeedsChannelFragment.FeedsViewHolderThree target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", AppCompatTextView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'origin'", AppCompatTextView.class);
    // All three lookups are required and throw when an id is missing, so nothing is filtered out
    // and posters always has three slots, which the adapter fills by image index.
    target.posters = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_photo_0, "field 'posters'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'posters'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_photo_2, "field 'posters'", AppCompatImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedsChannelFragment.FeedsViewHolderThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.origin = null;
    target.posters = null;
  }
}
