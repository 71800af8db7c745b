/*
 * Enumerates the app's named intent actions, each constant carrying its full action string,
 * alongside a shared URI scheme constant.
 */
package com.evlerio.reader;

public enum DkActions {
    SHOW_BOOKSHELF("com.evlerio.reader.actions.SHOW_BOOKSHELF"),
    SHOW_RUNNING_DOWNLOAD_TASKS("com.evlerio.reader.actions.SHOW_RUNNING_DOWNLOAD_TASKS"),
    SHOW_STORE("com.evlerio.reader.actions.SHOW_STORE"),
    SHOW_PERSONAL("com.evlerio.reader.actions.SHOW_PERSONAL"),
    SHOW_DETAIL("com.evlerio.reader.actions.SHOW_DETAIL"),
    SHOW_HISTORY("com.evlerio.reader.actions.SHOW_HISTORY"),
    SHOW_TOPIC("com.evlerio.reader.actions.SHOW_TOPIC"),
    SHOW_GENRE("com.evlerio.reader.actions.SHOW_GENRE"),
    SHOW_PROMPT("com.evlerio.reader.actions.SHOW_PROMPT"),
    OPEN_REPLY_MESSAGES("com.evlerio.reader.actions.OPEN_REPLY_MESSAGES"),
    SHOW_FEEDBACK("com.evlerio.reader.actions.SHOW_FEEDBACK"),
    OPEN_BOOK("com.evlerio.reader.actions.OPEN_BOOK");
    
    public static final String SCHEME = "wonderfic";
    /**
     * Set once per constant by the constructor; getAction returns this same value.
     */
    public final String action;

    private DkActions(String action) {
        this.action = action;
    }

    public String getAction() {
        return this.action;
    }
}
