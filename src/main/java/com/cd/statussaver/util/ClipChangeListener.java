package com.cd.statussaver.util;

import android.content.ClipboardManager;

/**
 * Told of every change to the primary clip.
 */
public interface ClipChangeListener extends ClipboardManager.OnPrimaryClipChangedListener {
}
