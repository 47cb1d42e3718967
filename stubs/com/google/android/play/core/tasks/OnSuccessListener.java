// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
