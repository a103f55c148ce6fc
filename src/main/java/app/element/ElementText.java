/*
 * Text element backed by a TextModel: refresh marks the model changed, and bindView requires a
 * QTextView and writes the model's value as its text.
 */
package app.element;

import android.view.View;

import ui.model.ItemModels.TextModel;

import uilib.components.QTextView;

public class ElementText extends ElementBase{

    public TextModel getAction() { return this.action; }

    public TextModel action;

    @Override
    public void refresh() {
        action.setChanged(true);
    }

    @Override
    public void bindView(View view) {
        QTextView textView = (QTextView) view;
        textView.setText(action.getValue());
    }
}
