package theme.binding;

import android.util.AttributeSet;

import theme.target.ThemeTarget;

/**
 * 视图主题绑定接口。
 */
public interface ThemeBinder {

    /**
     * 绑定背景
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindBackground(int themeResId, ThemeTarget target);

    /**
     * 视图透明度
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindAlpha(int themeResId, ThemeTarget target);

    /**
     * 文字颜色
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindTextColor(int themeResId, ThemeTarget target);

    /**
     * 提示文字颜色
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindHintTextColor(int themeResId, ThemeTarget target);

    /**
     * 文字渐变色起始色
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindTextStartColor(int themeResId, ThemeTarget target);

    /**
     * 文字渐变色结束色
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindTextEndColor(int themeResId, ThemeTarget target);

    /**
     * 文字渐变
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindTextGradient(int themeResId, ThemeTarget target);

    /**
     * 主题图片
     * @param themeResId 主题资源 ID
     * @param target 特定的主题视图
     */
    void bindImageSrc (int themeResId, ThemeTarget target);

    /**
     * 应用主题相关资源属性
     * @param target 特定的主题视图
     */
    void applyThemeAttrs(ThemeTarget target);

    /**
     * 解析主题相关的自定义属性
     * @param attrs XML 属性集合
     * @param target 特定的主题视图
     */
    void parseThemeAttrs(AttributeSet attrs, ThemeTarget target);
}
