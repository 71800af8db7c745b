/*
 * Logs a local import outcome: whether_success as 1 or 0, and the given file path under
 * fail_reason, with null turned into an empty string.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

public class StatImportLocalEvent extends StatEvent {
    public StatImportLocalEvent(boolean isSuccess, String filePath) {
        super("import_library");
        addEventParam("whether_success", isSuccess ? 1 : 0);
        addEventParam("fail_reason", filePath == null ? "" : filePath);
    }
}
