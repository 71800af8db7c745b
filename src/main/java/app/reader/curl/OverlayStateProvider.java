package app.reader.curl;

// OverlayStateProvider — 覆盖层状态提供者接口。
public interface OverlayStateProvider {
    // 覆盖层是否可见。
    boolean isOverlayVisible();
}
