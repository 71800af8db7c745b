// Stand-in for miuix animation (Folme): base.AnimConfig, the settings of an animation. The
// stand-in runs no animations, so it holds none.
package miuix.animation.base;

public class AnimConfig {
}
