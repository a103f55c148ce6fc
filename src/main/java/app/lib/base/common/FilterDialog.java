/*
 * Builds a vertical list of text rows when the dialog is created, one row per filter word. Tapping
 * a row tells the listener, if one is set, which word was chosen and then dismisses the dialog.
 */
package app.lib.base.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;

/**
 * The ad dislike dialog: lists the ad's filter words and reports the one chosen.
 */
public class FilterDialog extends TTDislikeDialogAbstract {

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterWord filterWord);
    }

    private final List<FilterWord> words;
    /**
     * May stay null; taps then only dismiss the dialog.
     */
    private OnFilterSelectedListener listener;

    public FilterDialog(Context context, List<FilterWord> words) {
        super(context);
        // The list is kept by reference, so the rows reflect its contents at the moment onCreate
        // runs.
        this.words = words;
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are built in list order, and an empty list gives an empty dialog.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (FilterWord word : words) {
            TextView item = new TextView(getContext());
            item.setText(word.getName());
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener is read at tap time, so one set after the dialog has shown
                    // still gets the call.
                    listener.onFilterSelected(word);
                }
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
    }
}
