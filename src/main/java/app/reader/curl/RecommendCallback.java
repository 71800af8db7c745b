/*
 * Receives each load's result map, removes every resource from the pending set and sorts it: codes
 * 0 and 1 wait for a redraw check, -1 is dropped, and any other code is recorded the first time
 * with a redraw request. Afterwards, RecommendDispatchTask runs when the reader is idle.
 */
package app.reader.curl;

import app.epub.render.ChapterState;
import app.util2.ValueCallback2;

import java.util.Map;

public class RecommendCallback implements ValueCallback2<Map<ChapterState, Integer>> {
    public final ReadingPagesFragment fragment;
    public final ValueCallback2 callback;

    public RecommendCallback(ReadingPagesFragment fragment, ValueCallback2 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onValue(Map<ChapterState, Integer> map) {
        for (Map.Entry<ChapterState, Integer> entry : map.entrySet()) {
            ChapterState key = entry.getKey();
            int val = entry.getValue().intValue();

            ReadingPagesFragment.getPendingChapters(this.fragment).remove(key);
            // For example, a code of 5 for a resource not yet recorded stores 5 and asks for a
            // redraw.
            if (val == 0 || val == 1) {
                ReadingPagesFragment.getSelectedResources(this.fragment).add(key);
            } else if (val != -1) {
                if (!ReadingPagesFragment.getChapterIndexMap(this.fragment).containsKey(key)) {
                    ReadingPagesFragment.getChapterIndexMap(this.fragment).put(key, val);
                    this.fragment.requestRedraw(false);
                }
            }
        }

        this.fragment.callbacks.runWhenIdle(new RecommendDispatchTask(this, map));
    }
}
