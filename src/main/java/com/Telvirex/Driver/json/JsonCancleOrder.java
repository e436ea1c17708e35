/*
 * Maps cancel reason lists for two groups: data holds order_cancel and legwork_order_cancel. Each
 * group has a type, an alias and a list of labels, each label with a code and text.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonCancleOrder {

    public int code;
    public DataBean data;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public OrderCancelBean order_cancel;
        public LegworkOrderCancelBean legwork_order_cancel;

        public LegworkOrderCancelBean getLegworkOrderCancel() {
            return legwork_order_cancel;
        }

        public OrderCancelBean getOrderCancel() {
            return order_cancel;
        }

        public static class OrderCancelBean {

            /**
             * type and alias are plain strings here, not the val, alias and select_array shape
             * used by the other responses.
             */
            public String type;
            public String alias;
            public List<LabelBean> label;

            public List<LabelBean> getLabel() {
                return label;
            }

            public static class LabelBean {

                public String label_code;
                public String label;

                public String getLabel() {
                    return label;
                }
            }
        }

        public static class LegworkOrderCancelBean {

            public String type;
            public String alias;
            public List<LabelBeanX> label;

            public List<LabelBeanX> getLabel() {
                return label;
            }

            public static class LabelBeanX {

                public String label_code;
                public String label;
                /**
                 * Only the legwork labels have select, initialised to false; order_cancel labels
                 * have no field to hold such a flag.
                 */
                public boolean select = false;

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
