/*
 * Models a hot-tag module: style, type, ids and label describe the module, and fictions holds its
 * entries as TagItem feed items.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.ui.store.data.cms.FeedItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotTag implements Serializable {

    public int style;
    public String type;
    public String moduleId;
    public String id;
    public String label;
    public List<TagItem> fictions = new ArrayList<>();

    /**
     * The tracking node is stored in the inherited page track field and read back with a cast, so
     * getModuleTrackNode throws ClassCastException if another PageTrackNode type was stored there.
     */
    public static class TagItem extends FeedItem {

        public String id;
        public String title;
        public String tagImg;

        public ModuleTrackNode getModuleTrackNode() {
            return (ModuleTrackNode) mPageTrackNode;
        }

        public void setModuleTrackNode(ModuleTrackNode node) {
            mPageTrackNode = node;
        }

        /**
         * Adds the title under "name" to the inherited parameters. Those are a new empty map when
         * no track node is set, otherwise the map the node returns.
         */
        @Override
        public Map<String, Serializable> statParams() {
            Map<String, Serializable> map = super.statParams();
            map.put("name", title);
            return map;
        }
    }
}
