package theme.target;

import android.view.View;

import app.theme.attr.ResourceAttr;

import java.util.Map;

/**
 * A view that keeps its theme attributes keyed by attribute name, so the binder can reapply them.
 */
public interface ThemeTarget {

    /**
     * 设置主题资源属性
     *
     * @param themeAttrs 主题资源属性
     */
    public void setThemeAttrs(Map<String, ResourceAttr> themeAttrs);

    /**
     * 获取主题相关属性
     *
     * @return 主题相关资源属性
     */
    Map<String, ResourceAttr> getThemeAttrs();

    /**
     * 获取当前主题视图
     *
     * @return 当前的主题视图
     */
    View getView();
}
