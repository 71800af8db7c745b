/*
 * Tracks a book's state relative to its cloud copy and local file.
 */
package com.evlerio.reader.domain.bookshelf;

public enum BookState
{
    /**
     * 非云端书籍
     */
    NORMAL,
    /**
     * 仅存于云端
     */
    CLOUD_ONLY,
    /**
     * 正从云端下载到本地
     */
    DOWNLOADING,
    /**
     * 正更新到新文件
     */
    UPDATING;
}
