/*
 * Builds one Retrofit service for the whole app and sends every request through enqueue, which
 * turns Retrofit's two callbacks into a single Result call. Each repository pairs an ApiService
 * method with its own callback by method reference, so screens only ever see a (details, error)
 * pair. The service is cached in static fields and rebuilt lazily whenever Constants.domain
 * changes, so the base URL can change while the app is running.
 */
package main.bazar.app.mvvm.main;

import android.os.Handler;
import android.os.Looper;

import main.bazar.app.SessionExpired;
import main.bazar.app.model.details.AdminDetails;
import main.bazar.app.model.details.AppUpdateDetails;
import main.bazar.app.model.details.BannerImageDetails;
import main.bazar.app.model.details.BettingHistoryDetails;
import main.bazar.app.model.details.CommonResponseDetails;
import main.bazar.app.model.details.DelhiMarketDetails;
import main.bazar.app.model.details.DelhiRateDetails;
import main.bazar.app.model.details.LoginDetails;
import main.bazar.app.model.details.ManualPaymentDetails;
import main.bazar.app.model.details.MarketList;
import main.bazar.app.model.details.NotificationData;
import main.bazar.app.model.details.OpenGameDetails;
import main.bazar.app.model.details.PaymentOrderDetails;
import main.bazar.app.model.details.PinDetails;
import main.bazar.app.model.details.ProfileDetails;
import main.bazar.app.model.details.RegistrationDetails;
import main.bazar.app.model.details.ResendOtpDetails;
import main.bazar.app.model.details.SangamGameDetails;
import main.bazar.app.model.details.SendOtpDetails;
import main.bazar.app.model.details.StarLineMarketListDetails;
import main.bazar.app.model.details.StarLineRateDetails;
import main.bazar.app.model.details.UserDetails;
import main.bazar.app.model.details.VerifyOtpDetails;
import main.bazar.app.utils.Constants;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Shared Retrofit client of the repositories: every call is POST {domain}api/<endpoint> with form
 * fields, answered on the main thread as (details, "") or (null, error). An HTTP 401 (the member id is
 * no longer valid) shows SessionExpiredDialog and delivers nothing: the dialog leaves the screen.
 */
public class ApiClient {

    public interface ApiService {
        @POST("api/admin") Call<AdminDetails> admin();
        @POST("api/appUpdate") Call<AppUpdateDetails> appUpdate();
        @FormUrlEncoded @POST("api/profile") Call<ProfileDetails> profile(@Field("memberId") String memberId);
        @FormUrlEncoded @POST("api/userDetails") Call<UserDetails> userDetails(@Field("userId") String userId);
        @FormUrlEncoded @POST("api/login") Call<LoginDetails> login(@Field("mobile") String mobile, @Field("password") String password);
        @FormUrlEncoded @POST("api/register") Call<RegistrationDetails> register(@Field("name") String name, @Field("mobile") String mobile, @Field("password") String password, @Field("mpin") String mpin);
        @FormUrlEncoded @POST("api/sendOtp") Call<SendOtpDetails> sendOtp(@Field("name") String name, @Field("mobile") String mobile, @Field("flag") String flag);
        @FormUrlEncoded @POST("api/verifyOtp") Call<VerifyOtpDetails> verifyOtp(@Field("name") String name, @Field("mobile") String mobile, @Field("otp") String otp, @Field("flag") String flag);
        @FormUrlEncoded @POST("api/resendOtp") Call<ResendOtpDetails> resendOtp(@Field("name") String name, @Field("mobile") String mobile, @Field("flag") String flag);
        @FormUrlEncoded @POST("api/pin") Call<PinDetails> pin(@Field("userId") String userId, @Field("pin") String pin);
        @POST("api/markets") Call<MarketList> markets();
        @POST("api/banners") Call<BannerImageDetails> banners();
        /**
         * openGame and openStarlineGame take one already-serialized JSON string as a single form
         * field; building that string is the caller's job.
         */
        @FormUrlEncoded @POST("api/openGame") Call<OpenGameDetails> openGame(@Field("json") String json);
        @FormUrlEncoded @POST("api/openStarlineGame") Call<OpenGameDetails> openStarlineGame(@Field("json") String json);
        /**
         * Unlike openGame, a sangam bet goes out as separate form fields, all strings, including
         * points.
         */
        @FormUrlEncoded @POST("api/sangamGame") Call<SangamGameDetails> sangamGame(@Field("userId") String userId, @Field("marketId") String marketId, @Field("marketName") String marketName, @Field("gameName") String gameName, @Field("gameId") String gameId, @Field("status") String status, @Field("openValue") String openValue, @Field("closeValue") String closeValue, @Field("betType") String betType, @Field("points") String points);
        @POST("api/starlineRates") Call<StarLineRateDetails> starlineRates();
        @POST("api/starlineMarkets") Call<StarLineMarketListDetails> starlineMarkets();
        @POST("api/jackpotRates") Call<DelhiRateDetails> jackpotRates();
        @POST("api/jackpotMarkets") Call<DelhiMarketDetails> jackpotMarkets();
        @FormUrlEncoded @POST("api/manualPayment") Call<ManualPaymentDetails> manualPayment(@Field("phone") String phone, @Field("userId") String userId, @Field("userName") String userName, @Field("amount") String amount, @Field("transactionId") String transactionId);
        @FormUrlEncoded @POST("api/updateUpi") Call<CommonResponseDetails> updateUpi(@Field("userId") String userId, @Field("type") String type, @Field("upiNumber") String upiNumber);
        @FormUrlEncoded @POST("api/updateBank") Call<CommonResponseDetails> updateBank(@Field("userId") String userId, @Field("holderName") String holderName, @Field("accountNo") String accountNo, @Field("ifsc") String ifsc, @Field("bankName") String bankName, @Field("branchName") String branchName);
        @FormUrlEncoded @POST("api/history") Call<BettingHistoryDetails> history(@Field("type") String type, @Field("userId") String userId, @Field("fromDate") String fromDate, @Field("toDate") String toDate);
        @FormUrlEncoded @POST("api/notifications") Call<NotificationData> notifications(@Field("userId") String userId);
        @FormUrlEncoded @POST("api/withdraw") Call<CommonResponseDetails> withdraw(@Field("userId") String userId, @Field("amount") String amount, @Field("method") String method, @Field("number") String number);
        @FormUrlEncoded @POST("api/forgetPassword") Call<LoginDetails> forgetPassword(@Field("mobile") String mobile, @Field("newPassword") String newPassword);
        @FormUrlEncoded @POST("api/forgetMpin") Call<CommonResponseDetails> forgetMpin(@Field("userId") String userId, @Field("password") String password, @Field("mpin") String mpin);
        @FormUrlEncoded @POST("api/createOrder") Call<PaymentOrderDetails> createOrder(@Field("userId") String userId, @Field("amount") String amount, @Field("method") String method);
        @FormUrlEncoded @POST("api/orderStatus") Call<PaymentOrderDetails> orderStatus(@Field("orderId") String orderId);
        @FormUrlEncoded @POST("api/deleteAccount") Call<CommonResponseDetails> deleteAccount(@Field("userId") String userId);
    }

    /**
     * On success, error is the empty string; otherwise it is a non-empty message. So details is
     * null exactly when error is not empty.
     */
    public interface Result<T> {
        void deliver(T details, String error);
    }

    /**
     * The base URL the cached service was built with; service() compares it with Constants.domain
     * on every call.
     */
    private static String domain;
    /**
     * Both fields are touched only inside the synchronized service(), so the cached service always
     * matches the stored domain.
     */
    private static ApiService service;

    // Rebuilt whenever Constants.domain has changed (tests point it at their own server).
    public static synchronized ApiService service() {
        // Example: a service cached for domain X while Constants.domain is now Y makes this true,
        // and a new Retrofit for Y replaces the old service. Calls already enqueued on the old
        // service still finish against X.
        if (service == null || !Constants.domain.equals(domain)) {
            domain = Constants.domain;
            // Retrofit rejects a base URL whose path does not end in '/', so Constants.domain must
            // end with one. The callback executor posts every result to the main looper through a
            // Handler, which is what puts deliver on the UI thread.
            service = new Retrofit.Builder()
                    .baseUrl(domain)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * A Retrofit Call can be enqueued only once, so each request needs a fresh Call taken from
     * service().
     */
    public static <T> void enqueue(Call<T> call, Result<T> result) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // 401 is checked before the success test so it never reaches the error branch.
                // Result is not called at all, so nothing the caller does in its callback, such as
                // ending a loading state, happens for that request.
                if (response.code() == 401) {
                    SessionExpired.show();
                } else if (!response.isSuccessful() || response.body() == null) {
                    result.deliver(null, "Server error " + response.code());
                } else {
                    result.deliver(response.body(), "");
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Called for network errors and for body conversion failures, such as a
                // non-numeric member_wallet_balance. A null or empty exception message falls back
                // to "Network error".
                result.deliver(null, t.getMessage() == null || t.getMessage().isEmpty() ? "Network error" : t.getMessage());
            }
        });
    }
}
