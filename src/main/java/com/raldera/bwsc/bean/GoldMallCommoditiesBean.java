/*
 * Gson fills data with one entry per coin commodity: its id, the number of coins it gives, and its
 * price, which the server sends as text.
 */
package com.raldera.bwsc.bean;

import java.util.List;

/** Server answer with the coin commodities of a platform. */
public class GoldMallCommoditiesBean extends BaseResponseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private int gold;
        private String price;

        public int getId() {
            return id;
        }

        public int getGold() {
            return gold;
        }

        public String getPrice() {
            return price;
        }
    }
}
