// Stand-in for Play Core: install.InstallStateUpdatedListener. The stand-in installs nothing, so it
// is never called.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
