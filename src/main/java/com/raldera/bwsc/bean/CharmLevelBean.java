/*
 * Gson fills this answer from the server's JSON: data holds one entry per level, each with an id,
 * a title and the min and max bounds of its value range.
 */
package com.raldera.bwsc.bean;

import java.util.List;

/** Server answer with the list of levels (id, title, value range). */
public class CharmLevelBean extends BaseResponseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String title;
        private int min;
        private int max;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }
}
