/*
 * Declares a public class with no fields and no methods.
 */
package com.evlerio.reader;

public class AnonymousAccountState {
}
