/*
 * Gson fills data with the membership commodities, each with an id, a name, a price as text and an
 * int unlock. checked is the only mutable field, and setChecked lets the screen move the selection
 * between entries after parsing.
 */
package com.raldera.bwsc.bean;

import java.util.List;

/** Server answer with the membership commodities; one of them comes checked. */
public class MallCommoditiesBean extends BaseResponseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String name;
        private String price;
        private int unlock;
        /**
         * checked defaults to false for any entry where the server omits it.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getUnlock() {
            return unlock;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
