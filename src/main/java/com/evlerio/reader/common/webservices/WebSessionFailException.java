package com.evlerio.reader.common.webservices;

/**
 * Thrown inside a session's work to end it as failed.
 */
public class WebSessionFailException extends Exception {
}
