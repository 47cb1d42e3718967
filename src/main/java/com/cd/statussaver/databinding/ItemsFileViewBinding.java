package com.cd.statussaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout items_file_view, with the views its screen uses.
 */
public class ItemsFileViewBinding extends BaseBinding {
    public final TextView fileName;

    public ItemsFileViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        fileName = root.findViewById(R.id.fileName);
    }
}
