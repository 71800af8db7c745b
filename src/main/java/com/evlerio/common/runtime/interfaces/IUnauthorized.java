package com.evlerio.common.runtime.interfaces;

/**
 * Told, through BroadcastProxy, that the server answered 401 to the signed-in session.
 */
public interface IUnauthorized {
    void onUnauthorized();
}
