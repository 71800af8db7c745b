package app.image.render;

/**
 * A place in a document (alias app.domain.document.Anchor), ordered against other places.
 */
public abstract class Position extends JsonDrawable {

    public abstract boolean isBefore(Position position);

    public abstract boolean isAfter(Position position);

    public boolean follows(Position position) {
        return isAfter(position);
    }

    public abstract boolean isSelectable();
}
