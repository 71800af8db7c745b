/*
 * Three system UI display modes: gone, docked and visible.
 */
package com.evlerio.reader.common.ui;

public enum SystemUiMode {
	GONE,

	DOCK,

	VISIBLE
}
