package com.evlerio.core.diagnostic;

import android.util.Log;

import app.perf.PerfRecord;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Diagnostic log and record keeper. Every line goes to logcat and, once setOutputFile has named a
 * file, is appended to that file too. get() is the app's logger; other instances (the HTTP trace)
 * write to their own file.
 *
 * <p>Failed assertions are logged at DISASTER with the caller's stack; they never throw.
 *
 * <p>Records: Logger keeps one open record per type. A RecordFiller fills the open record of its
 * type argument, which is created on first use; appendRecord starts a new one. A PerfRecord gets
 * the time of each fill in now.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    private final Map<Class<?>, Object> records = new HashMap<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private File outputFile = null;
    private Writer writer = null;

    public static Logger get() {
        return INSTANCE;
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * Lines from now on are appended to file; the previous file is closed. Null stops file output.
     */
    public synchronized void setOutputFile(File file) {
        closeWriter();
        this.outputFile = file;
    }

    /**
     * Leaving the foreground flushes the file, since a background process may be killed without
     * notice.
     */
    public void setForeground(boolean foreground) {
        if (!foreground) {
            flush();
        }
    }

    public synchronized void flush() {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (IOException e) {
            closeWriter();
        }
    }

    public void log(LogLevel level, String tag, String message) {
        write(level, tag, message, null);
    }

    public void log(LogLevel level, String tag, String message, Throwable throwable) {
        write(level, tag, message, throwable);
    }

    public void log(LogLevel level, String tag, String format, Object... args) {
        write(level, tag, String.format(Locale.US, format, args), null);
    }

    public void logf(LogLevel level, String tag, String format, Object... args) {
        log(level, tag, format, args);
    }

    public void logFormat(LogLevel level, String tag, String format, Object... args) {
        log(level, tag, format, args);
    }

    public void logError(LogLevel level, String tag, String message, Throwable throwable) {
        write(level, tag, message, throwable);
    }

    public void logThrowable(LogLevel level, String tag, String message, Throwable throwable) {
        write(level, tag, message, throwable);
    }

    public void assertTrue(boolean condition) {
        if (!condition) {
            write(LogLevel.DISASTER, "assert", "assertion failed", new AssertionError());
        }
    }

    public void assertFalse(boolean condition) {
        assertTrue(!condition);
    }

    public void check(boolean condition) {
        assertTrue(condition);
    }

    public void assertMainThread(boolean onMainThread) {
        assertTrue(onMainThread);
    }

    public void fail() {
        assertTrue(false);
    }

    /**
     * Logs that the caller reached a state it did not expect.
     */
    public void report() {
        assertTrue(false);
    }

    public <T> void record(RecordFiller<T> filler) {
        fillRecord(filler, false);
    }

    public <T> void updateRecord(RecordFiller<T> filler) {
        fillRecord(filler, false);
    }

    public <T> void startRecord(RecordFiller<T> filler) {
        fillRecord(filler, false);
    }

    public <T> void addFiller(RecordFiller<T> filler) {
        fillRecord(filler, false);
    }

    public <T> void addLaunchFiller(RecordFiller<T> filler) {
        fillRecord(filler, false);
    }

    public <T> void addRuntimeFiller(RecordFiller<T> filler) {
        fillRecord(filler, false);
    }

    /**
     * Starts a new record of the filler's type in place of the open one, then fills it.
     */
    public <T> void appendRecord(RecordFiller<T> filler) {
        fillRecord(filler, true);
    }

    private synchronized <T> void fillRecord(RecordFiller<T> filler, boolean newRecord) {
        Class<T> type = filler.getRecordClass();
        T record = newRecord ? null : type.cast(records.get(type));
        if (record == null) {
            try {
                record = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                write(LogLevel.ERROR, "record", "cannot create a record of " + type.getName(), e);
                return;
            }
            records.put(type, record);
        }
        if (record instanceof PerfRecord) {
            PerfRecord perfRecord = (PerfRecord) record;
            perfRecord.now = System.currentTimeMillis();
            perfRecord.elapsedTime = perfRecord.now - perfRecord.startTime;
        }
        filler.fillRecord(record);
    }

    /**
     * ERROR and DISASTER lines are flushed at once. A file that cannot be opened is dropped, and
     * lines then go to logcat only.
     */
    private void write(LogLevel level, String tag, String message, Throwable throwable) {
        String text = throwable == null ? String.valueOf(message)
                : message + "\n" + Log.getStackTraceString(throwable);
        Log.println(level.priority, tag, text);
        synchronized (this) {
            if (outputFile == null) {
                return;
            }
            try {
                if (writer == null) {
                    File dir = outputFile.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    writer = new BufferedWriter(new FileWriter(outputFile, true));
                }
                writer.write(timeFormat.format(new Date()) + " " + level + "/" + tag + ": " + text + "\n");
                if (level.compareTo(LogLevel.ERROR) >= 0) {
                    writer.flush();
                }
            } catch (IOException e) {
                closeWriter();
                outputFile = null;
            }
        }
    }

    private void closeWriter() {
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
