/*
 * Callback that receives the new on or off state of a toggle.
 */
package app.bookshelf.model;

public interface ToggleListener {
    void onChanged(boolean isOn);
}
