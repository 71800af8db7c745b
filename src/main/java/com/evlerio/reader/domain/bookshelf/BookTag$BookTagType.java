package com.evlerio.reader.domain.bookshelf;

public enum BookTag$BookTagType {
    PREDEFINED,
    CUSTOM;

    BookTag$BookTagType() {
    }
}
