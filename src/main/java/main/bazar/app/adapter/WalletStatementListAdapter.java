/*
 * Shows wallet history items with message, date and a signed, coloured amount, using
 * WalletTransectionBinding. onBindViewHolder decides once per row whether the item is a credit and
 * uses that one flag for the sign, the text colour and the icon tint, so the three always agree.
 */
package main.bazar.app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import main.bazar.app.databinding.WalletTransectionBinding;
import main.bazar.app.model.TransectionHistory;

public class WalletStatementListAdapter extends RecyclerView.Adapter<WalletStatementListAdapter.ViewHolder> {

    ArrayList<TransectionHistory> historyList;

    public WalletStatementListAdapter(ArrayList<TransectionHistory> historyList) {
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(WalletTransectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransectionHistory history = historyList.get(position);
        // Credits are shown green with "+", debits red with "-".
        boolean credit = "credit".equalsIgnoreCase(history.getTransactionType());
        int color = Color.parseColor(credit ? "#2E7D32" : "#C62828");
        holder.binding.tvMessage.setText(history.getMessage());
        holder.binding.tvDate.setText(history.getDate());
        // e.g. a credit of 500 reads "+ 500", and any other item of 500 reads "- 500".
        holder.binding.tvPoints.setText((credit ? "+ " : "- ") + history.getAmount());
        holder.binding.tvPoints.setTextColor(color);
        // Tint and colour are set on every bind, so a reused row never keeps the previous item's
        // colour.
        holder.binding.creditDebitIv.setColorFilter(color);
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        WalletTransectionBinding binding;

        public ViewHolder(@NonNull WalletTransectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
