// Stand-in for Play Core: install.InstallState, the progress of an update's install.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
