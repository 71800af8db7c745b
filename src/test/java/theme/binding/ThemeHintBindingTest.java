/*
 * Tests theme-aware views on a plain Robolectric Application that is wrapped in AppWrapper before
 * each test. One test checks that a hint colour set by resource id is recorded as a theme
 * attribute and comes back after applyTheme, even when the colour was overridden directly. The
 * other two tests lay out a ThemeTextView at 200 by 100, fill a bitmap with the shader the view
 * builds from a GradientDrawable, and read pixels to check where the gradient lies.
 */
package theme.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.theme.view.ThemeEditText;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.mellador.globalreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.launch.WonderAppConfig;

/** Runs on a plain Application wrapped by AppWrapper, as the app's Application does, without the start chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeHintBindingTest {

    /**
     * The AppWrapper is built only for its effect on the application; the instance itself is not
     * kept.
     */
    @Before
    public void wrapApplication() {
        new AppWrapper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void hintColourIsBoundAndComesBackWithTheTheme() {
        ThemeEditText edit = new ThemeEditText(RuntimeEnvironment.getApplication(), null);
        // The expected colour is read straight from resources, so the assertions compare resolved
        // ARGB values, not resource ids.
        int colour = RuntimeEnvironment.getApplication().getColor(R.color.dkcommon__000000_30);

        edit.setThemeHintTextColor(R.color.dkcommon__000000_30);
        assertEquals(colour, edit.getCurrentHintTextColor());
        // The view's map of theme attributes must hold the binding under the key textColorHint.
        assertTrue(edit.getThemeAttrs().containsKey("textColorHint"));

        // Setting plain red and then calling applyTheme must restore the resource colour, so the
        // bound id wins over a direct set.
        edit.setHintTextColor(Color.RED);
        edit.applyTheme();
        assertEquals(colour, edit.getCurrentHintTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topToBottomTextGradientStartsAtTheTop() {
        // the app's environment, which gives the view its typeface
        WonderAppConfig.createInstance(RuntimeEnvironment.getApplication());
        ThemeTextView text = new ThemeTextView(RuntimeEnvironment.getApplication());
        text.setText("Gradient");
        // The pixel checks below assume the shader spans this 200 by 100 layout.
        text.layout(0, 0, 200, 100);
        Paint paint = new Paint();
        paint.setShader(text.createShader(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.RED, Color.BLUE})));
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // drawPaint fills the whole bitmap with the shader, so row 0 must be the start colour red
        // and row 99 the end colour blue.
        new Canvas(bitmap).drawPaint(paint);
        assertEquals(Color.RED, bitmap.getPixel(100, 0));
        assertEquals(Color.BLUE, bitmap.getPixel(100, 99));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void radialTextGradientIsCentredInTheView() {
        WonderAppConfig.createInstance(RuntimeEnvironment.getApplication());
        ThemeTextView text = new ThemeTextView(RuntimeEnvironment.getApplication());
        text.layout(0, 0, 200, 100);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.RED, Color.BLUE});
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // The radius is 40 pixels around the centre (100, 50). The corner (0, 0) is about 112
        // pixels from the centre, past the radius, so it must take the end colour blue.
        drawable.setGradientRadius(40);
        Paint paint = new Paint();
        paint.setShader(text.createShader(drawable));
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPaint(paint);
        // red at the view's centre, blue beyond the radius
        assertTrue(Color.red(bitmap.getPixel(100, 50)) > 240);
        assertEquals(Color.BLUE, bitmap.getPixel(0, 0));
    }
}
