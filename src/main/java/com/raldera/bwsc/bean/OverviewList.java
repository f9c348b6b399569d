package com.raldera.bwsc.bean;

import java.util.List;

/** Server answer with the user's daily statistics in a date range, by date. */
public class OverviewList extends BaseResponseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /** One day's statistics: the totals' fields plus the date. */
    public static class DataDTO extends OverviewOrderBean.DataDTO {
        private String date;

        public String getDate() {
            return date;
        }
    }
}
