/*
 * Names three book kinds: normal, trial and serial.
 */
package com.evlerio.reader.domain.bookshelf;

public enum BookType
{
    NORMAL, TRIAL, SERIAL
}
