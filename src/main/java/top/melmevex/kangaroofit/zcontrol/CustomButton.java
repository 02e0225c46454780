/*
 * Three equal-width text parts make a channel control: minus, the current strength, and plus.
 * Minus and plus step the value by 1 within 0 to 100. The middle part flips an on/off flag that
 * its background colour shows. Each part first changes its own state and then calls its optional
 * click listener, so the listener sees the new state.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通道按钮：减、强度值(0-100)、加；点中间切换开关。
 * 加减先改变强度再调用对应的监听器；强度变化时调用 NumberChangeListener。
 */
public class CustomButton extends LinearLayout {

    public interface NumberChangeListener {
        void valueChange(int newValue, int oldValue);
    }

    /**
     * Upper bound used by setValue; the lower bound is 0.
     */
    private static final int MAX = 100;
    private static final int ENABLED_COLOR = 0xFF2E7D32;
    private static final int DISABLED_COLOR = 0xFF333333;

    private final TextView valueView;
    private int value;
    private boolean enable;
    private OnClickListener increaseClickListener;
    private OnClickListener decreaseClickListener;
    private OnClickListener middleClickListener;
    private NumberChangeListener mNumberChangeListener;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPart("-").setOnClickListener(v -> {
            decrease(1);
            callListener(decreaseClickListener, v);
        });
        valueView = addPart("0");
        valueView.setOnClickListener(v -> {
            setEnable(!enable);
            callListener(middleClickListener, v);
        });
        addPart("+").setOnClickListener(v -> {
            increase(1);
            callListener(increaseClickListener, v);
        });
        // Starts switched off, so the middle part has its off colour before any tap.
        setEnable(false);
    }

    private TextView addPart(String text) {
        TextView part = new TextView(getContext());
        part.setText(text);
        part.setGravity(Gravity.CENTER);
        part.setTextColor(Color.WHITE);
        part.setTextSize(20);
        part.setPadding(0, 16, 0, 16);
        // Width 0 with weight 1 splits the row evenly among the three parts.
        addView(part, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return part;
    }

    private static void callListener(OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setValue(int newValue) {
        // Clamping comes first. From 100, increase(1) asks for 101, which is clamped to 100 and
        // stops here, so no change callback fires, though the plus click listener still runs.
        newValue = Math.max(0, Math.min(MAX, newValue));
        int oldValue = value;
        if (newValue == oldValue) {
            return;
        }
        value = newValue;
        valueView.setText(String.valueOf(value));
        if (mNumberChangeListener != null) {
            // Called after the field and the text are updated, with the new value passed before
            // the old one.
            mNumberChangeListener.valueChange(newValue, oldValue);
        }
    }

    public int getValue() {
        return value;
    }

    public void increase(int step) {
        setValue(value + step);
    }

    public void decrease(int step) {
        setValue(value - step);
    }

    public void setEnable(boolean enable) {
        // Only stores the flag and recolours the middle part; no listener is called and the value
        // is left as it is.
        this.enable = enable;
        valueView.setBackgroundColor(enable ? ENABLED_COLOR : DISABLED_COLOR);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setIncreaseClickListener(OnClickListener listener) {
        increaseClickListener = listener;
    }

    public void setDecreaseClickListener(OnClickListener listener) {
        decreaseClickListener = listener;
    }

    public void setMiddleClickListener(OnClickListener listener) {
        middleClickListener = listener;
    }

    public void setmNumberChangeListener(NumberChangeListener listener) {
        mNumberChangeListener = listener;
    }
}
