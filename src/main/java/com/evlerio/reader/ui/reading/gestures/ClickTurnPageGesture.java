/*
 * Turns taps in the reading view's margins into page turns. onDetect feeds each touch to a
 * MultiTapDetector, and only its onMultiTap callback acts on it. That callback rebuilds centerRect
 * from the host's content bounds and ignores taps inside it. Otherwise it picks pageUp or pageDown
 * from the tap's side, the animation mode and the host's right-to-left and left-hand settings,
 * then reports the turn and flags it through one of the mark methods. Every tap outside the centre
 * ends with clearTurning, and onRestart resets the tap detector.
 */
package com.evlerio.reader.ui.reading.gestures;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.reading.PageAnimationMode;

import app.core.view.GestureDetector;
import app.core.view.MultiTapDetector;
import app.analytics.stat.StatReporter;
import app.reader.curl.ReadingPageView;

/**
 * Turns pages on taps outside the central content rectangle. Which edge counts depends on the
 * animation mode and on the host's isRightToLeft and isLeftHandMode flags.
 */
public class ClickTurnPageGesture extends GestureDetector {

    /**
     * Reused for every tap and rebuilt from the current view size and content bounds before each
     * hit test, so layout changes between taps are picked up.
     */
    public final RectF centerRect = new RectF();

    public final MultiTapDetector tapDetector = new MultiTapDetector();
    public final ReadingPageView host;

    public ReadingPageView getReaderHost() {
        return this.host;
    }

    public RectF getCenterRect() {
        return this.centerRect;
    }

    public ClickTurnPageGesture(ReadingPageView reader) {
        this.host = reader;
    }

    /**
     * All the mark methods below do the same thing, forwarding the flag to setHandled; each branch
     * of onMultiTap calls its own one.
     */
    public void markScrollUp(boolean handled) {
        setHandled(handled);
    }

    public void markScrollDown(boolean handled) {
        setHandled(handled);
    }

    public void markLeftTurn(boolean handled) {
        setHandled(handled);
    }

    public void markLeftTurnRtl(boolean handled) {
        setHandled(handled);
    }

    public void markRightTurn(boolean handled) {
        setHandled(handled);
    }

    public void markRightTurnEdge(boolean handled) {
        setHandled(handled);
    }

    public void markRightTurnRtl(boolean handled) {
        setHandled(handled);
    }

    public void markLeftTurnRtlEdge(boolean handled) {
        setHandled(handled);
    }

    public void markUpTurn(boolean handled) {
        setHandled(handled);
    }

    public void markUpTurnRtl(boolean handled) {
        setHandled(handled);
    }

    public void markDownTurn(boolean handled) {
        setHandled(handled);
    }

    public void markDownTurnRtl(boolean handled) {
        setHandled(handled);
    }

    /**
     * Both clear methods pass their flag to setKeepDetecting. onMultiTap calls them with false:
     * clearTapping for a tap in the centre, and clearTurning after a tap outside it.
     */
    public void clearTapping(boolean canceled) {
        setKeepDetecting(canceled);
    }

    public void clearTurning(boolean canceled) {
        setKeepDetecting(canceled);
    }

    /**
     * Sends the tap direction, the animation mode, and the host's isLeftHandMode and isRightToLeft
     * values under the parameter names shown.
     */
    public final void trackPageTurnClick(Direction dir) {
        StatEvent event = new StatEvent("turn_page_click");
        event.addEventParam("turn_page_direction", dir.name());
        event.addEventParam("turn_page_mode", getReaderHost().getPageAnimationMode().name());
        event.addEventParam("left_hand_mode", getReaderHost().isLeftHandMode());
        event.addEventParam("rtl_mode", getReaderHost().isRightToLeft());
        StatReporter.getInstance().reportEvent(event);
    }

    @Override
    public void onDetect(View v, MotionEvent event, boolean expired, GestureDetector.GestureListener l) {
        // Touches go through the tap detector, and the down, up and cancel callbacks do nothing,
        // so only onMultiTap reaches the page-turn logic.
        this.tapDetector.onTouch(v, event, expired, new MultiTapDetector.MultiTapListener() {
            @Override
            public void onTapCanceled(View v2, PointF pt) {
            }

            @Override
            public void onTapUp(View v2, PointF pt) {
            }

            @Override
            public void onTapDown(View v2, PointF pt) {
            }

            @Override
            public void onMultiTap(GestureDetector gd, View v2, PointF pt, int count) {
                // contentBounds is read as four margins, not as a rectangle: right and bottom are
                // subtracted from the view's width and height. For a 1080x1920 view with margins
                // 100, 150, 100, 150, the centre runs from (100, 150) to (980, 1770), so a tap at
                // x = 50 lies in the left margin.
                Rect contentBounds = ClickTurnPageGesture.this.getReaderHost().getContentBounds();
                // The area inside the content margins does not turn pages.
                ClickTurnPageGesture.this.getCenterRect().set(contentBounds.left, contentBounds.top, v2.getWidth() - contentBounds.right, v2.getHeight() - contentBounds.bottom);
                // RectF.contains counts the left and top edges as inside and the right and bottom
                // edges as outside. A tap exactly on x = right or y = bottom therefore passes this
                // test, matches none of the strict comparisons below and turns no page. If the
                // margins overlap, the rect is empty, contains is always false and every tap goes
                // on to the branches.
                if (ClickTurnPageGesture.this.getCenterRect().contains(pt.x, pt.y)) {
                    ClickTurnPageGesture.this.clearTapping(false);
                    return;
                }
                // In vertical scrolling only the top and bottom margins turn pages. A tap in a
                // side margin level with the centre does nothing here but still reaches
                // clearTurning. In this mode the event is reported after the turn; the horizontal
                // branches report it before.
                if (ClickTurnPageGesture.this.getReaderHost().getPageAnimationMode() == PageAnimationMode.VSCROLL) {
                    if (pt.y < ClickTurnPageGesture.this.getCenterRect().top) {
                        ClickTurnPageGesture.this.getReaderHost().pageUp(pt, null, null);
                        ClickTurnPageGesture.this.trackPageTurnClick(Direction.UP);
                        ClickTurnPageGesture.this.markScrollUp(true);
                    } else if (pt.y > ClickTurnPageGesture.this.getCenterRect().bottom) {
                        ClickTurnPageGesture.this.getReaderHost().pageDown(pt, null, null);
                        ClickTurnPageGesture.this.trackPageTurnClick(Direction.DOWN);
                        ClickTurnPageGesture.this.markScrollDown(true);
                    }
                } else if (!ClickTurnPageGesture.this.getReaderHost().isRightToLeft()) {
                    // A left tap goes back with pageUp, except in left-hand mode, where it goes
                    // forward with pageDown. The event is reported as LEFT either way.
                    if (pt.x < ClickTurnPageGesture.this.getCenterRect().left) {
                        ClickTurnPageGesture.this.trackPageTurnClick(Direction.LEFT);
                        if (!ClickTurnPageGesture.this.getReaderHost().isLeftHandMode()) {
                            ClickTurnPageGesture.this.getReaderHost().pageUp(pt, null, null);
                            ClickTurnPageGesture.this.markLeftTurn(true);
                        } else if (ClickTurnPageGesture.this.getReaderHost().isLeftHandMode()) {
                            ClickTurnPageGesture.this.getReaderHost().pageDown(pt, null, null);
                            ClickTurnPageGesture.this.markLeftTurnRtl(true);
                        }
                    } else if (pt.x > ClickTurnPageGesture.this.getCenterRect().right) {
                        ClickTurnPageGesture.this.trackPageTurnClick(Direction.RIGHT);
                        ClickTurnPageGesture.this.getReaderHost().pageDown(pt, null, null);
                        ClickTurnPageGesture.this.markRightTurn(true);
                    } else if (pt.y < ClickTurnPageGesture.this.getCenterRect().top) {
                        ClickTurnPageGesture.this.trackPageTurnClick(Direction.UP);
                        ClickTurnPageGesture.this.getReaderHost().pageUp(pt, null, null);
                        ClickTurnPageGesture.this.markUpTurn(true);
                    } else if (pt.y > ClickTurnPageGesture.this.getCenterRect().bottom) {
                        ClickTurnPageGesture.this.trackPageTurnClick(Direction.DOWN);
                        ClickTurnPageGesture.this.getReaderHost().pageDown(pt, null, null);
                        ClickTurnPageGesture.this.markDownTurn(true);
                    }
                } else if (pt.x < ClickTurnPageGesture.this.getCenterRect().left) {
                    ClickTurnPageGesture.this.trackPageTurnClick(Direction.LEFT);
                    ClickTurnPageGesture.this.getReaderHost().pageDown(pt, null, null);
                    ClickTurnPageGesture.this.markLeftTurnRtlEdge(true);
                } else if (pt.x > ClickTurnPageGesture.this.getCenterRect().right) {
                    ClickTurnPageGesture.this.trackPageTurnClick(Direction.RIGHT);
                    if (!ClickTurnPageGesture.this.getReaderHost().isLeftHandMode()) {
                        ClickTurnPageGesture.this.getReaderHost().pageUp(pt, null, null);
                        ClickTurnPageGesture.this.markRightTurnEdge(true);
                    } else if (ClickTurnPageGesture.this.getReaderHost().isLeftHandMode()) {
                        ClickTurnPageGesture.this.getReaderHost().pageDown(pt, null, null);
                        ClickTurnPageGesture.this.markRightTurnRtl(true);
                    }
                } else if (pt.y < ClickTurnPageGesture.this.getCenterRect().top) {
                    ClickTurnPageGesture.this.trackPageTurnClick(Direction.UP);
                    ClickTurnPageGesture.this.getReaderHost().pageUp(pt, null, null);
                    ClickTurnPageGesture.this.markUpTurnRtl(true);
                } else if (pt.y > ClickTurnPageGesture.this.getCenterRect().bottom) {
                    ClickTurnPageGesture.this.trackPageTurnClick(Direction.DOWN);
                    ClickTurnPageGesture.this.getReaderHost().pageDown(pt, null, null);
                    ClickTurnPageGesture.this.markDownTurnRtl(true);
                }
                // Runs after any tap outside the centre, including one that matched no branch.
                ClickTurnPageGesture.this.clearTurning(false);
            }
        });
    }

    @Override
    public void onRestart(View v, boolean canceled) {
        // The detector is reset as canceled when the restart itself is canceled or when
        // tapDetector.isActive() returns false.
        this.tapDetector.onReset(v, canceled || !this.tapDetector.isActive());
    }

    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }
}
