/*
 * Shows game rates as rows pairing each game's name with its amount, inflated from rate_row. The
 * list accepts any GameRate subtype, which lets DelhiGameRateListAdapter reuse this class.
 * onBindViewHolder reads the item at the position for both text views, and getItemCount follows
 * the list's current size.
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
import main.bazar.app.model.GameRate;

public class StarlineGameRateListAdapter extends RecyclerView.Adapter<StarlineGameRateListAdapter.ViewHolder> {

    List<? extends GameRate> rateList;

    public StarlineGameRateListAdapter(List<? extends GameRate> rateList) {
        this.rateList = rateList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvGameName.setText(rateList.get(position).getGameName());
        holder.tvGameAmount.setText(rateList.get(position).getGameAmount());
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGameName, tvGameAmount;

        /**
         * Looks up the two text views once per inflated row, so each bind only sets text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvGameAmount = itemView.findViewById(R.id.tvGameAmount);
        }
    }
}
