package com.raldera.bwsc.bean;

import java.util.List;

/** Server answer with one page of the users the user has blocked. */
public class BlockListBean extends BaseResponseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int userId;
        private String nickName;
        private String avatar;

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
