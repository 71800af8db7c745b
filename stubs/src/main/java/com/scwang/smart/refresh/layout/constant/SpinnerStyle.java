// Stand-in for SmartRefreshLayout 2.x: its Maven Central AARs are built on android.support.* and need Jetifier, which this Maven build lacks.
// SpinnerStyle: how a header or footer moves. Translate follows the content's edge; FixedBehind
// stays in place behind the content and is uncovered as the content moves.
package com.scwang.smart.refresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle();
    public static final SpinnerStyle FixedBehind = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
