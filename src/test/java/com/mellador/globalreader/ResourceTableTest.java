package com.mellador.globalreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resource table and the R classes agree with the ids of the hand-written R files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTableTest {
    @Test
    public void pinnedIdsResolveInTheTable() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // MainActivity reads the language names by this numeric id.
        String[] languages = resources.getStringArray(2130903061);
        assertTrue(languages.length > 1);
        assertEquals("array", resources.getResourceTypeName(2130903061));
        // Ids of the hand-written R files, string type byte 0x7f11.
        assertEquals(2131820591, R.string.app_name);
        assertEquals("app_name", resources.getResourceEntryName(2131820591));
        assertEquals(0x7f030004, com.evlerio.common.R.array.bookshelf__general_shared__main_categories);
    }
}
