/*
 * The position of an item within a group, or none.
 */
package com.evlerio.reader.ui.store;

public enum GroupStyle {
	HEAD, BODY, TAIL, WHOLE, NONE
}
