/*
 * Builds the richer shelf list: a promo banner on the first page, a recommendation section on
 * activation day, every book, and a closing spacer. The banner, section and spacer are added only
 * outside edit mode. The banner is created and loaded once and then reused, while a new
 * recommendation section is fetched on each call. The load callbacks call stateStore.dismiss().
 */
package app.shelf.source;

import android.content.Context;

import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;

import app.bookshelf.model.BookTask;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.store.firstcharge.FirstChargeManager;
import app.track.model.BaseTrackItem;
import bookshelf.data.BannerSection;
import bookshelf.data.RecommendSection;
import bookshelf.data.ShelfItem;
import bookshelf.data.SpacerItem;

import java.util.LinkedList;
import java.util.List;

public class ExtendedShelfSource extends BaseShelfItemBuilder {

    public final Context context;


    /**
     * Created lazily on the first non-editing call with start 0, then reused so its banners load
     * only once.
     */
    public BannerSection promoCard;

    public ExtendedShelfSource(Context context, DownloadTaskTracker bookStore, ShelfView stateStore) {
        super(bookStore, stateStore);
        this.context = context;
    }


    @Override
    public List<BaseTrackItem> getItems(int start, int count) {
        List<BookTask> tasks = bookStore.getAllItems();
        boolean isEditing = stateStore.isEditing();


        List<BaseTrackItem> result = new LinkedList<>();

        // An empty book store gives an empty list with no banner or spacer, as does any start past
        // the last book.
        if (tasks.size() <= start) {
            return result;
        }

        if (start == 0 && !isEditing) {
            // 头部横幅只创建一次
            if (promoCard == null) {
                promoCard = new BannerSection();

                promoCard.loadBanners(new Runnable() {
                    @Override
                    public void run() {
                        // dismiss is called only when at least one banner loaded.
                        if (promoCard.hasBanners()) {
                            stateStore.dismiss();
                        }
                    }
                }, stateStore.getTrackNode());
            }

            result.add(promoCard);
        }

        // Not tied to start, so every call outside edit mode on activation day adds a new section.
        if (!isEditing && FirstChargeManager.INSTANCE.shouldShowOnActivationDay()) {
            RecommendSection section = new RecommendSection();
            section.fetchItems(new RecommendSection.FetchCallback<List<RecommendFictionItem>>() {
                @Override
                public void onEmpty() {
                    stateStore.dismiss();
                }

                @Override
                public void onSuccess(List<RecommendFictionItem> items) {
                    stateStore.dismiss();
                }
            });

            result.add(section);
        }

        // 图书构建
        for (int i = 0; i < tasks.size(); i++) {
            BookTask task = tasks.get(i);
            ReadingBook readingBook = (ReadingBook) task;
            ShelfItem item = createItem(context, readingBook, i);

            item.setExpanded(isEditing);
            if (isEditing) {
                item.setSelectable(stateStore.getBookshelfManager().isSelectable(item.kind));
            } else {
                item.setSelectable(true);
            }
            boolean selected = false;
            if (isEditing) {
                selected = stateStore.isSelected(item.kind);
            }

            item.setSelected(selected);
            result.add(item);
        }

        if (!isEditing) {
            // 添加底部分割线
            SpacerItem spacerItem = new SpacerItem();
            result.add(spacerItem);
        }
        return result;
    }
}
