/*
 * Binds a list of `TransectionHistory` records into `history_row` views for a RecyclerView, one
 * row per record in list order. The adapter keeps the list reference it was given, so later
 * changes to that list show only after the owner calls a notify method.
 */
package main.bazar.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import main.bazar.app.R;
import main.bazar.app.model.TransectionHistory;

public class BettingHistoryListAdapter extends RecyclerView.Adapter<BettingHistoryListAdapter.ViewHolder> {

    List<TransectionHistory> historyList;

    public BettingHistoryListAdapter(List<TransectionHistory> historyList) {
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All six text fields are set on every bind, so a recycled row never keeps values from a
        // previous record.
        TransectionHistory history = historyList.get(position);
        holder.tvMarketName.setText(history.getMarketName());
        holder.tvGameName.setText(history.getGameName());
        holder.tvNumber.setText(history.getNumber());
        holder.tvSession.setText(history.getSession());
        holder.tvAmount.setText(history.getAmount());
        holder.tvDate.setText(history.getDate());
    }

    @Override
    public int getItemCount() {
        // The row count always follows the list's current size.
        return historyList.size();
    }

    /**
     * Looks each view up once per holder, so binding does not search the row's hierarchy each time
     * it is reused.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMarketName, tvGameName, tvNumber, tvSession, tvAmount, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMarketName = itemView.findViewById(R.id.tvMarketName);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvSession = itemView.findViewById(R.id.tvSession);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
