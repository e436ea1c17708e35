/*
 * An EditText that pins the cursor to the end of its text and ignores a touch-down that arrives
 * less than 500 ms after the previous one.
 */
package com.Telvirex.Driver.aty.run;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;


public class MyEditText extends AppCompatEditText {


    /**
     * Time in milliseconds of the last ACTION_DOWN, from System.currentTimeMillis. It starts at 0,
     * so the first touch always passes.
     */
    public long lastClickTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always keep the cursor at the end of the text
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any tap or key that moves the cursor elsewhere is overridden, so text can only change at
        // its end.
        setSelection(getText().length());
    }

    // Swallow a second touch-down that follows within 500 ms
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < 500) {
                // The timestamp is updated even when a touch is swallowed. With taps at 0, 400 and
                // 800 ms, the first passes and the next two are dropped, because each is compared
                // with the one just before it.
                lastClickTime = currentTime;
                return true;
            }
            lastClickTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
