package com.raldera.bwsc.bean;

/** A coin commodity with whether it is the selected one (list item, not a server answer). */
public class GoldCommoditiesCheckBean {
    private final GoldMallCommoditiesBean.DataDTO dataDTO;
    private final boolean checked;

    public GoldCommoditiesCheckBean(GoldMallCommoditiesBean.DataDTO dataDTO, boolean checked) {
        this.dataDTO = dataDTO;
        this.checked = checked;
    }

    public GoldMallCommoditiesBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public boolean isChecked() {
        return checked;
    }
}
