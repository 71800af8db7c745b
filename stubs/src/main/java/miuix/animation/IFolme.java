// Stand-in for miuix animation (Folme): IFolme, the styles of the views Folme.useAt names.
package miuix.animation;

public interface IFolme {
    ITouchStyle touch();
}
