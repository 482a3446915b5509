/*
 * Saves a member's payout details through two service calls, one for a single UPI-style number and
 * one for the bank account; both report through the same updatePaymentDetailsResponse with a
 * CommonResponseDetails.
 */
package main.bazar.app.mvvm.main;

import main.bazar.app.model.details.CommonResponseDetails;

public class UpdatePaymentDetailsRepo {

    /**
     * One call stores one number; saving several methods takes one call per type, so each reply
     * reaches the callback on its own.
     */
    public static void postUPIDetails(String userId, String type, String upiNumber, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().updateUpi(userId, type, upiNumber), callback::updatePaymentDetailsResponse);
    }

    public static void postBankDetails(String userId, String holderName, String accountNo, String ifsc, String bankName, String branchName, ApiCallback callback) {
        ApiClient.enqueue(ApiClient.service().updateBank(userId, holderName, accountNo, ifsc, bankName, branchName), callback::updatePaymentDetailsResponse);
    }

    public interface ApiCallback {
        void updatePaymentDetailsResponse(CommonResponseDetails details, String error);
    }
}
