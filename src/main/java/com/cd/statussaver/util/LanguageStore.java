package com.cd.statussaver.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the language code that the user picked on the home screen.
 */
public class LanguageStore {
    private static final String KEY_LANGUAGE = "language";
    private final SharedPreferences preferences;

    public LanguageStore(Context context) {
        preferences = context.getSharedPreferences("language_store", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored code, or "" when none was saved.
     */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, "");
    }

    public void saveLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
