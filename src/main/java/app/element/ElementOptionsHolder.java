/*
 * Element that only carries an ElementOptions value; its refresh and bindView do nothing, so
 * binding leaves the view untouched.
 */
package app.element;

import android.view.View;

import ui.model.ItemModels.ElementOptions;

public class ElementOptionsHolder extends ElementBase{

    @Override
    public void refresh() {

    }

    @Override
    public void bindView(View view) {

    }

    public ElementOptions options;

    public ElementOptions getOptions() { return options; }
}
