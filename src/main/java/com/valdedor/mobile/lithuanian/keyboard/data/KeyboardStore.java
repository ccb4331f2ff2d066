/*
 * One SQLite helper per process keeps a table with one row per committed word and a count of its
 * uses. addWord raises that count, and getSuggestions reads the words matching a prefix, with the
 * most used first.
 */
package com.valdedor.mobile.lithuanian.keyboard.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

// The words that the keyboard committed, with how often: the source of its suggestions.
public class KeyboardStore extends SQLiteOpenHelper {

    private static KeyboardStore instance;

    public static synchronized KeyboardStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the process-wide instance never holds on to the
            // activity or service that first asked for it.
            instance = new KeyboardStore(context.getApplicationContext());
        }
        return instance;
    }

    private KeyboardStore(Context context) {
        super(context, "keyboard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words (word TEXT PRIMARY KEY, count INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addWord(String word) {
        SQLiteDatabase db = getWritableDatabase();
        // Insert-or-ignore followed by an increment counts both new and known words. The first
        // "labas" is inserted with 0 and raised to 1; a second commit skips the insert and raises
        // it to 2.
        db.execSQL("INSERT OR IGNORE INTO words (word, count) VALUES (?, 0)", new Object[]{word});
        db.execSQL("UPDATE words SET count = count + 1 WHERE word = ?", new Object[]{word});
    }

    // The stored words that start with the prefix (letters only), most used first.
    public List<String> getSuggestions(String prefix) {
        List<String> words = new ArrayList<>();
        // GLOB is case-sensitive, and the word column compares bytes exactly, so "Labas" and
        // "labas" are separate rows and only match their own case. Words with equal counts come
        // out in alphabetical order.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT word FROM words WHERE word GLOB ? ORDER BY count DESC, word", new String[]{prefix + "*"})) {
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        }
        return words;
    }
}
