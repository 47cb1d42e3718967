/*
 * Shows one row per file found in the folders that AppUtils.downloadFolders() returns, through
 * FileAdapter with the items_file_view row.
 */
package com.cd.statussaver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.adapter.FileAdapter;
import com.cd.statussaver.databinding.ActivityGalleryBinding;
import com.cd.statussaver.util.AppUtils;

/**
 * Lists the files in the app's download folders.
 */
public class GalleryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGalleryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // FileAdapter lists the folders once, here in onCreate, so files saved later appear only
        // when the screen is created again.
        binding.recyclerView.setAdapter(new FileAdapter(R.layout.items_file_view, AppUtils.downloadFolders()));
    }
}
