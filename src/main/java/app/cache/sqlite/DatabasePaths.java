/*
 * Holds the database file location and the optional backup copy location as strings.
 */
package app.cache.sqlite;

public class DatabasePaths {
    public String filePath = "";
    public String backupPath = "";

    public DatabasePaths(String filePath, String backupPath) {
        this.filePath = filePath;
        this.backupPath = backupPath;
    }
}
