/*
 * Data model, with getters and setters, for a response holding an integer result and a nested
 * DataItem.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Data;

import com.google.gson.annotations.SerializedName;

public class RankItem extends Data {
    public int result;
    public DataItem data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataItem getData() {
        return data;
    }

    public void setData(DataItem data) {
        this.data = data;
    }

    /**
     * Nested payload with an integer rank and its name; Gson reads rankName from the JSON key
     * "rank_name", while rank binds by its own field name.
     */
    public static class DataItem extends Data {
        public int rank;
        @SerializedName("rank_name")
        public String rankName;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }
    }
}
