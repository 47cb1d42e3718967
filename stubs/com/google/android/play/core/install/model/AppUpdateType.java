// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt): the kinds of
// update flow.
package com.google.android.play.core.install.model;

public interface AppUpdateType {
    int IMMEDIATE = 1;
}
