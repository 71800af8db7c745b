/*
 * Text and size helpers: byte counts formatted with a DecimalFormat pattern, dp-to-pixel
 * conversion, file name parts, and opening a URL in a viewer.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.DecimalFormat;

public class TextUtil {
   public static String formatSize(long bytes) {
      return formatSizeWithDefault(bytes, "0.00K");
   }

   public static String formatSizeWithDefault(long bytes, String defaultText) {
      return formatSizeWithPattern(bytes, defaultText, "0.##");
   }

   /**
    * Zero bytes returns defaultText. The thresholds are strict, so exactly 1024 KB prints "1024K".
    * 1,572,864 bytes is 1536 KB, which is above 1024, so it prints "1.5M" with the 0.## pattern.
    */
   public static String formatSizeWithPattern(long bytes, String defaultText, String pattern) {
      String formatted;
      if(bytes == 0L) {
         formatted = defaultText;
      } else {
         DecimalFormat format = new DecimalFormat(pattern);
         float kilobytes = (float)bytes / 1024.0F;
         if((double)kilobytes > 1048576.0D) {
            formatted = format.format((double)(kilobytes / 1024.0F / 1024.0F)).toString() + "G";
         } else if((double)kilobytes > 1024.0D) {
            formatted = format.format((double)(kilobytes / 1024.0F)).toString() + "M";
         } else {
            formatted = format.format((double)kilobytes).toString() + "K";
         }
      }

      return formatted;
   }

   public static int dpToPx(Context context, float dp) {
      // Adding 0.5 before truncating rounds to nearest for positive values: 3 dp at density 1.5 is
      // 4.5, and adding 0.5 gives 5.
      return (int)(0.5F + dp * context.getResources().getDisplayMetrics().density);
   }

   public static String getFileExtension(String fileName) {
      int dotIndex = fileName.lastIndexOf(".");
      String extension;
      // A name ending in a dot has no extension; otherwise "Book.EPUB" gives "epub".
      if(dotIndex != -1 && dotIndex < -1 + fileName.length()) {
         String suffix = fileName.substring(dotIndex + 1);
         extension = suffix.toLowerCase();
      } else {
         extension = "";
      }

      return extension;
   }

   public static String getFileNameWithoutExtension(String path) {
      int slashIndex = path.lastIndexOf("/");
      int dotIndex = path.lastIndexOf(".");
      // The path is returned unchanged unless it has a '/' followed later by a '.';
      // "/sd/book.epub" becomes "book".
      if(slashIndex != -1 && dotIndex != -1 && dotIndex > slashIndex) {
         path = path.substring(slashIndex + 1, dotIndex);
      }

      return path;
   }

   public static void openUrl(Context context, String url) {
      try {
         // Failures such as no activity handling the URL are swallowed.
         context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      } catch (Exception e) {
         ;
      }

   }
}
