package theme.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.theme.view.ThemeEditText;
import com.mellador.globalreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Runs on a plain Application wrapped by AppWrapper, as the app's Application does, without the start chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeHintBindingTest {

    @Before
    public void wrapApplication() {
        new AppWrapper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void hintColourIsBoundAndComesBackWithTheTheme() {
        ThemeEditText edit = new ThemeEditText(RuntimeEnvironment.getApplication(), null);
        int colour = RuntimeEnvironment.getApplication().getColor(R.color.dkcommon__000000_30);

        edit.setThemeHintTextColor(R.color.dkcommon__000000_30);
        assertEquals(colour, edit.getCurrentHintTextColor());
        assertTrue(edit.getThemeAttrs().containsKey("textColorHint"));

        edit.setHintTextColor(Color.RED);
        edit.applyTheme();
        assertEquals(colour, edit.getCurrentHintTextColor());
    }
}
