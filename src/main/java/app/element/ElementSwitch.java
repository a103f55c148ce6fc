/*
 * Switch element backed by a SwitchModel: refresh marks the model changed, and bindView requires a
 * QSwitchCheckBox view and sets its checked state from the model value.
 */
package app.element;

import android.view.View;

import ui.model.ItemModels.SwitchModel;

import uilib.components.QSwitchCheckBox;

public class ElementSwitch extends ElementBase{

    public SwitchModel getAction() { return this.action; }

    public SwitchModel action;

    @Override
    public void refresh() {
        action.setChanged(true);
    }

    @Override
    public void bindView(View view) {
        QSwitchCheckBox switchCb = (QSwitchCheckBox) view;
        switchCb.setChecked(action.getValue());
    }
}
