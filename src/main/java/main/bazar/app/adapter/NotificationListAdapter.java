/*
 * Shows Notificationlist items as rows of title, message and date through the generated
 * NotificationAdapterBinding rather than findViewById. onCreateViewHolder inflates the binding
 * unattached, the ViewHolder keeps it, and onBindViewHolder fills its three text views from the
 * item at the same position. The list is kept by reference, so callers that change it must notify
 * the adapter before the rows update.
 */
package main.bazar.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import main.bazar.app.databinding.NotificationAdapterBinding;
import main.bazar.app.model.Notificationlist;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    List<Notificationlist> notificationList;

    public NotificationListAdapter(List<Notificationlist> notificationList) {
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NotificationAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notificationlist notification = notificationList.get(position);
        holder.binding.tvNotiTitle.setText(notification.getTitle());
        holder.binding.tvNotiDec.setText(notification.getMessage());
        holder.binding.tvNotiDate.setText(notification.getDate());
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches the row's views without searching the view tree again.
         */
        NotificationAdapterBinding binding;

        public ViewHolder(@NonNull NotificationAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
