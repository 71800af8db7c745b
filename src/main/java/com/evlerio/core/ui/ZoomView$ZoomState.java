package com.evlerio.core.ui;

/**
 * Zoom gesture phases: idle, pinching, or smoothly animating.
 */
public enum ZoomView$ZoomState {
	IDLE, PINCH, SMOOTH;
}
