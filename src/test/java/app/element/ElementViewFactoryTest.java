/*
 * Builds one element row through ElementViewFactory.createView with all nine element types in
 * order. It checks the widget class in each slot, how clicks are routed and an in-place update.
 * plain gives an enabled element with no action, for the types the test does not drive.
 */
package app.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ui.model.ItemModels;
import uilib.components.QButton;
import uilib.components.QCheckBox;
import uilib.components.QIconFontView;
import uilib.components.QLoadingView;
import uilib.components.QProgressTextBarView;
import uilib.components.QRadioButton;
import uilib.components.QRatingBar;
import uilib.components.QSwitchCheckBox;
import uilib.components.QTextView;

@RunWith(RobolectricTestRunner.class)
public class ElementViewFactoryTest {

    static ElementBase plain(int type) {
        ElementOptionsHolder element = new ElementOptionsHolder();
        element.type = type;
        element.enabled = true;
        return element;
    }

    @Test
    public void buildsARowOfEveryWidgetAndReportsItsClicks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ItemModels.ElementListModel model = new ItemModels.ElementListModel();
        ElementText text = new ElementText();
        text.type = 1;
        text.action = new ItemModels.TextModel();
        text.action.value = "Wi-Fi";
        ElementSwitch toggle = new ElementSwitch();
        toggle.type = 4;
        toggle.enabled = true;
        toggle.action = new ItemModels.SwitchModel();
        ElementCheckBox check = new ElementCheckBox();
        check.type = 5;
        check.enabled = true;
        check.action = new ItemModels.CheckBoxModel();
        // Types 1 to 9 in slot order; the test expects slot i to hold the widget for type i+1.
        model.elements = new ElementBase[]{text, plain(2), plain(3), toggle, check, plain(6), plain(7), plain(8), plain(9)};
        List<String> clicks = new ArrayList<>();
        model.elementClickListener = (m, id) -> clicks.add("element " + id);
        model.itemClickListener = m -> clicks.add("row");
        check.action.listener = (m, checked) -> clicks.add("checked " + checked);

        ElementViewFactory.ElementListItem row = (ElementViewFactory.ElementListItem) ElementViewFactory.createView(activity, model);
        Class<?>[] kinds = {QTextView.class, QButton.class, QIconFontView.class, QSwitchCheckBox.class, QCheckBox.class,
                QProgressTextBarView.class, QRatingBar.class, QRadioButton.class, QLoadingView.class};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], row.views[i].getClass());
        }
        // All nine slots produced a view, so none was skipped.
        assertEquals(9, row.getChildCount());
        assertEquals("Wi-Fi", ((QTextView) row.views[0]).getText().toString());

        row.views[1].performClick();
        row.views[4].performClick();
        row.performClick();
        // The button reports element id 1002, and the check box toggles to true through its own
        // listener. Only the click on the row itself reaches the model's item listener; clicks on
        // child views do not.
        assertEquals("[element 1002, checked true, row]", clicks.toString());
        assertTrue(check.action.getValue());

        text.action.value = "Free Wi-Fi";
        // A null element hides its slot's view as INVISIBLE, which keeps its space, while
        // updateModel refreshes the other views in place.
        model.elements[2] = null;
        row.updateModel(model);
        assertEquals("Free Wi-Fi", ((QTextView) row.views[0]).getText().toString());
        assertEquals(View.INVISIBLE, row.views[2].getVisibility());
    }
}
