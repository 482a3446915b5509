/*
 * Shows ten fixed cells labelled 0 to 9 and highlights the one equal to the held pana index. A tap
 * passes the cell's current position to the delegate's panaSelected; the highlight moves only when
 * updatePanaSelection is called, which stores the new index and rebinds every cell.
 */
package main.bazar.app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import main.bazar.app.R;
import main.bazar.app.interfaces.RecyclerViewDelegate;

/**
 * The pana categories 0-9 in one row; the selected one is highlighted.
 */
public class PanaListAdapter extends RecyclerView.Adapter<PanaListAdapter.ViewHolder> {

    /**
     * The selected index; a value outside 0 to 9, such as -1, highlights no cell.
     */
    int pana;
    RecyclerViewDelegate delegate;

    public PanaListAdapter(int pana, RecyclerViewDelegate delegate) {
        this.pana = pana;
        this.delegate = delegate;
    }

    /**
     * notifyDataSetChanged rebinds all ten cells, which clears the old highlight and sets the new
     * one in one pass.
     */
    public void updatePanaSelection(int pana) {
        this.pana = pana;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.pana_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvPana.setText(String.valueOf(position));
        holder.tvPana.setBackgroundResource(position == pana ? R.drawable.open_session : R.drawable.close_session);
        holder.tvPana.setTextColor(position == pana ? Color.WHITE : Color.parseColor("#B3B4BD"));
        // The position is read at tap time, so it matches the cell even if the holder was rebound.
        holder.tvPana.setOnClickListener(v -> delegate.panaSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPana;

        public ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            tvPana = itemView;
        }
    }
}
