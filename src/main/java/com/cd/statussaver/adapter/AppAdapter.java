/*
 * Binds a list of AppModel tiles to item_app rows, each showing the model's icon resource and
 * name, and passes the tapped model to the OnAppClickListener given at construction. The list is
 * held as passed, so changes to it reach the grid only after the caller notifies the adapter.
 */
package com.cd.statussaver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.model.AppModel;

import java.util.List;

/**
 * The home grid: one tile per app, and a tap hands that app to the listener.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

    /**
     * Receives the AppModel of the tile that was tapped.
     */
    public interface OnAppClickListener {
        void onAppClick(AppModel model);
    }

    private final List<AppModel> models;
    private final OnAppClickListener listener;

    public AppAdapter(List<AppModel> models, OnAppClickListener listener) {
        this.models = models;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppModel model = models.get(position);
        holder.icon.setImageResource(model.getIconRes());
        holder.name.setText(model.getName());
        // A new listener is set on every bind, so a recycled row reports the model it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(v -> listener.onAppClick(model));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.appName);
        }
    }
}
