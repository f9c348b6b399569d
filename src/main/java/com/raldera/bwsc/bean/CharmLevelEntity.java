package com.raldera.bwsc.bean;

/** A level with its list item type (list item, not a server answer). */
public class CharmLevelEntity {
    private final CharmLevelBean.DataDTO data;
    private final int itemType;

    public CharmLevelEntity(CharmLevelBean.DataDTO data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public CharmLevelBean.DataDTO getData() {
        return data;
    }
}
