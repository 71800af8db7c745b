/*
 * Collects file, zip and device helpers. The unzip entry points open a zip from a file, an asset
 * or a raw resource and pass the stream to unzipStream. unzipStream writes each entry under the
 * target directory, and if anything fails it deletes what it created and returns false. The
 * remaining methods format byte sizes, split millisecond durations into day, hour and minute
 * parts, and read device state such as orientation, manufacturer and external storage.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.evlerio.reader.DkEnv;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtil {
   public static String formatSize(long bytes) {
      // Each unit is 1024 of the previous one. For example, 1,572,864 bytes is 1536 KB, which is
      // not below 1024, so it prints "1.5 MB". String.format uses the default locale, so the
      // decimal separator can be a comma.
      float kilobytes = (float)bytes / 1024.0F;
      String formatted;
      if(Float.compare(kilobytes, 1024.0F) < 0) {
         formatted = String.format("%.1f KB", kilobytes);
      } else {
         float megabytes = kilobytes / 1024.0F;
         if(Float.compare(megabytes, 1024.0F) < 0) {
            formatted = String.format("%.1f MB", megabytes);
         } else {
            float gigabytes = megabytes / 1024.0F;
            formatted = String.format("%.1f GB", gigabytes);
         }
      }

      return formatted;
   }

   public static int getDays(Context context, long millis) {
      return (int)(millis / 86400000L);
   }

   /**
    * Returns the hours left after whole days: 90,000,000 ms is 1 day plus 3,600,000 ms, so the
    * result is 1. A negative input of at least a full day in size returns 0.
    */
   public static int getHours(Context context, long millis) {
      int value = (int)(millis / 86400000L);
      if(value > 0) {
         millis %= 86400000L;
      } else if(value != 0) {
         value = 0;
         return value;
      }

      value = (int)(millis / 3600000L);
      return value;
   }

   /**
    * Removes whole days, then whole hours, and counts the remaining minutes. For example,
    * 90,120,000 ms leaves 3,720,000 ms after the day and 120,000 after the hour, so the result is
    * 2 minutes.
    */
   public static int getMinutes(Context context, long millis) {
      int value = (int)(millis / 86400000L);
      if(value > 0) {
         millis %= 86400000L;
      } else if(value != 0) {
         value = 0;
         return value;
      }

      if((int)(millis / 3600000L) > 0) {
         millis %= 3600000L;
      }

      value = (int)(millis / 60000L);
      return value;
   }

   public static boolean isEvenDeviceId() {
      // Only the parity of the number from DkEnv matters. A negative odd number gives a remainder
      // of -1 and so also counts as odd.
      int endNum = DkEnv.get().getDeviceIdEndNum();
      boolean even;
      if(endNum % 2 == 0) {
         even = true;
      } else {
         even = false;
      }

      return even;
   }

   public static boolean isLandscape(Context context) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      boolean landscape;
      // Square screens count as portrait.
      if(metrics.heightPixels < metrics.widthPixels) {
         landscape = true;
      } else {
         landscape = false;
      }

      return landscape;
   }

   public static boolean isXiaomi() {
      return Build.MANUFACTURER.contains("Xiaomi");
   }

   public static boolean isExternalStorageUnavailable() {
      // Any state other than mounted counts as unavailable, including read-only media.
      return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)?false:true;
   }

   public static void deleteRecursively(File file) {
      if(file != null) {
         try {
            if(file.isDirectory()) {
               // Children are deleted first because File.delete removes only empty directories.
               // Any exception stops work on this path and is printed and swallowed, so deletion
               // can be partial.
               String[] children = file.list();
               int count = children.length;

               for(int i = 0; i < count; ++i) {
                  String child = children[i];
                  if(!child.equals(".") && !child.equals("..")) {
                     deleteRecursively(new File(file, child));
                  }
               }
            }

            file.delete();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public static String getParentPath(String path) {
      // Returns null when there is no separator. On Android, where the separator is '/',
      // "a/b/c.txt" gives "a/b".
      int index = path.lastIndexOf(File.separatorChar);
      String parent;
      if(index == -1) {
         parent = null;
      } else {
         parent = path.substring(0, index);
      }

      return parent;
   }

   public static boolean unzipFile(File zipFile, File destDir) {
      try {
         // Errors such as OutOfMemoryError are caught too, so any failure yields false.
         ZipInputStream zipInput = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
         boolean result = unzipStream(zipInput, destDir);
         zipInput.close();
         return result;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      } catch (Error e) {
         e.printStackTrace();
         return false;
      }
   }

   // on failure everything created so far is deleted again
   public static boolean unzipStream(ZipInputStream zipInput, File destDir) {
      // Only paths this call creates are recorded, in creation order, so rollback does not delete
      // paths that were already present.
      LinkedList createdFiles = new LinkedList();
      if(!destDir.exists()) {
         destDir.mkdirs();
         createdFiles.add(destDir);
      }

      boolean result;
      try {
         // The trailing separator makes the prefix test exact, so a sibling such as dest2 does not
         // pass for dest. An entry resolving to destDir itself is skipped too.
         String destPath = destDir.getCanonicalPath() + File.separator;
         for(ZipEntry entry = zipInput.getNextEntry(); entry != null; entry = zipInput.getNextEntry()) {
            String name = entry.getName();
            // entries that would resolve outside the target directory are skipped
            if(!new File(destDir, name).getCanonicalPath().startsWith(destPath)) {
               continue;
            }

            if(entry.isDirectory()) {
               File dir = new File(destDir, name);
               if(!dir.exists()) {
                  dir.mkdirs();
                  createdFiles.add(dir);
               }
            } else {
               File outFile = new File(destDir, name);
               // Recorded only if it did not exist before, so a file that was already there is kept
               // if a later entry fails.
               if(!outFile.exists()) {
                  createdFiles.add(outFile);
               }
               String parentPath = getParentPath(name);
               if(parentPath != null) {
                  File parentDir = new File(destDir, parentPath);
                  if(!parentDir.exists()) {
                     parentDir.mkdirs();
                  }
               }

               // files already present with the same size are not written again
               if(!outFile.exists() || outFile.length() != entry.getSize()) {
                  FileOutputStream output = null;

                  try {
                     byte[] buffer = new byte[1024];
                     output = new FileOutputStream(outFile);

                     while(true) {
                        int read = zipInput.read(buffer);
                        // read returns -1 at the end of the current entry. sync then forces the
                        // bytes to storage before the next entry starts.
                        if(read <= 0) {
                           output.flush();
                           output.getFD().sync();
                           break;
                        }

                        output.write(buffer, 0, read);
                     }
                  } finally {
                     if(output != null) {
                        try {
                           output.close();
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     }

                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Each recorded path goes through deleteRecursively, so a new directory is removed with
         // everything under it.
         Iterator iterator = createdFiles.iterator();

         while(iterator.hasNext()) {
            File file = (File)iterator.next();
            deleteRecursively(file);
         }

         return false;
      } catch (Error e) {
         e.printStackTrace();
         Iterator iterator = createdFiles.iterator();

         while(iterator.hasNext()) {
            File file = (File)iterator.next();
            deleteRecursively(file);
         }

         result = false;
         return result;
      }

      result = true;
      return result;
   }

   /**
    * The asset stream is closed in finally, even when unzipStream or close throws.
    */
   public static boolean unzipAsset(Context context, String assetName, File destDir) {
      AssetManager assets = context.getAssets();
      InputStream input = null;
      boolean result;
      try {
         input = assets.open(assetName);
         ZipInputStream zipInput = new ZipInputStream(input);
         result = unzipStream(zipInput, destDir);
         zipInput.close();
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      } finally {
         if(input != null) {
            try {
               input.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      }

      return result;
   }

   public static boolean unzipRawResource(Context context, int resId, File destDir) {
      InputStream input = null;
      boolean result;
      try {
         input = context.getResources().openRawResource(resId);
         ZipInputStream zipInput = new ZipInputStream(input);
         result = unzipStream(zipInput, destDir);
         zipInput.close();
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      } finally {
         if(input != null) {
            try {
               input.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      }

      return result;
   }
}
