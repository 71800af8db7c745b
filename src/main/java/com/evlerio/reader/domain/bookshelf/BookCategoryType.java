/*
 * Separates predefined book categories from custom ones.
 */
package com.evlerio.reader.domain.bookshelf;

public enum BookCategoryType
{
    PREDEFINED,
    CUSTOM
}
