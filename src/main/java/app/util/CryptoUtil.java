/*
 * Encrypts text through one shared Crypto instance, and logs and returns "" when the call throws.
 */
package app.util;

import android.util.Base64;
import android.util.Log;

import com.evlerio.reader.domain.account.Crypto;

public class CryptoUtil {
   /**
    * Both byte arrays are Base64-decoded once, when the class is initialized, and passed to the
    * Crypto constructor.
    */
   public static final Crypto crypto = new Crypto(Base64.decode("WHQwVDBwUmFiMVV4dlZrOVh0MFQwcFJhYjFVeHZWazk=".getBytes(), 0), Base64.decode("VmxoVU5oZWtaSVdUVFd5TQ==".getBytes(), 0));

   public static String encrypt(String text) {
      String result;
      try {
         result = crypto.encrypt(text);
         Log.d("CryptoUtil", "encrypt string:" + result);
         return result;
      } catch (Exception e) {
         Log.d("CryptoUtil", "encrypt exception !  " + e);
         e.printStackTrace();
         result = "";
      }

      return result;
   }
}
