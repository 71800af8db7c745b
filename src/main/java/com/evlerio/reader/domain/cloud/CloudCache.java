/*
 * Keeps one account's cloud items and account info in a key-value store, with subclasses choosing
 * the keys, the database file name, how items are keyed and how a stored item is merged with
 * incoming ones. The constructor opens the store from the account UUID; when that UUID is empty
 * the store stays null, and every method then writes nothing and reads back a new empty list or
 * fresh account info. Item methods read the whole list under the items key, change it and put it
 * back under that key.
 */
package com.evlerio.reader.domain.cloud;

import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.DkEnv;

import app.cache.sqlite.KeyValueStore;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class CloudCache<T extends DkCloudBook, W extends CloudCache.CloudAccountInfo> {

    public final String accountUuid;

    public KeyValueStore store;

    /**
     * getDatabaseFileName is called here before any subclass constructor body runs, so it must not
     * depend on subclass fields.
     */
    public CloudCache(String accountUuid) {
        this.accountUuid = accountUuid;
        if (!TextUtils.isEmpty(accountUuid)) {
            String sourceUri = Uri.fromFile(new File(DkEnv.get().getDatabaseDirectory(), getDatabaseFileName(accountUuid))).toString();
            this.store = new KeyValueStore(sourceUri);
        }
    }

    public abstract String getCachedItemsKey();

    public abstract String getItemsKey();

    public abstract String getAccountInfoKey();

    public abstract String getDatabaseFileName(String accountUuid);

    public abstract W createAccountInfo();

    public abstract void mergeItemInto(Map<String, ? extends T> itemMap, LinkedList<T> result, T item);

    public abstract Map<String, T> buildItemMap(List<? extends T> items);

    /**
     * Replaces whatever is stored with a fresh instance from createAccountInfo.
     */
    public final void resetAccountInfo() {
        saveAccountInfo(createAccountInfo());
    }

    public final void clearItems() {
        if (this.store != null) {
            this.store.put(getItemsKey(), new LinkedList<>());
        }
    }

    /**
     * Appends to the end of the stored list, so a call with an item that is already stored adds a
     * second copy.
     */
    public final void addItem(T updatedItem) {
        if (this.store != null) {
            LinkedList<T> list = getItems();
            list.add(updatedItem);
            this.store.put(getItemsKey(), list);
        }
    }

    /**
     * Reads a different key from getItems, so these lists are separate.
     */
    public final LinkedList<T> getCachedItems() {
        LinkedList<T> linkedList;
        return this.store == null || (linkedList = (LinkedList<T>) this.store.get(getCachedItemsKey())) == null ? new LinkedList<>() : linkedList;
    }

    public final W loadAccountInfo() {
        if (this.store == null) {
            return createAccountInfo();
        }
        // createAccountInfo runs on every call here, even when a stored value exists.
        W resultInfo = (W) this.store.getOrDefault(getAccountInfoKey(), createAccountInfo());
        // Stored info without a UUID takes this cache's UUID and is saved, so later loads return
        // it already filled.
        if (TextUtils.isEmpty(resultInfo.getMAccountUuid())) {
            resultInfo.setMAccountUuid(this.accountUuid);
            saveAccountInfo(resultInfo);
        }
        return resultInfo;
    }

    /**
     * Returns the first match in stored order; TextUtils.equals counts two nulls as equal, so a
     * null cloudId finds the first item whose cloud ID is null.
     */
    public final T findItemByCloudId(String cloudId) {
        LinkedList<T> list = this.store == null ? null : (LinkedList<T>) this.store.get(getItemsKey());
        if (list == null) {
            return null;
        }

        for (T book : list) {
            if (TextUtils.equals(book.getCloudId(), cloudId)) {
                return book;
            }
        }
        return null;
    }

    public final LinkedList<T> getItems() {
        LinkedList<T> linkedList;
        return this.store == null || (linkedList = (LinkedList<T>) this.store.get(getItemsKey())) == null ? new LinkedList<>() : linkedList;
    }

    /**
     * list.remove drops only the first element that equals deletedItem by equals; when none does,
     * the unchanged list is written back.
     */
    public final void removeItem(T deletedItem) {
        if (this.store != null) {
            LinkedList<T> list = getItems();
            list.remove(deletedItem);
            this.store.put(getItemsKey(), list);
        }
    }

    public final void saveItems(LinkedList<T> items) {
        if (this.store != null) {
            this.store.put(getItemsKey(), items);
        }
    }

    public final void saveAccountInfo(W info) {
        if (this.store != null) {
            this.store.put(getAccountInfoKey(), info);
        }
    }

    public final void updateItem(T item) {
        mergeItems(Collections.singletonList(item));
    }

    // Rebuilds the stored list, letting the subclass merge each stored item with the given ones.
    public final void mergeItems(List<? extends T> items) {
        if (this.store != null) {
            Map<String, T> itemMap = buildItemMap(items);
            LinkedList<T> storeItems = (LinkedList<T>) this.store.get(getItemsKey());
            LinkedList<T> result;

            // With nothing stored yet, the given items are saved as they are. Otherwise the result
            // keeps what mergeItemInto appends for each stored item, followed by the given items
            // that no stored item has.
            if (storeItems == null) {
                // Items are copied in the given order without passing through buildItemMap.
                result = new LinkedList<>(items);
            } else {
                result = new LinkedList<>();
                for (T item : storeItems) {
                    mergeItemInto(itemMap, result, item);
                }
                // Drops given items whose key a stored item also has, leaving only new ones.
                // Example: stored [A, B] and given {B', C}: mergeItemInto handles A and B, B is
                // removed from the map, and C is appended after them, in the order the map's
                // values iterate.
                itemMap.keySet().removeAll(buildItemMap(storeItems).keySet());
                result.addAll(itemMap.values());
            }

            this.store.put(getItemsKey(), result);
        }
    }

    public static class CloudAccountInfo implements Serializable {

        public String mAccountName;
        public String mAccountUuid;

        public final String getMAccountName() {
            return this.mAccountName;
        }

        public final String getMAccountUuid() {
            return this.mAccountUuid;
        }

        public final void setMAccountName(String accountName) {
            this.mAccountName = accountName;
        }

        /**
         * Reads the same field as getMAccountUuid, and setAccountUuid writes the same field as
         * setMAccountUuid.
         */
        public final String getAccountUuid() {
            return this.mAccountUuid;
        }

        public final void setAccountUuid(String accountUuid) {
            this.mAccountUuid = accountUuid;
        }

        public final void setMAccountUuid(String accountUuid) {
            this.mAccountUuid = accountUuid;
        }
    }
}
