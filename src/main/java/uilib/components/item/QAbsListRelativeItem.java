/*
 * Builds a RelativeLayout row from nine pairs of views and layout params that subclasses supply,
 * chains the views left to right by id, and sends whole-row clicks to the model's item listener.
 * The constructor stores the model, then calls initLayout, then registers the row as its own click
 * listener. So the create and get methods run during construction: they may read model, but no
 * subclass field initializer has run yet. Refreshing the existing views is left to the subclass's
 * updateModel.
 */
package uilib.components.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ui.model.ItemModels.ElementModel;

/**
 * A list row of up to nine views laid out left to right (the seventh by its own rule); a click on
 * the row goes to the model's item listener. Subclasses create the views and their layout params.
 */
public abstract class QAbsListRelativeItem extends RelativeLayout implements View.OnClickListener {
    public ElementModel model;

    public QAbsListRelativeItem(Context context, ElementModel model) {
        super(context);
        this.model = model;
        initLayout(context);
        setOnClickListener(this);
    }

    public ImageView getIconView() {
        return null;
    }

    public abstract LayoutParams getIconLayoutParams();

    public abstract View createIconView();

    public abstract LayoutParams getSecondLayoutParams();

    public abstract View createSecondView();

    public abstract LayoutParams getThirdLayoutParams();

    public abstract View createThirdView();

    public abstract LayoutParams getFourthLayoutParams();

    public abstract View createFourthView();

    public abstract LayoutParams getFifthLayoutParams();

    public abstract View createFifthView();

    public abstract LayoutParams getSixthLayoutParams();

    public abstract View createSixthView();

    public abstract LayoutParams getSeventhLayoutParams();

    public abstract View createSeventhView();

    public abstract LayoutParams getEighthLayoutParams();

    public abstract View createEighthView();

    public abstract LayoutParams getNinthLayoutParams();

    public abstract View createNinthView();

    public abstract void updateModel(ElementModel model);

    /**
     * Skips slots whose create method returns null and adds the rest in slot order; a view that is
     * present must get non-null params, or addRule throws.
     */
    public void initLayout(Context context) {
        View previous = null;
        for (int slot = 0; slot < 9; slot++) {
            View view = createView(slot);
            if (view == null) {
                continue;
            }
            LayoutParams params = layoutParams(slot);
            // Slot 6 keeps its own params untouched and never becomes previous, so slot 7 sits
            // right of slot 5. If slot 0 is null, slot 1 gets no RIGHT_OF rule and starts at the
            // left edge.
            if (slot != 6) {
                params.addRule(CENTER_VERTICAL);
                if (previous != null) {
                    // RIGHT_OF resolves by id, so each chained view needs a distinct id set by its
                    // create method.
                    params.addRule(RIGHT_OF, previous.getId());
                }
                previous = view;
            }
            addView(view, params);
        }
    }

    private View createView(int slot) {
        switch (slot) {
            case 0: return createIconView();
            case 1: return createSecondView();
            case 2: return createThirdView();
            case 3: return createFourthView();
            case 4: return createFifthView();
            case 5: return createSixthView();
            case 6: return createSeventhView();
            case 7: return createEighthView();
            // Slot 8, and any other value, falls through to the ninth view.
            default: return createNinthView();
        }
    }

    private LayoutParams layoutParams(int slot) {
        switch (slot) {
            case 0: return getIconLayoutParams();
            case 1: return getSecondLayoutParams();
            case 2: return getThirdLayoutParams();
            case 3: return getFourthLayoutParams();
            case 4: return getFifthLayoutParams();
            case 5: return getSixthLayoutParams();
            case 6: return getSeventhLayoutParams();
            case 7: return getEighthLayoutParams();
            default: return getNinthLayoutParams();
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked, and does nothing while model or its listener is null.
        if (model != null && model.itemClickListener != null) {
            model.itemClickListener.onItemClick(model);
        }
    }
}
