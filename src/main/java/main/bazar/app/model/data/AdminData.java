/*
 * Server-side app settings from the admin endpoint: feature switches, notice texts, payment
 * details and money limits. Every value arrives as a string, even flags and amounts, so callers
 * must parse numbers and compare flag strings themselves. Gson fills the fields by exact JSON key
 * name, so renaming a field breaks its value without any error, and a key missing from the JSON
 * leaves its getter returning null.
 */
package main.bazar.app.model.data;

public class AdminData {

    /**
     * The string values that count as enabled are decided by the server; nothing in this class
     * interprets them.
     */
    private String isMpinEnable;
    private String onesignal_id;
    private String whatsapp_number;
    private String isManualRegistrationEnable;
    private String app_home_notice;
    private String app_deposit_notice;
    private String payment_proof;
    /**
     * The bid, deposit and withdrawal limits are strings, so Integer.parseInt on an empty or
     * non-numeric value throws NumberFormatException at the call site.
     */
    private String minimum_bid_money;
    private String maximum_bid_amount;
    private String min_deposit_rate;
    /**
     * The spellings of this key and min_withdreal_rate must match what the server sends, because
     * Gson binds them by name.
     */
    private String max_deposite_rate;
    private String min_withdreal_rate;
    private String upi_qr;
    private String manual_payment_notice;
    private String manual_upi_id;
    private String manual_whatsapp_url;
    private String is_paytm_enabled;
    private String is_gpay_enable;
    private String is_phonepe_enable;
    private String offer_description;
    private String mobile;

    public String getIsMpinEnable() {
        return isMpinEnable;
    }

    public String getOnesignal_id() {
        return onesignal_id;
    }

    public String getWhatsapp_number() {
        return whatsapp_number;
    }

    public String getIsManualRegistrationEnable() {
        return isManualRegistrationEnable;
    }

    public String getApp_home_notice() {
        return app_home_notice;
    }

    public String getApp_deposit_notice() {
        return app_deposit_notice;
    }

    public String getPayment_proof() {
        return payment_proof;
    }

    public String getMinimum_bid_money() {
        return minimum_bid_money;
    }

    public String getMaximum_bid_amount() {
        return maximum_bid_amount;
    }

    public String getMin_deposit_rate() {
        return min_deposit_rate;
    }

    public String getMax_deposite_rate() {
        return max_deposite_rate;
    }

    public String getMin_withdreal_rate() {
        return min_withdreal_rate;
    }

    public String getUpi_qr() {
        return upi_qr;
    }

    public String getManual_payment_notice() {
        return manual_payment_notice;
    }

    public String getManual_upi_id() {
        return manual_upi_id;
    }

    public String getManual_whatsapp_url() {
        return manual_whatsapp_url;
    }

    public String getIs_paytm_enabled() {
        return is_paytm_enabled;
    }

    public String getIs_gpay_enable() {
        return is_gpay_enable;
    }

    public String getIs_phonepe_enable() {
        return is_phonepe_enable;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public String getMobile() {
        return mobile;
    }
}
