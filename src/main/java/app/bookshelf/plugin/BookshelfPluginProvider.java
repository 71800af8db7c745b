/*
 * Supplies the list item delegates for the bookshelf list. Each call builds a new LinkedList of
 * fresh instances of seven delegates in a fixed order: banner, recommend, list book, toggle, grid
 * book, spacer and empty.
 */
package app.bookshelf.plugin;

import bookshelf.adapter.BannerDelegate;
import bookshelf.adapter.EmptyDelegate;
import bookshelf.adapter.GridBookDelegate;
import bookshelf.adapter.ListBookDelegate;
import bookshelf.adapter.RecommendDelegate;
import bookshelf.adapter.SpacerDelegate;
import bookshelf.adapter.ToggleDelegate;
import app.ui.recycler.ListItemDelegate;
import app.track.model.TrackNodeSource;

import java.util.LinkedList;
import java.util.List;

public class BookshelfPluginProvider extends TrackNodeSource {
    @Override
    public List<ListItemDelegate> getNodes() {
        List<ListItemDelegate> nodes = new LinkedList<>();
        nodes.add(new BannerDelegate());
        nodes.add(new RecommendDelegate());
        nodes.add(new ListBookDelegate());
        nodes.add(new ToggleDelegate());
        nodes.add(new GridBookDelegate());
        nodes.add(new SpacerDelegate());
        nodes.add(new EmptyDelegate());
        return nodes;
    }
}
