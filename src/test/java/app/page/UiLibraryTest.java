/*
 * Exercises three UI library pieces under Robolectric with native graphics. BasePage's show and
 * load lifecycle is driven by messages to its handler, and PlaceholderDrawable's fill is read back
 * from real bitmap pixels. QTitleView's title text, status bar inset and back button are checked
 * on a live activity. Native graphics mode is what makes getPixel return the colours actually
 * drawn.
 */
package app.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.evralix.wifiboost.Clocks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.graphics.PlaceholderDrawable;
import app.state.DelayedShowState;
import uilib.components.title.QTitleView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiLibraryTest {

    /**
     * Page that records each lifecycle callback in arrival order and counts loads, so the test can
     * see when and how often loadData ran.
     */
    static class LoadingPage extends BasePage {
        final List<String> events = new ArrayList<>();
        int loads;

        @Override
        public Object loadData() {
            // Pre-increment numbers each result, so the first load yields "data 1" and the second
            // "data 2".
            return "data " + (++loads);
        }

        @Override
        public void onPrepare() {
            events.add("prepare");
        }

        @Override
        public void onDataLoaded(Object data) {
            events.add((String) data);
        }

        @Override
        public void onFirstShow() {
            events.add("first show");
        }
    }

    @Test
    public void pageShowsThenLoadsOffTheMainThreadAndCancels() throws Exception {
        LoadingPage page = new LoadingPage();
        page.context = RuntimeEnvironment.getApplication();
        DelayedShowState state = new DelayedShowState();
        page.state = state;
        // Showing sets the state's shown flag at once; the delayed flag only comes later, which
        // the poll below waits for.
        page.onPageShow();
        assertTrue(state.shown);
        // Message -1 starts a load; the first show may land anywhere among the three events, so it
        // is removed before the order of the other two is compared.
        page.ensureHandler().sendEmptyMessage(-1);
        assertTrue(Clocks.runUntil(3000, () -> page.events.size() == 3 && state.shownDelayed));
        assertTrue(page.events.remove("first show"));
        assertEquals("[prepare, data 1]", page.events.toString());

        // A second load adds only its data: neither onPrepare nor onFirstShow runs again, so "data
        // 2" becomes the third event.
        page.ensureHandler().sendEmptyMessage(-1);
        assertTrue(Clocks.runUntil(3000, () -> page.events.size() == 3));
        assertEquals("data 2", page.events.get(2));

        // Sending -2 right after -1 cancels that load, so after half a second no third data event
        // has been added.
        page.ensureHandler().sendEmptyMessage(-1);
        page.ensureHandler().sendEmptyMessage(-2);
        Clocks.runUntil(500, () -> false);
        assertEquals(3, page.events.size());
    }

    @Test
    public void placeholderDrawsItsBlockInItsGeometry() {
        PlaceholderDrawable placeholder = new PlaceholderDrawable();
        // The point (30, 20) lies inside the block for this geometry and (5, 5) outside it, where
        // the bitmap stays transparent (0).
        placeholder.setGeometry(10, 10, 40, 20);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        placeholder.draw(new Canvas(bitmap));
        assertEquals(0xFFEEEEEE, bitmap.getPixel(30, 20));
        assertEquals(0, bitmap.getPixel(5, 5));
        // Active switches the fill to the darker grey, drawn over the same bitmap at the same
        // spot.
        placeholder.setActive(true);
        placeholder.draw(new Canvas(bitmap));
        assertEquals(0xFFD6D6D6, bitmap.getPixel(30, 20));
    }

    @Test
    public void titleBackFinishesItsActivity() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        QTitleView title = new QTitleView(activity);
        title.setTitleText("Details");
        // With auto back processing on, a click on the left image finishes the hosting activity,
        // checked at the end.
        title.setAutoProcessBack(true);
        activity.setContentView(title);
        assertEquals("Details", title.titleTextView.getText().toString());
        // The inset is applied as the root view's top margin, equal to the platform's
        // status_bar_height dimension in pixels.
        title.setStatusBarInset(true);
        int statusBar = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(statusBar),
                ((ViewGroup.MarginLayoutParams) title.rootView.getLayoutParams()).topMargin);
        assertFalse(activity.isFinishing());
        title.leftImageView.performClick();
        assertTrue(activity.isFinishing());
    }
}
