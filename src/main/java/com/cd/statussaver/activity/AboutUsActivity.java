/*
 * Fills the about screen: the binding from DataBindingUtil supplies the two text views, the name
 * comes from AppUtils and the version from the package manager's record of this package.
 */
package com.cd.statussaver.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.databinding.ActivityAboutUsBinding;
import com.cd.statussaver.util.AppUtils;

/**
 * Shows the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.appName.setText(AppUtils.getAppName(this));
        try {
            // Flag 0 asks for no extra package details, since versionName is the only field read.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.versionText.setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
