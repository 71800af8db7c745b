package app.image.render;

/**
 * A range of text, as selected or highlighted.
 */
public abstract class RangeRequest extends RangeSpan {

    public abstract RangeRequest intersectWith(RangeRequest other);
}
