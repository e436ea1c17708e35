/*
 * Stand-in for kongzue DialogV3 (com.kongzue.dialog, not served): settings of InputDialog's input box
 * (maximum length, android.text.InputType flags). Other members of the library are left out.
 */
package com.kongzue.dialog.util;

public class InputInfo {
    private int MAX_LENGTH = -1;    // -1: no limit
    private int inputType;          // 0: keep the EditText's default

    public int getMAX_LENGTH() {
        return MAX_LENGTH;
    }

    public InputInfo setMAX_LENGTH(int MAX_LENGTH) {
        this.MAX_LENGTH = MAX_LENGTH;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }
}
