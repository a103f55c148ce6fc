/*
 * Static helpers shared by the page code: view inflation, resource lookup and screen measurement.
 * They all depend on a host installed by init or setHost. Once the host is set, the app* and
 * getResources helpers read from its application context and fall back to the caller's context
 * before that. Inflated trees are marked with an internal tag, and runAsync and reportEvent pass
 * straight through to the host.
 */
package app.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.uilib.R;

import app.graphics.DensityUtils;

public class ViewUtils {
    /**
     * Must be set through setHost before runAsync or reportEvent, which call it without a null
     * check.
     */
    public static UiHost host;
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    public static boolean isDebugMode;
    public static final boolean isApi19;
    /**
     * shortSide and longSide hold the display's smaller and larger pixel sizes, whatever the
     * orientation was when measured.
     */
    public static int shortSide;
    public static int longSide;
    /**
     * Zero means not yet computed; getDensity fills it in on first call.
     */
    public static int density;

    public static boolean isDebugMode() {
        return isDebugMode;
    }

    public static View inflate2(int layoutId, ViewGroup parent) {
        // The view is attached to parent only when a parent is given; a null parent returns a
        // detached tree.
        return ViewUtils.inflateAndTag(layoutId, parent, parent != null);
    }

    public static View inflateAndTag(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Inflation always uses the shared application context, not the caller's, so appContext
        // must already be set.
        LayoutInflater inflater = LayoutInflater.from((Context)appContext);
        View result = inflater.inflate(layoutId, parent, attachToRoot);
        ViewUtils.tagViews(result);
        return result;
    }

    public static void setTextAppearance(Context context, TextView view, int style) {
        // Any failure applying the style is printed and swallowed, leaving the view's text style
        // unchanged.
        try {
            if (context != null) {
                view.setTextAppearance(context, style);
            } else {
                view.setTextAppearance(appContext, style);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHost(UiHost host) {
        ViewUtils.host = host;
        // appContext is taken from the host before measuring, because measureScreen is passed that
        // context.
        appContext = host.getContext();
        ViewUtils.measureScreen(appContext);
    }

    public static void init(UiHost host, boolean isDebug) {
        ViewUtils.setHost(host);
        isDebugMode = isDebug;
    }

    public static void measureScreen(Context context) {
        WindowManager windowService = (WindowManager)context.getApplicationContext().getSystemService("window");
        shortSide = windowService.getDefaultDisplay().getWidth();
        longSide = windowService.getDefaultDisplay().getHeight();
        int width = shortSide;
        // Swaps when the display is wider than tall: a 1920 by 1080 landscape screen gives
        // shortSide 1080 and longSide 1920.
        if (width > longSide) {
            shortSide = longSide;
            longSide = width;
        }
    }

    public static Resources getResources(Context context) {
        // Prefers the application context's resources once a host is set, otherwise the caller's.
        if (appContext != null) {
            return appContext.getResources();
        }
        return context.getResources();
    }

    public static View inflateFrom(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // A ViewFactory context builds the view itself; any other context uses its plain
        // LayoutInflater.
        if (context instanceof ViewFactory) {
            return ((ViewFactory) context).createView(context, layoutId, parent, attachToRoot);
        }
        return LayoutInflater.from((Context)context).inflate(layoutId, parent, attachToRoot);
    }

    public static void setBackgroundRes(View view, int res) {
        view.setBackgroundDrawable(ViewUtils.getAppDrawable(view.getContext(), res));
    }

    public static int getResColor(Context context, int color) {
        // Colours come from a ViewFactory's own resources when the context is one; getResDrawable
        // below reads the context's resources directly.
        if (context instanceof ViewFactory) {
            return ((ViewFactory) context).getResources().getColor(color);
        }
        return context.getResources().getColor(color);
    }

    public static Drawable getResDrawable(Context context, int drawable) {
        return context.getResources().getDrawable(drawable);
    }

    public static int getDensity(Context context) {
        // Computed once and cached; later calls return the stored value even if passed a different
        // context.
        if (density == 0) {
            density = DensityUtils.density(context);
        }
        return density;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getResString(Context context, int strResId) {
        if (context instanceof ViewFactory) {
            return ((ViewFactory) context).getResources().getString(strResId);
        }
        return context.getResources().getString(strResId);
    }

    public static String getAppString(Context context, int strResId) {
        // These app* lookups resolve against the application context once a host is set, ignoring
        // the caller's context.
        if (appContext != null) {
            return appContext.getString(strResId);
        }
        return context.getString(strResId);
    }

    public static int getAppColor(Context context, int colorId) {
        if (appContext != null) {
            return appContext.getResources().getColor(colorId);
        }
        return context.getResources().getColor(colorId);
    }

    public static Drawable getAppDrawable(Context context, int drawableId) {
        if (appContext != null) {
            return appContext.getResources().getDrawable(drawableId);
        }
        return context.getResources().getDrawable(drawableId);
    }

    public static void reportEvent(String event, long delay) {
        host.reportTiming(event, delay);
    }

    public static void tagViews(View view) {
        if (view == null) {
            return;
        }
        // Each view in the tree gets the same marker string under key Integer.MAX_VALUE, applied
        // depth-first from the root.
        view.setTag(Integer.MAX_VALUE, "uilib.internal.tag");
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = viewGroup.getChildAt(i);
                // Null children are skipped so a partly built group does not stop tagging its
                // other children.
                if (child == null) continue;
                ViewUtils.tagViews(child);
            }
        }
    }

    public static void runAsync(Runnable task, String logName) {
        host.postTask(task, logName);
    }

    static {
        // isApi19 is fixed at class load from the running platform's SDK level.
        isApi19 = Build.VERSION.SDK_INT >= 19;
        int tmps_homewifi_common_bg = R.drawable.tmps_homewifi_common_bg;
        // Starts at zero so the first getDensity call measures the real density.
        density = 0;
    }
}
