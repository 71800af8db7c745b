/*
 * Callbacks for a typeset task's start, completion and cancellation, each given the task.
 */
package app.epub.render;

public interface TypesetListener {
    void onComplete(TypesetTask task);
    void onStart(TypesetTask task);
    void onCancel(TypesetTask task);
}
