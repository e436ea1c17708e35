/*
 * Limits input to six digits and draws the field itself in onDraw: six square outlines, with the
 * typed digits centred in them. A TextWatcher hands the whole text to the listener after every
 * change, including deletions and an empty field, and then triggers a redraw.
 */
package com.Telvirex.Driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input drawn as a row of boxes, one digit in each (the passenger's verification code at
 * settlement). Every change of the text is handed to the OnTextInputListener.
 */
public class SplitEditText extends AppCompatEditText {
    /** Number of boxes, and the most digits that can be typed */
    public static final int BOX_COUNT = 6;

    public interface OnTextInputListener {
        void onTextInput(String text);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextInputListener listener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The filter drops characters beyond BOX_COUNT, so onDraw never has more digits than
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // With no background, the default EditText underline drawable is not drawn around the
        // boxes.
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        // Sizes scale with the screen: a 2 dp stroke and 20 sp text.
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#BBBBBB"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextInput(s.toString());
                }
                // A redraw is needed because the digits are painted by onDraw, not by the normal
                // text layout.
                invalidate();
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        // Each box side is the smaller of its width share and the height, which keeps the boxes
        // square. At density 2 and width 360 px, the gap is 16 and (360 - 80) / 6 ≈ 46.7; with
        // height 100 the box is 46.7 and top is about 26.7.
        float box = Math.min((getWidth() - gap * (BOX_COUNT - 1)) / BOX_COUNT, getHeight());
        float top = (getHeight() - box) / 2;
        String text = getText() == null ? "" : getText().toString();
        for (int i = 0; i < BOX_COUNT; i++) {
            float left = i * (box + gap);
            canvas.drawRect(left, top, left + box, top + box, boxPaint);
            if (i < text.length()) {
                // Ascent is negative, so subtracting half of descent plus ascent places the
                // baseline where the glyph sits centred in the box.
                float baseline = top + box / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(text.substring(i, i + 1), left + box / 2, baseline, textPaint);
            }
        }
    }
}
