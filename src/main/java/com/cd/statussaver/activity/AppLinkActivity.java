package com.cd.statussaver.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * The screen of an app that the home screen opens but whose download this app does not do: it
 * opens on its layout and shows the app's name and the link passed in "CopyIntent".
 */
public abstract class AppLinkActivity extends AppCompatActivity {
    private final int layoutRes;
    private final int nameRes;

    AppLinkActivity(int layoutRes, int nameRes) {
        this.layoutRes = layoutRes;
        this.nameRes = nameRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, layoutRes);
        ((TextView) findViewById(R.id.appTitle)).setText(nameRes);
        ((TextView) findViewById(R.id.urlInput)).setText(getIntent().getStringExtra("CopyIntent"));
    }
}
