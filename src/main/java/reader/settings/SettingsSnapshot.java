/*
 * Holds reader display settings in three parts: a mutable builder with public nullable fields, a
 * snapshot that exposes them through getters, and an Overrides object for page style. build() runs
 * normalize() first. normalize() nulls out-of-range values, drops an Overrides that was never
 * marked dirty, and clears Overrides fields that depend on auto-scroll or night mode being on. The
 * snapshot keeps a reference to the builder instead of copying it, so later writes to the
 * builder's fields show through the getters.
 */
package reader.settings;

public class SettingsSnapshot {

    /**
     * Shared with the builder that created it; each getter reads the builder's field at call time.
     */
    public SettingsBuilder settings;

    public SettingsSnapshot(SettingsBuilder settingsBuilder) {
        settings = settingsBuilder;
    }

    public Float getParagraphSpacing() {
        return settings.paragraphSpacing;
    }

    public Float getWordSpacing() {
        return settings.wordSpacing;
    }

    public Float getLineSpacing() {
        return settings.lineSpacing;
    }

    public Boolean isNightModeEnabled() {
        return settings.nightModeEnabled;
    }

    /**
     * Backed by a primitive boolean, so this never returns null, unlike the other Boolean getters.
     */
    public Boolean isEnabled() {
        return settings.enabled;
    }


    public Float getScrollSpeed() {
        return settings.scrollSpeed;
    }


    public Float getScrollDuration() {
        return settings.scrollDuration;
    }

    public Boolean isAutoScrollEnabled() {
        return settings.autoScrollEnabled;
    }

    public Float getPaddingLeft() {
        return settings.paddingLeft;
    }


    public Float getPaddingRight() {
        return settings.paddingRight;
    }


    public Float getPaddingBottom() {
        return settings.paddingBottom;
    }


    public String getHeaderText() {
        return settings.headerText;
    }

    public String getChapterText() {
        return settings.chapterText;
    }

    public String getFooterText() {
        return settings.footerText;
    }

    public Integer getPageCount() {
        return settings.pageCount;
    }

    public Float getBrightness() {
        return settings.brightness;
    }


    public Float getMarginTop() {
        return settings.marginTop;
    }


    public Float getMarginBottom() {
        return settings.marginBottom;
    }


    public Float getFontSize() {
        return settings.fontSize;
    }


    public String getTitleText() {
        return settings.titleText;
    }


    public String getSubtitleText() {
        return settings.subtitleText;
    }


    public String getAuthorText() {
        return settings.authorText;
    }


    /**
     * Null when no Overrides was set or normalize() found it not dirty; otherwise the builder's
     * own Overrides, already trimmed.
     */
    public Overrides getPageStyle() {
        return settings.pageStyle;
    }


    public Integer getPageMode() {
        return settings.pageMode;
    }


    public Integer getChapterCount() {
        return settings.chapterCount;
    }

    public Boolean isStartPageEnabled() {
        return settings.startPageEnabled;
    }


    public Boolean isMarginBottomEnabled() {
        return settings.marginBottomEnabled;
    }


    public Boolean isMarginTopEnabled() {
        return settings.marginTopEnabled;
    }


    public Boolean isFontSizeEnabled() {
        return settings.fontSizeEnabled;
    }


    public Boolean isBrightnessEnabled() {
        return settings.brightnessEnabled;
    }


    /**
     * Fields are public and may be assigned directly; only pageStyle and enabled have fluent
     * setters. No value is checked until build() calls normalize().
     */
    public static class SettingsBuilder {
        public String headerText;
        public String chapterText;
        public String footerText;
        public String titleText;
        public String subtitleText;
        public String authorText;

        public Float fontSize;
        public Float marginTop;
        public Float marginBottom;

        public Integer pageCount;
        public Float brightness;

        public Float paragraphSpacing;
        public Float lineSpacing;
        public Float wordSpacing;

        public Float scrollSpeed;
        public Float scrollDuration;

        public Float paddingLeft;
        public Float paddingRight;
        public Float paddingBottom;

        public Integer pageMode;

        /**
         * Primitive, so it is false when never set.
         */
        public boolean enabled;
        public Boolean nightModeEnabled;
        public Boolean autoScrollEnabled;
        public Boolean startPageEnabled;
        public Boolean marginBottomEnabled;
        public Boolean marginTopEnabled;
        public Boolean fontSizeEnabled;
        public Boolean brightnessEnabled;

        public Overrides pageStyle;
        public Integer chapterCount;


        public SettingsBuilder setPageStyle(Overrides pageStyle) {
            this.pageStyle = pageStyle;
            return this;
        }

        /**
         * The Boolean is unboxed into the primitive field, so passing null throws a
         * NullPointerException.
         */
        public SettingsBuilder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }


        /**
         * Normalizes the builder in place, so the builder keeps the cleaned values and the
         * snapshot shares them.
         */
        public SettingsSnapshot build() {
            normalize();
            return new SettingsSnapshot(this);
        }

        public final void normalize() {
            // Non-positive values count as unset: a fontSize of 0 or -2 becomes null, while 0.5 is
            // kept.
            if (fontSize != null && fontSize <= 0) {
                fontSize = null;
            }

            if (lineSpacing != null && lineSpacing <= 0) {
                lineSpacing = null;
            }

            // 未被修改过的PageStyle不生效
            if (pageStyle != null && !Overrides.isDirty(pageStyle)) {
                pageStyle = null;
            }

            if (pageStyle != null){
                // 未开启自动滚屏，则清空pageCount，brightness
                if (pageStyle.getAutoScroll() == null || !pageStyle.getAutoScroll()) {
                    pageStyle.setPageCount(null);
                    pageStyle.setBrightness(null);
                }

                // Night mode off or unset clears startPage and both margins, the same way
                // auto-scroll off clears pageCount and brightness above.
                if (pageStyle.getNightMode() == null || !pageStyle.getNightMode()) {
                    pageStyle.setStartPage(null);
                    pageStyle.setMarginTop(null);
                    pageStyle.setMarginBottom(null);
                }

                if (pageStyle.getFontSize() != null && pageStyle.getFontSize() <= 0) {
                    pageStyle.setFontSize(null);
                }
            }

            // Only modes 0, 1 and 2 survive; 3 or -1 becomes null.
            if (pageMode != null && (pageMode < 0 || pageMode > 2)) {
                pageMode = null;
            }
        }
    }
    /**
     * Per-page style values that normalize() keeps only when dirty is set. Only the setters set
     * it, so writing the public fields directly leaves the object clean and it is dropped.
     * lineSpacing, chapterCount, nightMode and autoScroll have no setters.
     */
    public static class Overrides {

        /**
         * No method here clears it; any setter call sets it, even one that passes null.
         */
        public boolean dirty = false;

        public Float fontSize;

        public Float lineSpacing;

        public Integer chapterCount;

        public Integer startPage;

        public Integer pageCount;

        public Float brightness;

        public Float marginTop;

        public Float marginBottom;

        public Boolean nightMode;

        public Boolean autoScroll;

        public Integer getStartPage() {
            return startPage;
        }

        public Float getMarginTop() {
            return marginTop;
        }

        public Float getMarginBottom() {
            return marginBottom;
        }

        public Integer getChapterCount() {
            return chapterCount;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public Float getBrightness() {
            return brightness;
        }

        public Float getLineSpacing() {
            return lineSpacing;
        }

        public Float getFontSize() {
            return fontSize;
        }

        public Boolean getNightMode() {
            return nightMode;
        }

        public Boolean getAutoScroll() {
            return autoScroll;
        }

        public Overrides setPageCount(Integer pageCount) {
            this.dirty = true;
            this.pageCount = pageCount;
            return this;
        }

        public Overrides setBrightness(Float brightness) {
            this.dirty = true;
            this.brightness = brightness;
            return this;
        }


        /**
         * A null argument throws a NullPointerException, so normalize() checks pageStyle for null
         * before calling this.
         */
        public static boolean isDirty(Overrides pageStyle) {
            return pageStyle.dirty;
        }


        public Overrides setStartPage(Integer startPage) {
            this.dirty = true;
            this.startPage = startPage;
            return this;
        }

        public Overrides setMarginTop(Float marginTop) {
            this.dirty = true;
            this.marginTop = marginTop;
            return this;
        }

        public Overrides setMarginBottom(Float marginBottom) {
            this.dirty = true;
            this.marginBottom = marginBottom;
            return this;
        }

        public Overrides setFontSize(Float fontSize) {
            this.dirty = true;
            this.fontSize = fontSize;
            return this;
        }

    }
}
