package com.evlerio.common.runtime.interfaces;

/**
 * The server answered 401: the session's token is no longer accepted.
 */
public class AuthorizationException extends Exception {
}
