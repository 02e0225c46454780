/*
 * A spinner that installs an adapter and a preselected position in one call.
 */
package top.melmevex.kangaroofit.ui.view.simplespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * 下拉选择框，设置适配器时同时给出选中项
 */
public class SimpleSpinner extends Spinner {

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SpinnerAdapter adapter, int selectedPosition) {
        // The adapter must be set first, because the selection indexes into its items.
        setAdapter(adapter);
        setSelection(selectedPosition);
    }
}
