/*
 * Member profile from the profile endpoint: identity, status, wallet balance and payout details
 * (bank account fields and payment app numbers). It is read-only and filled by Gson by field name.
 */
package main.bazar.app.model.data;

public class ProfileData {

    private String member_id;
    private String member_name;
    private String member_mobile;
    private String member_status;
    /**
     * This is the only int field. Gson accepts a JSON number or a numeric string here and leaves
     * it at 0 when the key is missing. A non-numeric value fails the whole response, which
     * ApiClient then reports through onFailure.
     */
    private int member_wallet_balance;
    private String holder_name;
    private String account_no;
    private String ifsc_code;
    private String bank_name;
    private String branch_name;
    private String paytm_no;
    private String gpay_no;
    private String phonepe_no;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_status() {
        return member_status;
    }

    public int getMember_wallet_balance() {
        return member_wallet_balance;
    }

    public String getHolder_name() {
        return holder_name;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getPaytm_no() {
        return paytm_no;
    }

    public String getGpay_no() {
        return gpay_no;
    }

    public String getPhonepe_no() {
        return phonepe_no;
    }
}
