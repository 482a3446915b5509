/*
 * Shows markets as rows with name, result, a time text, a running or closed status and a chart
 * button. onBindViewHolder builds the time text and passes it with the listener to
 * ViewHolder.bind, which fills the row and sets both click handlers on every bind, so a reused row
 * never keeps the last market's handlers. The chart button reports the market's result chart URL;
 * a tap on the row reports its position.
 */
package main.bazar.app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import main.bazar.app.R;
import main.bazar.app.interfaces.ListViewActionsInterface;
import main.bazar.app.model.Market;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.ViewHolder> {

    /**
     * The wildcard lets subclasses pass lists of their own Market subtypes; the adapter only reads
     * from it.
     */
    List<? extends Market> marketList;
    ListViewActionsInterface listener;

    public MarketListAdapter(List<? extends Market> marketList, ListViewActionsInterface listener) {
        this.marketList = marketList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Market market = marketList.get(position);
        // Starline and jackpot markets have an open time only.
        holder.bind(market, market.getOpenTime() + (market.getCloseTime() == null || market.getCloseTime().isEmpty() ? "" : " - " + market.getCloseTime()), listener);
    }

    @Override
    public int getItemCount() {
        return marketList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMarketName, tvMarketResult, tvMarketTime, tvMarketStatus, btnChart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMarketName = itemView.findViewById(R.id.tvMarketName);
            tvMarketResult = itemView.findViewById(R.id.tvMarketResult);
            tvMarketTime = itemView.findViewById(R.id.tvMarketTime);
            tvMarketStatus = itemView.findViewById(R.id.tvMarketStatus);
            btnChart = itemView.findViewById(R.id.btnChart);
        }

        void bind(Market market, String time, ListViewActionsInterface listener) {
            tvMarketName.setText(market.getMarketName());
            tvMarketResult.setText(market.getMarketResult());
            tvMarketTime.setText(time);
            // Any other status in any letter case, null included, shows as closed; calling
            // equalsIgnoreCase on the literal keeps null from throwing.
            if ("active".equalsIgnoreCase(market.getMarketActiveStatus())) {
                tvMarketStatus.setText("Market Running");
                tvMarketStatus.setTextColor(Color.parseColor("#2E7D32"));
            } else {
                tvMarketStatus.setText("Market Closed");
                tvMarketStatus.setTextColor(Color.parseColor("#C62828"));
            }
            btnChart.setOnClickListener(v -> listener.resultChartButtonClicked(market.getResultChartUrl()));
            // The position is read when the row is clicked, not when it is bound, so it follows
            // moves in the list; it can be RecyclerView.NO_POSITION while the row is being
            // removed.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
        }
    }
}
