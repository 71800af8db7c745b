/*
 * Provides two persistent identifiers, an anonymous id and an account id, both stored in the
 * reader_anonymous_id preferences and cached in static fields after the first lookup. The
 * anonymous id comes from its v2 key, else the legacy anonymous_id key, else a random UUID, and is
 * then written under the v2 key. The account id prefers its own key, then the legacy key, then a
 * name-based UUID derived from the advertising id, and finally falls back to the anonymous id.
 * Every value it derives is saved under anonymous_account_id.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public final class AnonymousIdUtil {
   public static String cachedAnonymousId = null;
   public static String cachedAccountId = null;

   // an id made only of '0' and '-' counts as unset
   public static boolean isValidId(String id) {
      boolean valid;
      if(TextUtils.isEmpty(id)) {
         valid = false;
      } else {
         valid = false;

         for(int i = 0; i < id.length(); ++i) {
            char ch = id.charAt(i);
            if(ch != '0' && ch != '-') {
               valid = true;
               break;
            }
         }
      }

      return valid;
   }

   public static void commitEditor(SharedPreferences.Editor editor) {
      // commit writes synchronously and reports failure by returning false. A failed write is only
      // logged, so the value still lives in the static cache for this process.
      if(!editor.commit()) {
         Log.d("AnonymousID", "commit failed");
      }

   }

   public static String getAccountAnonymousId(Context context) {
      String id;
      if(context == null) {
         id = "";
      } else {
         id = getOrCreateAccountId(context);
      }

      return id;
   }

   public static String getAnonymousId(Context context) {
      String id;
      if(context == null) {
         id = "";
      } else {
         id = getOrCreateAnonymousId(context);
      }

      return id;
   }

   public static String getOrCreateAccountId(Context context) {
      if(!TextUtils.isEmpty(cachedAccountId)) {
         return cachedAccountId;
      } else {
         String accountId = readPref(context, "reader_anonymous_id", "anonymous_account_id");
         if(!TextUtils.isEmpty(accountId)) {
            cachedAccountId = accountId;
            return cachedAccountId;
         } else {
            String legacyId = readPref(context, "reader_anonymous_id", "anonymous_id");
            if(!TextUtils.isEmpty(legacyId)) {
               cachedAccountId = legacyId;
               savePref(context, "anonymous_account_id", legacyId);
               return cachedAccountId;
            } else {
               String advertisingId = AdvertisingIdHelper.getAdvertisingId(context);
               if(isValidId(advertisingId)) {
                  // nameUUIDFromBytes hashes the bytes with MD5 into a version 3 UUID, so the same
                  // advertising id always maps to the same account id. getBytes uses the platform
                  // default charset.
                  cachedAccountId = UUID.nameUUIDFromBytes(advertisingId.getBytes()).toString();
                  savePref(context, "anonymous_account_id", cachedAccountId);
                  return cachedAccountId;
               } else {
                  cachedAccountId = getOrCreateAnonymousId(context);
                  savePref(context, "anonymous_account_id", cachedAccountId);
                  return cachedAccountId;
               }
            }
         }
      }
   }

   /**
    * Synchronized on the class, so concurrent first calls generate and save at most one random
    * UUID.
    */
   public static synchronized String getOrCreateAnonymousId(Context context) {
      String id;
      if(!TextUtils.isEmpty(cachedAnonymousId)) {
         id = cachedAnonymousId;
      } else {
         String storedId = readPref(context, "reader_anonymous_id", "anonymous_id_v2");
         if(!TextUtils.isEmpty(storedId)) {
            cachedAnonymousId = storedId;
            id = cachedAnonymousId;
         } else {
            String legacyId = readPref(context, "reader_anonymous_id", "anonymous_id");
            if(!TextUtils.isEmpty(legacyId)) {
               cachedAnonymousId = legacyId;
            } else {
               cachedAnonymousId = UUID.randomUUID().toString();
            }

            // Once the id is saved under the v2 key, later calls stop at the stored-id branch. A
            // legacy id is kept as it is rather than replaced.
            savePref(context, "anonymous_id_v2", cachedAnonymousId);
            id = cachedAnonymousId;
         }
      }

      return id;
   }

   public static String readPref(Context context, String prefsName, String key) {
      return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
   }

   public static void savePref(Context context, String key, String value) {
      SharedPreferences.Editor editor = context.getSharedPreferences("reader_anonymous_id", Context.MODE_PRIVATE).edit();
      editor.putString(key, value);
      commitEditor(editor);
   }
}
