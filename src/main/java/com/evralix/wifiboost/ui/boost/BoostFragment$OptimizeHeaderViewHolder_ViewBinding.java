/*
 * Fills the three views of a boost section header (icon, title and item count) into a header
 * holder's fields, and clears them again on unbind. The constructor looks each view up by id under
 * the source view and casts it to the field's type. Unbind works once: it nulls the stored target
 * first, so a second call finds nothing and throws.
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

public class BoostFragment$OptimizeHeaderViewHolder_ViewBinding implements Unbinder {
  public BoostFragment.OptimizeHeaderViewHolder target;

  @UiThread
  public BoostFragment$OptimizeHeaderViewHolder_ViewBinding(BoostFragment.OptimizeHeaderViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view has
    // another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.optimize_header_icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.optimize_header_title, "field 'title'", AppCompatTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.optimize_header_total, "field 'total'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostFragment.OptimizeHeaderViewHolder target = this.target;
    // Guards against a repeated unbind; by then the holder's fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.total = null;
  }
}
