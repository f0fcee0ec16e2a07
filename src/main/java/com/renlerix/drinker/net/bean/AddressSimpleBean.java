/*
 * Models a nested tree in which each node pairs a label with a String value. Only getters exist,
 * so the tree is filled by deserialization.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * A province with its cities, each with its districts.
 */
public class AddressSimpleBean {
    private String label;
    private String value;
    private List<ChildrenBeanX> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public static class ChildrenBeanX {
        private String label;
        private String value;
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Leaf level: it has no children list, so the tree stops at three levels, and a null
         * children list above it leaves that branch empty.
         */
        public static class ChildrenBean {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
