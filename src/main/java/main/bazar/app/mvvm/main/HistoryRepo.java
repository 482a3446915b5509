/*
 * Posts a history query and hands the reply or error to bettingHistoryResponse.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.BettingHistoryDetails;
import main.bazar.app.utils.Constants;

public class HistoryRepo {

    public static void postHistoryDetails(Constants.HistoryType type, String userId, String fromDate, String toDate, ApiCallback callback) {
        // The type field is the HistoryType constant's name(), so renaming an enum constant
        // changes what the server receives; the date strings pass through unchanged.
        ApiClient.enqueue(ApiClient.service().history(type.name(), userId, fromDate, toDate), callback::bettingHistoryResponse);
    }

    public interface ApiCallback {
        void bettingHistoryResponse(BettingHistoryDetails details, String error);
    }
}
