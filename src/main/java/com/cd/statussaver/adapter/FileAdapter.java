/*
 * Collects the entries of each given folder into one list at construction and shows each entry's
 * name in a row inflated through data binding. The list never changes afterwards, so the count and
 * order stay those of that one snapshot.
 */
package com.cd.statussaver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allinone.video.downloader.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files of the given folders by name, each row inflated from the given row layout (one
 * with a fileName view). A missing folder lists nothing.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    private final List<File> files = new ArrayList<>();
    private final int rowLayout;

    public FileAdapter(int rowLayout, String... folders) {
        this.rowLayout = rowLayout;
        for (String folder : folders) {
            // listFiles gives null when the path is missing or is not a directory, and such a
            // folder adds nothing; with no folders at all the list is empty.
            File[] list = new File(folder).listFiles();
            if (list != null) {
                // Entries keep folder order, then the order that listFiles returns, and a folder
                // passed twice is listed twice.
                files.addAll(Arrays.asList(list));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown, so files with equal names from different folders look alike.
        holder.fileName.setText(files.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView fileName;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            fileName = binding.getRoot().findViewById(R.id.fileName);
        }
    }
}
