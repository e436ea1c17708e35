/*
 * Shows a four-character code entry as separate boxes. A hidden EditText with its cursor off
 * receives the typing, and a text watcher copies each character into the matching TextView. The
 * same watcher reports completeness to an optional listener and keeps the latest text in
 * editContent, which getEditContent returns.
 */
package com.Telvirex.Driver.aty.run;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Telvirex.Driver.R;

public class VerifyCodeView extends RelativeLayout {
    /**
     * This must stay at 4 to match the four TextViews the constructor fills from fixed ids,
     * because the watcher loop indexes codeViews up to this length.
     */
    public static int CODE_LENGTH = 4;

    public TextView[] codeViews;
    public EditText editText;
    public InputCompleteListener inputCompleteListener;


    /**
     * This stays null until the first text change, so getEditContent returns null if nothing has
     * been typed yet.
     */
    public String editContent;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.layout_verifycodeview, this);

        codeViews = new TextView[CODE_LENGTH];
        codeViews[0] = view.findViewById(R.id.tv_1);
        codeViews[1] = view.findViewById(R.id.tv_2);
        codeViews[2] = view.findViewById(R.id.tv_3);
        codeViews[3] = view.findViewById(R.id.tv_4);
        editText = view.findViewById(R.id.edit);
        editText.setCursorVisible(false);

        // The watcher is registered last, after codeViews is filled, because it writes into those
        // TextViews.
        addTextWatcher();
    }

    // The hidden EditText collects the input; each character is mirrored into its own TextView.
    public final void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The whole field is re-read on every change, so pasting or deleting several
                // characters at once refreshes all boxes in one pass.
                editContent = editText.getText().toString();
                // The listener runs before the boxes are refreshed below, so inside onComplete the
                // last box still shows its previous text.
                if (inputCompleteListener != null) {
                    // The >= test counts text longer than four characters as complete. For
                    // example, five typed characters fire onComplete, and only the first four
                    // appear in the boxes.
                    if (editContent.length() >= CODE_LENGTH) {
                        inputCompleteListener.onComplete();
                    } else {
                        inputCompleteListener.onIncomplete();
                    }
                }
                // Boxes past the current length are cleared, so a deletion empties the trailing
                // box. With "12" typed, boxes 0 and 1 show 1 and 2, and boxes 2 and 3 become
                // empty.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    if (i < editContent.length()) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }
        });
    }


    public interface InputCompleteListener {
        void onComplete();
        void onIncomplete();
    }

    /**
     * Passing null stops the completeness callbacks, but the boxes keep updating regardless.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }


    public String getEditContent() {
        return editContent;
    }
}
