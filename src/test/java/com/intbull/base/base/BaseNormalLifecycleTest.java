/*
 * Checks that BaseNormalActivity and BaseNormalFragment call their hooks in order: layout, then
 * binding, then data, then view, with unbind at teardown. Every hook and binding appends to the
 * static events list. ButterKnife finds each nested <Target>_ViewBinding class and builds it, so
 * "bind" and "unbind" are logged beside the hook calls. Each test clears the list just before the
 * part it watches.
 */
package com.intbull.base.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evralix.wifiboost.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class BaseNormalLifecycleTest {

    /**
     * The list is static because ButterKnife builds the bindings itself, and they must write to
     * the same list as the hooks.
     */
    static final List<String> events = new ArrayList<>();

    public static class OrderActivity extends BaseNormalActivity {
        @Override
        public int getLayoutId() {
            events.add("layout");
            // Only the inflation of this layout matters here; its content is not used.
            return R.layout.activity_main;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            events.add("data");
        }

        @Override
        public void initView() {
            events.add("view");
        }
    }

    public static class OrderFragment extends BaseNormalFragment {
        @Override
        public int getLayoutId() {
            events.add("layout");
            return R.layout.activity_main;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            events.add("data");
        }

        @Override
        public void initView() {
            events.add("view");
        }
    }

    /** Found by ButterKnife by name, as the app's hand-written bindings are. */
    public static class Binding implements Unbinder {
        public Binding(Object target, View source) {
            events.add("bind");
        }

        @Override
        public void unbind() {
            events.add("unbind");
        }
    }

    /**
     * ButterKnife looks up a constructor taking the target class and a View, so the parameter type
     * must be the exact target class.
     */
    public static class OrderActivity_ViewBinding extends Binding {
        public OrderActivity_ViewBinding(OrderActivity target, View source) {
            super(target, source);
        }
    }

    public static class OrderFragment_ViewBinding extends Binding {
        public OrderFragment_ViewBinding(OrderFragment target, View source) {
            super(target, source);
        }
    }

    @Test
    public void activityLayoutBindDataViewThenUnbind() {
        // The list is static and the other test leaves entries in it, so it is cleared first.
        events.clear();
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        assertEquals(Arrays.asList("layout", "bind", "data", "view"), events);
        // The activity is torn down step by step to destroy; the last event must be the binding's
        // unbind.
        controller.pause().stop().destroy();
        assertEquals("unbind", events.get(events.size() - 1));
    }

    @Test
    public void fragmentLayoutBindDataViewThenUnbind() {
        // The host is set up before the clear, so only the fragment's events remain in the list.
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        events.clear();
        Fragment fragment = new OrderFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Arrays.asList("layout", "bind", "data", "view"), events);
        // Removing the fragment with commitNow destroys its view synchronously, so unbind is
        // already recorded when the assert runs.
        controller.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals("unbind", events.get(events.size() - 1));
    }
}
