package com.evlerio.core.ui;

/**
 * The zoom view's gesture phases; no other part of the zoom view is in the repo.
 */
public class ZoomView {

	/**
	 * Zoom gesture phases: idle, pinching, or smoothly animating.
	 */
	public enum ZoomState {
		IDLE, PINCH, SMOOTH;
	}
}
