/*
 * Declares an overlay navigator type with no members beyond PageNavigator's.
 */
package reader.overlay;

public interface OverlayNavigator extends PageNavigator {

}
