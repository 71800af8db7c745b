package app.image.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evlerio.core.app.AppWrapper;

import f.c.a.b;
import f.c.a.e_2;
import f.c.a.f_2;
import f.c.a.j.m.d.i_2;
import f.c.a.j.m.d.w;

public abstract class ImageLoader {
    public static void clear(View view) {
        getRequestManager().l(view);
    }

    public static f_2 getRequestManager() {
        // Every call is built from AppWrapper.get(), not from a view or activity context.
        return b.t(AppWrapper.get());
    }

    public static e_2<Drawable> loadResource(Integer resId) {
        return getRequestManager().r(resId);
    }

    public static e_2<Drawable> loadUrl(String url) {
        return getRequestManager().s(url);
    }

    public static f.c.a.j.m.d.f_2[] createTransformations(int radius) {
        // Returns new instances on each call, in this fixed order.
        return new f.c.a.j.m.d.f_2[]{new i_2(), new w(radius)};
    }

}
