/*
 * Wraps a response with a numeric code, a message and one data object whose label list holds
 * selectable entries. Each entry carries a mutable chosen flag, written by setChoose and read by
 * isChoose. A caller can mark picks in place and later collect them by scanning the same list.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonDriverOutReason {

    public int code;
    public String msg;
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        public String type;
        public String alias;
        public List<LabelDTO> label;

        public List<LabelDTO> getLabel() {
            return label;
        }


        public static class LabelDTO {

            public String label_code;
            public String label;
            /**
             * Defaults to false, Java's default for boolean, until setChoose or a direct
             * assignment changes it.
             */
            public boolean isChoose;

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public String getLabel() {
                return label;
            }

            public String getLabelCode() {
                return label_code;
            }

            public boolean isChoose() {
                return isChoose;
            }

            @Override
            public String toString() {
                // Prints label_code under the key labelCode, for example {labelCode='A1',
                // label='x', isChoose=true}. A null string field prints as null.
                return "{" +
                        "labelCode='" + label_code + '\'' +
                        ", label='" + label + '\'' +
                        ", isChoose=" + isChoose +
                        '}';
            }
        }
    }
}
