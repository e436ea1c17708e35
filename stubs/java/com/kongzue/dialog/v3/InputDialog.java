/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): a MessageDialog with an input box (an
 * EditText under the message). The ok/cancel input listeners get the typed text; returning true keeps the
 * dialog open. Hint, text and InputInfo (input type, maximum length) set after show() update the box.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends MessageDialog {

    private String inputText = "";
    private CharSequence hintText;
    private InputInfo inputInfo;
    private OnInputDialogButtonClickListener onOkButtonClickListener;
    private OnInputDialogButtonClickListener onCancelButtonClickListener;
    private EditText txtInput;

    private InputDialog() {
    }

    public static InputDialog build(AppCompatActivity context) {
        InputDialog inputDialog = new InputDialog();
        inputDialog.context = context;
        return inputDialog;
    }

    public static InputDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                   CharSequence okButton, CharSequence cancelButton) {
        InputDialog inputDialog = build(context);
        inputDialog.title = title;
        inputDialog.message = message;
        if (okButton != null) {
            inputDialog.okButton = okButton;
        }
        inputDialog.cancelButton = cancelButton;
        inputDialog.show();
        return inputDialog;
    }

    @Override
    public InputDialog setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public InputDialog setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public InputDialog setOkButton(CharSequence okButton) {
        super.setOkButton(okButton);
        return this;
    }

    @Override
    public InputDialog setCancelButton(CharSequence cancelButton) {
        super.setCancelButton(cancelButton);
        return this;
    }

    @Override
    public InputDialog setCancelable(boolean enable) {
        super.setCancelable(enable);
        return this;
    }

    public InputDialog setHintText(CharSequence hintText) {
        this.hintText = hintText;
        refreshInput();
        return this;
    }

    public InputDialog setInputText(String inputText) {
        this.inputText = inputText == null ? "" : inputText;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (txtInput != null) {
                    txtInput.setText(InputDialog.this.inputText);
                    txtInput.setSelection(txtInput.getText().length());
                }
            }
        });
        return this;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        this.inputInfo = inputInfo;
        refreshInput();
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }

    public InputDialog setOnCancelButtonClickListener(OnInputDialogButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        return this;
    }

    @Override
    protected View createContentView(Context context) {
        txtInput = new EditText(context);
        txtInput.setSingleLine(true);
        txtInput.setText(inputText);
        FrameLayout box = new FrameLayout(context);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, 0, padding, 0);
        box.addView(txtInput, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        refreshInput();
        return box;
    }

    @Override
    protected void onShown() {
        // Only moves focus to the box; nothing here asks the input method to open the soft
        // keyboard, which the library does when autoShowInputKeyboard is true.
        if (txtInput != null && DialogSettings.autoShowInputKeyboard) {
            txtInput.requestFocus();
        }
    }

    @Override
    protected boolean onButtonClick(int which, View v) {
        String text = txtInput == null ? inputText : txtInput.getText().toString();
        if (which == AlertDialog.BUTTON_POSITIVE && onOkButtonClickListener != null) {
            return onOkButtonClickListener.onClick(this, v, text);
        }
        if (which == AlertDialog.BUTTON_NEGATIVE && onCancelButtonClickListener != null) {
            return onCancelButtonClickListener.onClick(this, v, text);
        }
        return super.onButtonClick(which, v);
    }

    private void refreshInput() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (txtInput == null) {
                    return;
                }
                txtInput.setHint(hintText);
                if (inputInfo != null) {
                    if (inputInfo.getInputType() != 0) {
                        txtInput.setInputType(inputInfo.getInputType());
                    }
                    if (inputInfo.getMAX_LENGTH() > 0) {
                        txtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
                    }
                }
            }
        });
    }
}
