/*
 * Lists the number strings for one game type, either its digits or the set for one pana, each with
 * an amount field. Each edit writes straight to SharedData.bettingData under that row's number and
 * then asks the delegate to reload its footer, so that shared object, not the adapter, holds the
 * bets. Binding reads the object back, so a recycled row shows the amount already stored for its
 * new number.
 */
package main.bazar.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import main.bazar.app.R;
import main.bazar.app.interfaces.RecyclerViewDelegate;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.utils.Constants;

/**
 * One row per number with an amount field. Amounts go straight into SharedData.bettingData,
 * keyed by the number; an empty or 0 amount removes the bet.
 */
public class DigitListAdapter extends RecyclerView.Adapter<DigitListAdapter.ViewHolder> {

    String[] digits;
    RecyclerViewDelegate delegate;

    /**
     * A pana of -1 selects type.getDigits(); any other value is passed as is to type.getPana.
     */
    public DigitListAdapter(Constants.GameType type, int pana, RecyclerViewDelegate delegate) {
        this.digits = pana == -1 ? type.getDigits() : type.getPana(pana);
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.digit_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.number = digits[position];
        holder.tvDigit.setText(holder.number);
        // Detached while the recycled field is refilled, so only the user's typing changes bets.
        holder.etAmount.removeTextChangedListener(holder.watcher);
        holder.etAmount.setText(SharedData.bettingData.has(holder.number) ? String.valueOf(SharedData.bettingData.get(holder.number).getAsInt()) : "");
        holder.etAmount.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return digits.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDigit;
        EditText etAmount;
        /**
         * Set on every bind before the watcher is reattached, so each edit is stored under the
         * number the row now shows.
         */
        String number;

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0 and removes the entry; "50" stores 50 and "050" also
                // stores 50. Text parseInt cannot read, such as a number beyond int's range,
                // throws from this callback.
                int amount = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                if (amount == 0)
                    SharedData.bettingData.remove(number);
                else
                    SharedData.bettingData.addProperty(number, amount);
                // Runs after both adding and removing, so the footer is refreshed on every change.
                delegate.reloadFooterView();
            }
        };

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDigit = itemView.findViewById(R.id.tvDigit);
            etAmount = itemView.findViewById(R.id.etAmount);
        }
    }
}
