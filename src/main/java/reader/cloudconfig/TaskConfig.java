/*
 * Models the daily task list. A JSON object with lastTaskDate and taskList becomes TaskItem
 * entries keyed by taskId, with READING tasks stored as ReadingTask and their ids kept in list
 * order in taskIds. The minute, delta and hint methods go through taskIds in order and measure
 * each reading task against the one before it. Finished counts come from the server only when
 * lastTaskDate is today, and after that incrementTaskProgress raises them. The raw JSON is kept so
 * toString can be stored and parsed again.
 */
package reader.cloudconfig;

import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.evlerio.serverapi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import account.UserSettings;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskConfig {
    public final String rawJson;
    public final long serverTime;
    /**
     * Ids of reading tasks only, in taskList order. The index decides which hint applies and which
     * task comes before.
     */
    public final CopyOnWriteArrayList<String> taskIds = new CopyOnWriteArrayList<>();
    /**
     * Every task with a non-empty id, reading or not. A repeated id keeps the last entry.
     */
    public final ConcurrentHashMap<String, TaskItem> taskItems = new ConcurrentHashMap<>();

    // Parses the stored task config once when the class is loaded; the result is discarded.
    static {
        parse(DkEnv.get().getTaskConfig());
    }

    public static class ReadingTask extends TaskItem {
        /**
         * finished, note and progress start at these defaults and are set only by callers, never
         * read from the JSON.
         */
        public boolean finished = false;
        public String note = "";
        public float progress = 0.0f;
        public final int readMinutes;

        public ReadingTask(String lastTaskDate, JSONObject json) {
            super(lastTaskDate, json);
            // Whole minutes, rounded down from readTimeInMills: 150000 ms gives 2.
            this.readMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(json.optLong("readTimeInMills", 0));
        }

        /**
         * Null JSON or a constructor exception gives a task built from an empty object, with an
         * empty id and zero minutes.
         */
        public static ReadingTask readingTaskFromJson(String lastTaskDate, JSONObject json) {
            if (json != null) {
                try {
                    return new ReadingTask(lastTaskDate, json);
                } catch (Exception e) {
                    return new ReadingTask(lastTaskDate, new JSONObject());
                }
            }
            return new ReadingTask(lastTaskDate, new JSONObject());
        }

        public float getProgress() {
            return this.progress;
        }

        public int getReadMinutes() {
            return this.readMinutes;
        }

        public String getNote() {
            return this.note;
        }

        public boolean isFinished() {
            return this.finished;
        }

        public void markFinished() {
            this.finished = true;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Pending also needs a non-empty note. parseTasks stores the session id there, so when the
         * session id is empty no reading task counts as pending.
         */
        @Override
        public boolean isPending() {
            return super.isPending() && !TextUtils.isEmpty(this.note);
        }
    }

    public static class TaskItem {
        public final String taskId;
        public int finishedCount = 0;
        public final int rewardCoin;
        public final int totalCount;
        public final String taskType;

        public TaskItem(String lastTaskDate, JSONObject json) {
            // Today is formatted in the default locale and time zone, so lastTaskDate must use the
            // same yyyy-MM-dd form to match.
            String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            this.taskId = json.optString("taskId");
            this.taskType = json.optString("taskType");
            this.totalCount = json.optInt("totalTaskCount");
            // Finished counts only carry over when the server data is from today.
            if (TextUtils.equals(todayDate, lastTaskDate)) {
                this.finishedCount = json.optInt("finishedTaskCount", 0);
            }
            this.rewardCoin = json.optInt("rewardCoin");
        }

        public static TaskItem fromJson(String lastTaskDate, JSONObject json) {
            if (json != null) {
                try {
                    return new TaskItem(lastTaskDate, json);
                } catch (Exception e) {
                    return new TaskItem(lastTaskDate, new JSONObject());
                }
            }
            return new TaskItem(lastTaskDate, new JSONObject());
        }

        public void incrementFinishedCount() {
            this.finishedCount++;
        }

        public int getRewardCoin() {
            return this.rewardCoin;
        }

        public String getTaskId() {
            return this.taskId;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public int getFinishedCount() {
            return this.finishedCount;
        }

        /**
         * Exact opposite of isPending, and a finishedCount above totalCount still counts as
         * completed. With a total of 3 and 3 finished, the item is completed.
         */
        public boolean isCompleted() {
            return this.totalCount - this.finishedCount <= 0;
        }

        public boolean isPending() {
            return this.totalCount - this.finishedCount > 0;
        }
    }

    public TaskConfig() {
        this(new JSONObject());
    }

    /**
     * Malformed text gives an empty config with no tasks.
     */
    public static TaskConfig parse(String text) {
        try {
            return fromJson(new JSONObject(text));
        } catch (Exception e) {
            return fromJson(new JSONObject());
        }
    }

    public static TaskConfig fromJson(JSONObject json) {
        return new TaskConfig(json);
    }

    public List<String> getTaskIds() {
        return this.taskIds;
    }

    /**
     * Returns 0 for ids that are not reading tasks. The first reading task's hint names its total
     * minutes, and later ones name the extra minutes over the task before. With tasks of 10 and 30
     * minutes, the second task gets the 20 more minutes hint.
     */
    public int getHintResource(String taskId) {
        TaskItem taskItem = this.taskItems.get(taskId);
        if (!(taskItem instanceof ReadingTask)) {
            return 0;
        }
        ReadingTask readingTask = (ReadingTask) taskItem;
        if (this.taskIds.indexOf(taskId) == 0) {
            int minutes = readingTask.getReadMinutes();
            switch (minutes) {
                case 5:
                        return R.plurals.general__shared_read_5_min_hint;
                case 10:
                        return R.plurals.general__shared_read_10_min_hint;
                case 30:
                        return R.plurals.general__shared_read_30_min_hint;
                case 60:
                        return R.plurals.general__shared_read_60_min_hint;
                case 90:
                        return R.plurals.general__shared_read_90_min_hint;
                // Any minute count other than 5, 10, 30, 60 or 90 uses the 120 minute hint.
                default:
                        return R.plurals.general__shared_read_120_min_hint;
            }
        }
        switch ((int) getTaskMinutesDelta(taskId)) {
            case 5:
                return R.plurals.general__shared_read_5_more_min_hint;
            case 10:
               return R.plurals.general__shared_read_10_more_min_hint;
            case 20:
                return R.plurals.general__shared_read_20_more_min_hint;
            // Deltas other than 5, 10 or 20, including zero or negative ones, fall back to the 30
            // more minutes hint.
            default:
                return R.plurals.general__shared_read_30_more_min_hint;
        }
    }

    public TaskItem getTaskItem(String taskId) {
        return this.taskItems.get(taskId);
    }

    public long getServerTime() {
        return this.serverTime;
    }

    /**
     * Ids that are unknown or not reading tasks count as 120 minutes, which also affects the delta
     * of the task after them.
     */
    public long getTaskMinutes(String taskId) {
        TaskItem taskItem = this.taskItems.get(taskId);
        if (!(taskItem instanceof ReadingTask)) {
            return 120;
        }
        return ((ReadingTask) taskItem).getReadMinutes();
    }

    /**
     * Ids not in taskIds give 30, and the first id gives its own minutes. Later ids subtract the
     * previous entry: 60 after 30 gives 30.
     */
    public long getTaskMinutesDelta(String taskId) {
        int idx = this.taskIds.indexOf(taskId);
        if (idx == -1) {
            return 30;
        }
        if (idx == 0) {
            return getTaskMinutes(taskId);
        }
        return getTaskMinutes(taskId) - getTaskMinutes(this.taskIds.get(idx - 1));
    }

    /**
     * The first reading task in list order that is still pending, or null when all are done or
     * none has a note.
     */
    public ReadingTask getActiveReadingTask() {
        for (String taskId : this.taskIds) {
            TaskItem item = getTaskItem(taskId);
            if ((item instanceof ReadingTask) && item.isPending()) {
                return (ReadingTask) item;
            }
        }
        return null;
    }

    public void incrementTaskProgress(String taskId) {
        TaskItem item = this.taskItems.get(taskId);
        if (item != null) {
            item.incrementFinishedCount();
        }
    }

    @Override
    public String toString() {
        return this.rawJson;
    }

    public TaskConfig(JSONObject json) {
        this.rawJson = json.toString();
        // serverTime comes from the local day, not from the JSON.
        this.serverTime = UserSettings.currentDayLocal();
        parseTasks(json.optString("lastTaskDate"), json.optJSONArray("taskList"));
    }

    /**
     * Each entry is parsed twice, first as a plain TaskItem to read its id and type, then as a
     * ReadingTask when the type is READING. Reading tasks shorter than one minute are dropped from
     * both taskIds and taskItems.
     */
    public final void parseTasks(String lastTaskDate, JSONArray array) {
        if (array != null) {
            // Read once per parse, so every reading task gets the same session id as its note.
            String sessionId = UserSettings.getInstance().getSessionId();
            int i = 0;
            while (i < array.length()) {
                TaskItem item = TaskItem.fromJson(lastTaskDate, array.optJSONObject(i));
                if (!TextUtils.isEmpty(item.getTaskId())) {
                    String taskType = item.taskType;
                    if (TextUtils.equals(taskType, "READING")) {
                        ReadingTask readingItem = ReadingTask.readingTaskFromJson(lastTaskDate, array.optJSONObject(i));
                        if (readingItem.getReadMinutes() != 0) {
                            readingItem.setNote(sessionId);
                            this.taskIds.add(item.getTaskId());
                            this.taskItems.put(item.getTaskId(), readingItem);
                        }
                    } else {
                        this.taskItems.put(item.getTaskId(), item);
                    }
                }
                i++;
            }
        }
    }
}
