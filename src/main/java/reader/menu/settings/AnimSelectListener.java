/*
 * Callback that receives a selected animation type as a string.
 */
package reader.menu.settings;

public interface AnimSelectListener {
    public void onAnimSelected(String type);
}
