/*
 * Shows the user's history entries for a date range chosen with two date pickers. onCreate builds
 * the shared US-locale formatter and calendar, then fills the app bar and the range controls; both
 * date fields start at today. Show sends the selected history type, the user ID and the two field
 * texts to HistoryRepo. bettingHistoryResponse swaps in the returned list and rebuilds the
 * adapter. Each picker writes the chosen date back into its field, and on API 26 and up it also
 * opens at the date already in that field.
 */
package main.bazar.app.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import main.bazar.app.R;
import main.bazar.app.adapter.BettingHistoryListAdapter;
import main.bazar.app.databinding.ActivityWinHistoryBinding;
import main.bazar.app.model.TransectionHistory;
import main.bazar.app.model.details.BettingHistoryDetails;
import main.bazar.app.mvvm.common.SharedData;
import main.bazar.app.mvvm.main.HistoryRepo;
import main.bazar.app.utils.ProDialog;

public class WinHistoryActivity extends AppCompatActivity implements HistoryRepo.ApiCallback {
    ActivityWinHistoryBinding binding;
    /**
     * Starts empty in loadAppBar and is replaced as a whole by each response, never edited in
     * place.
     */
    List<TransectionHistory> historyList;
    BettingHistoryListAdapter historyAdapter;
    ProDialog proDialog;
    /**
     * LocalDate.parse reads this text back, so it must stay in ISO form with ASCII digits
     * (Locale.US, whatever the device's locale): four-digit year, then two-digit month and day.
     */
    String format = "yyyy-MM-dd";
    SimpleDateFormat sdf;
    /**
     * Shared by all pickers and holds the last date set. Below API 26 it is not reset from the
     * field, so a picker opens at whatever the previous one left (at first, today).
     */
    Calendar calendar;
    /**
     * onDateSet writes a date only while this is true. Ok sets it just before calling the listener
     * itself, and each call resets it, so a call without Ok changes nothing.
     */
    boolean isOkayClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWinHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        calendar = Calendar.getInstance();
        sdf = new SimpleDateFormat(format, Locale.US);
        loadAppBar();
        loadUI();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    void loadAppBar() {
        historyList = new ArrayList<>();
        // Needs SharedData.profileDetails to be set before this screen opens.
        binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());

        binding.notiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WinHistoryActivity.this, NotificationActivity.class));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    void loadUI() {
        binding.fromDate.setText(sdf.format(Calendar.getInstance().getTime()));
        binding.toDate.setText(sdf.format(Calendar.getInstance().getTime()));

        binding.fromCalLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(binding.fromDate);
            }
        });

        binding.toCalLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(binding.toDate);
            }
        });

        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proDialog.ShowDialog();
                // The field texts are sent as shown, in yyyy-MM-dd. The answer arrives in
                // bettingHistoryResponse, which dismisses the dialog.
                HistoryRepo.postHistoryDetails(SharedData.selectedHistoryType, SharedData.userData.getUser_id(), binding.fromDate.getText().toString(), binding.toDate.getText().toString(), WinHistoryActivity.this);

            }
        });
    }

    void showDatePicker(TextView sourceTV) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (isOkayClicked) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // The shared calendar keeps this date, so below API 26 the next picker opens
                    // at it.
                    sourceTV.setText(sdf.format(calendar.getTime()));
                }
                isOkayClicked = false;
            }
        };
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate date = LocalDate.parse(sourceTV.getText().toString()); // Parsing string for
            // date
            calendar.set(Calendar.YEAR, date.getYear());
            // Calendar months count from zero and LocalDate months from one: March is 3 from
            // getMonthValue and 2 in Calendar.MONTH.
            calendar.set(Calendar.MONTH, date.getMonthValue() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, date.getDayOfMonth());
        }

        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if (i == DatePickerDialog.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    // Clearing the flag stops any later onDateSet call from writing a date.
                    isOkayClicked = false;

                }
            }
        });
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DatePickerDialog.BUTTON_POSITIVE) {
                    isOkayClicked = true;

                    DatePicker datePicker = dialog.getDatePicker();
                    // The listener is called by hand with the picker's current values, after the
                    // flag is set.
                    dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // On API 26 and up the to-date picker cannot go earlier than the day in the from field;
        // this limit is set only on the to-date picker.
        if (sourceTV == binding.toDate && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate date = LocalDate.parse(binding.fromDate.getText().toString()); // Parsing string for
            // date

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, date.getYear());
            cal.set(Calendar.MONTH, date.getMonthValue() - 1);
            cal.set(Calendar.DAY_OF_MONTH, date.getDayOfMonth());
            // setMinDate takes epoch milliseconds. cal keeps the current time of day, and only its
            // date fields are replaced.
            dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        }
        dialog.show();
    }

    /**
     * A new layout manager and adapter are made on each call, so the view always shows the current
     * historyList.
     */
    public void loadBettingHistoryList() {
        RecyclerView recyclerView = binding.bidHistoryRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        historyAdapter = new BettingHistoryListAdapter(historyList);
        recyclerView.setAdapter(historyAdapter);

    }

    @Override
    public void bettingHistoryResponse(BettingHistoryDetails bettingHistoryDetails, String error) {
        proDialog.DismissDialog();
        // Both an empty error and status "success" are required. Otherwise the failure is shown
        // and the list emptied, so the previous range's rows don't stand for this one.
        if (Objects.equals(error, "") && Objects.equals(bettingHistoryDetails.getStatus(), "success")) {
            historyList = bettingHistoryDetails.getTransectionHistoryList();
        } else {
            historyList = new ArrayList<>();
            SharedData.toastError(this, "Something went wrong, Please try again!");
        }
        // Runs on both paths, so a failed request also redraws the list, now empty.
        loadBettingHistoryList();
    }

}
