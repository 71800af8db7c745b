package app.reader.common.ui.store.home.data;

import java.io.Serializable;

/**
 * Part of the welfare store page payload (StoreData) that no screen reads; kept so the payload
 * parses and serializes whole.
 */
public class TextData implements Serializable {
}
