/*
 * Plugs the text-reading pieces into ReaderPageBase. Content sources are fetched from the document
 * by chapter range. Fresh TxtLayoutConfig and TxtReaderStyle objects are filled by the base
 * class's apply methods. The menu panel and panel host are text variants built on the page's
 * context. updateOrientation locks the screen orientation from the device class and the reading
 * preference, and the nested state holder never allows page flipping.
 */
package app.reader.curl;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.ui.reading.ReadingOrientation;

import app.context.weak.ActivityChecks;
import app.context.weak.FeatureHost;
import app.bookshelf.model.ReadingBook;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.LayoutConfig;
import app.core.feature.book.render.RenderConfig;
import app.image.render.PageLayoutInfo;
import app.ui.widget.UiHelper;
import reader.txt.layout.TextSource;
import reader.txt.layout.TxtLayoutConfig;
import reader.txt.layout.TxtReaderStyle;

public class OrientationPage extends ReaderPageBase implements TextSource {

	public OrientationPage(FeatureHost host, ReadingBook book, RenderConfig renderConfig) {
		super(host, book, renderConfig);
	}
	
	@Override
	public void updateOrientation() {
		
		// Returns without touching orientation when the activity is no longer alive, so no request
		// reaches a finishing or destroyed activity.
		Activity activity = getActivity();
		if (!ActivityChecks.isAlive(activity)) {
			return;
		}

		// Non-HD builds go landscape only when the page allows it and the preference is LANDSCAPE;
		// every other case locks portrait. HD builds let the user's rotation decide.
		if (!DkReaderEnv.get().forHd()) {
			if (allowsLandscape()
					&& readingPrefs.getReadingOrientation() == ReadingOrientation.LANDSCAPE) {
				// USER_LANDSCAPE accepts either landscape direction rather than fixing one.
				UiHelper.setScreenOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
			} else {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}
	}
	
	@Override
	public ContentSource createContentSource(Chapter chapter) {
		return document.getContentSource(chapter.getRange());
	}
	
	@Override
	public LayoutConfig createLayoutConfig() {
		TxtLayoutConfig config = new TxtLayoutConfig();
		applyLayoutConfig(config);
		return config;
	}
	
	@Override
	public PageLayoutInfo createPageLayoutInfo() {
		TxtReaderStyle style = new TxtReaderStyle();
		applyPageLayout(style);
		return style;
	}
	
	@Override
	public MenuPanelBase createMenuPanel() {
		return new TopBottomMenuTxtPanel(getContext(), callbacks, panelHost);
	}
	
	@Override
	public DocumentStateBase createDocumentState() {
		return new DefaultStateHolder();
	}
	
	@Override
	public ReaderPanelHost createPanelHost() {
		return new TxtReaderPanelHost(getContext(), this);
	}
	
	@Override
	public long getOffset(ContentSource source) {
		// Every source reports offset 0.
		return 0;
	}

    /**
     * Page count comes from the base page's getTotalPages, and visibility changes are ignored.
     */
    public class DefaultStateHolder extends DocumentStateBase {
		
        @Override
        public boolean canFlipPage() {
            return false;
        }

        @Override
        public int getPageCount() {
            return getTotalPages();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }
    }

}
