/*
 * Lists the files of one fixed folder under external storage in a vertical list, with each row
 * inflated from items_whatsapp_view by FileAdapter.
 */
package com.cd.statussaver.activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.adapter.FileAdapter;
import com.cd.statussaver.databinding.ActivityWhatsappBinding;

/**
 * Lists the statuses that WhatsApp keeps in its status folder.
 */
public class WhatsappActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWhatsappBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp);
        // The path is plain string joining: with a storage root of /sdcard the folder is
        // /sdcard/WhatsApp/Media/.Statuses, and if that folder is absent or unreadable FileAdapter
        // shows an empty list.
        String statusFolder = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new FileAdapter(R.layout.items_whatsapp_view, statusFolder));
    }
}
