// Stand-in for Google Play services: the VisibleForTesting marker annotation.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
