package app.image.render;

/**
 * A drawable of two facing pages shown side by side (two-page mode): its first and its second page.
 */
public interface PageSpread {

    ImageDrawable getFirstPage();

    ImageDrawable getSecondPage();
}
