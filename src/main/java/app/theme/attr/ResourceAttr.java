/*
 * Plain record of one view attribute that points at a resource: the attribute name, the resource
 * id, the resource's entry, type and package names, and the theme name current when it was filled
 * in. ThemeAttrParser.createResourceAttr fills each field through the setters.
 */
package app.theme.attr;

public class ResourceAttr {
    public String attrName;

    public String typeName;

    public String entryName;

    public String packageName;

    public String themeName;

    /**
     * Zero when never set, since no constructor assigns it.
     */
    public int resourceId;

    public String getAttrName() {
        return attrName;
    }

    public String getEntryName() {
        return entryName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
