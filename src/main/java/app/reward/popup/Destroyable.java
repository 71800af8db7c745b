/*
 * One-method interface; what destroy does is up to each implementer.
 */
package app.reward.popup;

public interface Destroyable {
    void destroy();
}
