/*
 * An element that can serialize itself into a JSONObject.
 */
package app.image.render;

import org.json.JSONObject;

public abstract class JsonDrawable extends BaseElement {

    public abstract JSONObject toJson();

}
