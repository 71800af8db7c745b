package app.reader.curl;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.evlerio.reader.ui.reading.DecorDrawableStyle;

import app.bookshelf.model.Annotation;
import app.image.render.Document2;
import app.image.render.PageCallback;
import app.image.render.RangeRequest;

import java.util.List;
import java.util.Map;

// ReaderView——阅读器视图的抽象契约接口。定义了绑定文档、设置回调、
// 获取选区/高亮/装饰绘制器、以及显示菜单/弹窗/标注等操作。
public interface ReaderView {
    // 获取当前绑定的文档数据模型。
    Document2 getDocument();

    // 将文档数据与页面回调绑定。
    void bindDocument(Document2 document, PageCallback callback);

    // 获取当前文字选区的范围请求。
    RangeRequest getSelection();

    // 当就绪时执行任务。
    void runWhenReady(Runnable whenReady, Runnable whenFailed);

    // 获取当前页面上所有高亮标注的 Drawable 与请求列表映射。
    Map<Drawable, List<RangeRequest>> getHighlights();

    // 获取选区高亮的绘制器。
    Drawable getSelectionDrawable();

    // 设置页面事件的回调监听器。
    void setCallback(PageCallback callback);

    // 获取指定样式的装饰 Drawable。
    Drawable getDecorDrawable(DecorDrawableStyle decorDrawableStyle);

    // 在指定位置显示弹出菜单。
    void showPopupAt(PointF pointF, Runnable whenReady, Runnable whenFailed);

    // 在指定位置显示上下文菜单。
    void showMenuAt(PointF pointF, Runnable whenReady, Runnable whenFailed);

    // 设置页面标注数据。
    void setAnnotations(Annotation[] annotations);

    // 在页面布局完成后执行任务。
    void runOnLayout(Runnable onLayout, Runnable runnable2);

    // 设置页面监听器。
    void setPageListener(PageListener pageListener);
}
