/*
 * Checkbox element backed by a CheckBoxModel: refresh marks the model changed, and bindView
 * requires a QCheckBox and sets its checked state from the model.
 */
package app.element;

import android.view.View;

import ui.model.ItemModels.CheckBoxModel;

import uilib.components.QCheckBox;

public class ElementCheckBox extends ElementBase{

    public CheckBoxModel getAction() { return this.action; }

    public CheckBoxModel action;

    @Override
    public void refresh() {
        action.setChanged(true);
    }

    @Override
    public void bindView(View view) {
        QCheckBox checkBox = (QCheckBox) view;
        checkBox.setChecked(action.getValue());
    }
}
