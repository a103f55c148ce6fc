/*
 * Fills the title text and status image of one boost row into an item holder's fields, and clears
 * them on unbind. Views are found by id under the row's root view and cast to the field types. The
 * stored target is nulled before the fields, so unbind succeeds only on its first call and throws
 * afterwards.
 */
package com.evralix.wifiboost.ui.boost;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evralix.wifiboost.R;

public class BoostFragment$OptimizeItemViewHolder_ViewBinding implements Unbinder {
  public BoostFragment.OptimizeItemViewHolder target;

  @UiThread
  public BoostFragment$OptimizeItemViewHolder_ViewBinding(BoostFragment.OptimizeItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.optimize_item_title, "field 'title'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.optimize_item_status, "field 'status'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostFragment.OptimizeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a later unbind throw.
    this.target = null;

    target.title = null;
    target.status = null;
  }
}
