/*
 * Models a tracking tree of pages, where each node holds a page name, a link to its parent and the
 * event names used for its element clicks and exposures. Nodes are made through createChild, which
 * picks a page, book or sibling-module node from the requested class and attaches it through
 * setParent, whose cycle check keeps the parent chain from looping back onto the node. Events
 * built by click, exposure and report carry this node's page name and go out through the shared
 * StatTracker instance. getAncestor, getSource and getModuleEventParams walk up the parent chain
 * to derive the root name, the previous page and module parameters.
 */
package app.core.scope;

import android.text.TextUtils;

import com.evlerio.reader.statistic.BookTrackNode;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.statistic.event.StatEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面节点，每一级页面对应一node
 */
public class PageTrackNode {
    /**
     * Explicit source override; when null or empty, getSource falls back to the parent's page
     * name.
     */
    public String mSource;
    /**
     * Event name sent by exposure, replaceable through setExposureEventName, as mClickEventName is
     * through setClickEventName.
     */
    public String mExposureEventName = "page_element_exposure";
    public String mClickEventName = "page_element_click";
    /**
     * Fixed at construction and attached as page_name to every event this node sends.
     */
    public final String mPageName;
    /**
     * Public field, so assigning it directly skips the cycle check that setParent applies.
     */
    public PageTrackNode mParent;
    public static final String PAGE_PRIVACY = "privacy_page";
    public static final String PAGE_WELCOME_PAGE = "Coopen_page";
    public static final String PAGE_SIGN_IN = "sign_in";
    public static final String PAGE_TASK_CENTER = "task_center";
    public static final String PAGE_SETTING = "setting_page";
    public static final String PAGE_FEEDBACK = "feedback_page";
    public static final String PAGE_INTENT = "intent";
    public static final String PAGE_NULL = "";
    public static final String PAGE_CONTINUE_READ = "continue_read";
    public static final String PAGE_RECENT_READ = "recent_read";
    public static final String PAGE_PROFILE = "profile_page";
    public static final String PAGE_MAIN = "main";
    public static final String PAGE_READING = "reader";
    public static final String PAGE_CHAPTER_RECOMMEND = "chapter_recommend";
    public static final String PAGE_BOOK_MANAGER = "book_manager";
    public static final String PAGE_READING_FEEDBACK = "reading_feedback_page";
    public static final String PAGE_WAIT_TO_READ = "wait_to_read";
    // 已购
    public static final String PAGE_PURCHASED = "purchased";
    public static final String PAGE_LIBRARY = "library";
    public static final String PAGE_DETAIL = "detail";
    public static final String PAGE_READER_MENU = "reader_menu";
    public static final String PAGE_CHECK_IN_RULE = "checkin_rule";
    public static final String PAGE_PURCHASE_LIST = "purchase_list";
    public static final String PAGE_COINS_STORE = "coins_store";
    public static final String PAGE_BONUS = "bonus";
    public static final String PAGE_COINS = "coins";
    public static final String PAGE_HISTORY_MANAGER = "history_manager";
    public static final String PAGE_SUBJECT_PAGE = "subject_page";
    public static final String PAGE_REMOVE_HISTORY = "float_card_library_remove_history";
    public static final String PAGE_REMOVE_BOOK = "float_card_library_remove_book";
    public static final String PAGE_READY_FOR_READING = "ready_for_reading";
    public static final String PAGE_FILE_EXPLORER = "file_explorer";
    public static final String PAGE_LIBRARY_MORE = "float_card_library_more";
    public static final String PAGE_COMPLETE = "completed_page";
    public static final String PAGE_UPDATING = "updated_page";
    public static final String PAGE_BONUS_RULE = "bonus_rule";
    public static final String PAGE_SEARCH = "search";
    // 历史
    public static final String PAGE_HISTORY = "reading_history";
    // 发现
    public static final String PAGE_STORE = "discover";
    public static final String PAGE_ME = "me";
    public static final String PAGE_AUTO = "auto";

    public static final String PAGE_READER_AD_FREE = "quit_rec_ad_free";
    public static final String PAGE_READER_QUIT_LIMITED_FREE = "quit_rec_limited_free";
    public static final String PAGE_READER_QUIT_RECOMMEND = "rec_card";
    /**
     * 阅读器更多设置页面
     */
    public static final String PAGE_READER_MORE_SETTING = "reader_more_setting_page";
    public static final String PAGE_PERMISSION = "float_card_equipment_permission";
    public static final String PAGE_PAY_PAGE = "pay_page";
    public static final String PAGE_FONT = "float_card_reader_font";
    public static final String PAGE_ADD_LIBRARY = "float_card_library_add_library";
    public static final String PAGE_LIBRARY_REC_LIST = "library_rec_list";

    public PageTrackNode(String pageName) {
        mPageName = pageName;
    }

    /**
     * 循环依赖检查：若新父节点链中已包含本节点，则保留原父节点，否则使用新父节点
     */
    private PageTrackNode checkCircle(PageTrackNode parent) {
        // Walks from the proposed parent up to the root; meeting this node means linking would
        // close a loop. Example: with B already a child of A, calling A.setParent(B) visits B,
        // then A, finds itself and returns A's current parent, leaving the tree unchanged. Passing
        // this node itself is caught on the first step the same way.
        PageTrackNode cur = parent;
        while (cur != null) {
            if (cur.equals(this)) {
                return getParent();
            }
            cur = cur.getParent();
        }
        // Reached when the chain ends without meeting this node, including a null parent, which
        // makes the node a root.
        return parent;
    }

    public static PageTrackNode createChild(PageTrackNode parent, String pageName) {
        return createChild(parent, pageName, new HashMap<>(), PageTrackNode.class);
    }

    /**
     * The branch is chosen by exact class name, so a subclass of ModuleTrackNode or BookTrackNode
     * takes the plain page branch; params reach only the module node.
     */
    public static <T extends PageTrackNode> PageTrackNode createChild(PageTrackNode parent, String pageName, Map<String, Serializable> params, Class<T> childType) {
        PageTrackNode pageTrackNode;
        if (TextUtils.equals(childType.getName(), ModuleTrackNode.class.getName())) {
            //同级模块
            pageTrackNode = new ModuleTrackNode(pageName, params);
            // A module sits beside the given node rather than under it, so it takes the given
            // node's own parent, or none when the given node is null.
            pageTrackNode.setParent(parent != null ? parent.mParent : null);
        } else if (TextUtils.equals(childType.getName(), BookTrackNode.class.getName())) {
            //书
            pageTrackNode = new BookTrackNode(pageName);
            pageTrackNode.setParent(parent);
        } else {
            //页面
            pageTrackNode = new PageTrackNode(pageName);
            pageTrackNode.setParent(parent);
        }
        return pageTrackNode;
    }

    /**
     * Sends an element click tagged with this page; exposure below is built the same way with the
     * exposure event name.
     */
    public void click(String itemName) {
        StatEvent statEvent = new StatEvent(mClickEventName);
        statEvent.addEventParam("page_name", mPageName);
        statEvent.addEventParam("page_element_name", itemName);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    public void exposure(String itemName) {
        StatEvent statEvent = new StatEvent(mExposureEventName);
        statEvent.addEventParam("page_name", mPageName);
        statEvent.addEventParam("page_element_name", itemName);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    /**
     * 获取根节点
     */
    public String getAncestor() {
        // Recurses up the parent chain and returns the topmost node's page name, which is this
        // node's own name when it has no parent.
        return mParent == null ? mPageName : mParent.getAncestor();
    }

    /**
     * 获取模块特有的事件参数，和模块关联
     */
    public Map<String, Serializable> getModuleEventParams() {
        // The nearest ModuleTrackNode, starting with this node and moving toward the root,
        // supplies the parameters; with none on the chain a new empty map is returned.
        if (this instanceof ModuleTrackNode) {
            return getModuleParams();
        }
        if (mParent != null) {
            return mParent.getModuleEventParams();
        }
        return new HashMap<>();
    }

    public Map<String, Serializable> getModuleParams() {
        // Base nodes carry no module parameters; getModuleEventParams calls this only on
        // ModuleTrackNode instances.
        return new HashMap<>();
    }

    public String getPageName() {
        return mPageName;
    }

    public PageTrackNode getParent() {
        return mParent;
    }

    /**
     * 获取前一节点，一般除了根节点获取到的就是前一节点名称
     */
    public String getSource() {
        if (!TextUtils.isEmpty(mSource)) {
            return mSource;
        }
        // Only one level up: a root reports its own name, any other node its direct parent's name.
        return mParent == null ? mPageName : mParent.getPageName();
    }

    public void report(List<StatEvent> events) {
        for (StatEvent event : events) {
            // Each caller-supplied event gets this page's name as page_name and is sent in list
            // order.
            event.addEventParam("page_name", mPageName);
            StatTracker.getInstance().sendEvent(event);
        }
    }

    public void setClickEventName(String clickEventName) {
        mClickEventName = clickEventName;
    }

    public void setExposureEventName(String exposureEventName) {
        mExposureEventName = exposureEventName;
    }

    public void setParent(PageTrackNode parent) {
        this.mParent = checkCircle(parent);
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public static <T extends PageTrackNode> PageTrackNode createChild(PageTrackNode root, String pageName, Class<T> childType) {
        return createChild(root, pageName, new HashMap<>(), childType);
    }
}
