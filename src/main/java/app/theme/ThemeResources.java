/*
 * Process-wide holder for the current theme resource name, created once through the nested holder
 * class; resourceName stays null until something assigns the public field.
 */
package app.theme;

public class ThemeResources {
    public static ThemeResources getInstance() {
        return SingletonHolder.getInstance();
    }

    public String resourceName;

    public ThemeResources() {
    }

    public String getResourceName() {
        return resourceName;
    }

    public static final class SingletonHolder {
        public static final ThemeResources INSTANCE = new ThemeResources();

        public static ThemeResources getInstance() {
            return INSTANCE;
        }
    }
}
