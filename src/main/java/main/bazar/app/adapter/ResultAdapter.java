/*
 * Shows TransectionHistory items as rows of message, date and amount through the generated
 * ResultAdapterBinding. Rows are inflated unattached in onCreateViewHolder and filled from the
 * item at the same position in onBindViewHolder. The list is held by reference, so changes to it
 * appear only once the adapter is notified.
 */
package main.bazar.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import main.bazar.app.databinding.ResultAdapterBinding;
import main.bazar.app.model.TransectionHistory;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    ArrayList<TransectionHistory> historyList;

    public ResultAdapter(ArrayList<TransectionHistory> historyList) {
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ResultAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransectionHistory history = historyList.get(position);
        holder.binding.resultTitle.setText(history.getMessage());
        holder.binding.resultDate.setText(history.getDate());
        // The amount is shown as given, with no sign or colour, unlike the wallet statement rows.
        holder.binding.resultPrice.setText(history.getAmount());
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ResultAdapterBinding binding;

        public ViewHolder(@NonNull ResultAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
