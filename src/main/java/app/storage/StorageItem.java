/*
 * A plain record of one storage volume: path, description, state, uuid and four flags, filled in
 * by `StorageLister`. `getDescription` and `getPath` return "" in place of null, so callers can
 * use them without null checks. `isMounted` is true only when the state is exactly "mounted", so
 * null or any other state counts as unmounted.
 */
package app.storage;

public class StorageItem
{
    public String description;
    public String path;
    public boolean primary;
    public boolean sdCard;
    public String state;
    public boolean usb;
    public String uuid;
    public boolean visible;
    
    /**
     * The flags start false and `uuid` starts null until the setters are called.
     */
    public StorageItem(final String path, final String description, final String state) {
        this.path = path;
        this.description = description;
        this.state = state;
    }
    
    public String getDescription() {
        if (this.description == null) {
            return "";
        }
        return this.description;
    }
    
    public String getPath() {
        if (this.path == null) {
            return "";
        }
        return this.path;
    }
    
    public String getUuid() {
        return this.uuid;
    }
    
    public boolean isMounted() {
        return "mounted".equals(this.state);
    }
    
    public boolean isPrimary() {
        return this.primary;
    }
    
    public boolean isSdCard() {
        return this.sdCard;
    }
    
    public boolean isUsb() {
        return this.usb;
    }
    
    public boolean isVisible() {
        return this.visible;
    }
    
    public void setDescription(final String description) {
        this.description = description;
    }
    
    public void setPath(final String path) {
        this.path = path;
    }
    
    public void setPlaceholder(final boolean placeholder) {
    }
    
    public void setPrimary(final boolean primary) {
        this.primary = primary;
    }
    
    public void setSdCard(final boolean sdCard) {
        this.sdCard = sdCard;
    }
    
    public void setUsb(final boolean usb) {
        this.usb = usb;
    }
    
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }
    
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
}
