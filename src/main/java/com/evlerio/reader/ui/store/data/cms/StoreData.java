/*
 * Top-level store page payload: a total module count, the module list, a floating view and text
 * data, with no logic of its own.
 */
package com.evlerio.reader.ui.store.data.cms;

import app.reader.common.ui.store.home.data.FloatViewData;
import app.reader.common.ui.store.home.data.TextData;

import java.io.Serializable;
import java.util.List;

public class StoreData implements Serializable {

    public int totalModuleCount;

    public List<Module> fictionList;

    public FloatViewData floatView;

    public TextData text;
}
