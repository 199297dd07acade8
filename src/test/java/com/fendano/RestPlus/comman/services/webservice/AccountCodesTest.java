package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import shopstub.ShopServer;

/** Checking a user, codes, forgot, change and reset password. */
@RunWith(RobolectricTestRunner.class)
public class AccountCodesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer shop;

    @Before
    public void standIn() throws Exception {
        shop = StandIn.shop();
    }

    private String code(String userId) {
        // Throws a NullPointerException when no code exists yet for that id, so call it only after
        // the service that issues the code.
        return shop.data.getAsJsonObject("accounts").getAsJsonObject("codes").get(userId).getAsString();
    }

    /**
     * Returns just the status; the five trailing arguments are left empty, as in StandIn.signIn.
     */
    private String signIn(String email, String password) {
        return new FetchLoginUserInfoService().fetchLoginUserInformation(context, StandIn.url(FetchLoginUserInfoService.class),
                email, password, "", "", "", "", "").getStatus();
    }

    private static boolean logged(String secret) {
        // Searches every message Robolectric captured from android.util.Log.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(secret));
    }

    @Test
    public void userCheckFindsAUserByPhone() {
        assertEquals("1", new FetchUserVerifyService().verifyUser(context, StandIn.url(FetchUserVerifyService.class), "5550102", "49", "a", "", "").getStatus());
    }

    @Test
    public void signUpSendsACodeThatActivatesTheAccount() {
        ServerResponseVO signUp = new FetchVerificationCodeService().fetchVerificationCode(context, StandIn.url(FetchVerificationCodeService.class),
                "Mia", "mia@shop.example", "49", "5550199", "49", "mia123", "shop", true, "home", "");
        String id = shop.user("mia@shop.example").get("qes_app_user_id").getAsString();
        String code = code(id);

        assertEquals("1", signUp.getStatus());
        // The code is verified by email, after which the user's is_active must have become "1".
        assertEquals("1", new FetchUserOTPService().verifyOTP(context, StandIn.url(FetchUserOTPService.class), "mia@shop.example", code, "", "a", "", "").getStatus());
        assertEquals("1", shop.user(id).get("is_active").getAsString());
        assertFalse(logged("mia123"));
        assertFalse(logged(code));
    }

    @Test
    public void forgotPasswordCodeResetsThePassword() {
        ServerResponseVO forgot = new FetchForgotPasswordService().forgotPassword(context, StandIn.url(FetchForgotPasswordService.class),
                "1", "anna@shop.example", "", "49", "1");
        ServerResponseVO again = new FetchVerificationCodeForgotService().fetchVerificationCodeForgot(context,
                StandIn.url(FetchVerificationCodeForgotService.class), "5550101", "a", "push");

        assertEquals("1", forgot.getStatus());
        assertEquals("1", again.getStatus());
        // code("101") is read after both requests, so it is the most recent code issued for user
        // 101.
        assertEquals("1", new FetchResetPasswordService().resetPassword(context, StandIn.url(FetchResetPasswordService.class), "101", code("101"), "fresh1").getStatus());
        assertEquals("1", signIn("anna@shop.example", "fresh1"));
    }

    @Test
    public void aResentCodeSignsIn() {
        ServerResponseVO sent = new FetchVerificationLoginWithOtp().fetchVerificationCode(context, StandIn.url(FetchVerificationLoginWithOtp.class), "omar@shop.example", "a");
        ServerResponseVO resent = new FetchResendVerificationLoginWithotpService().forgotPassword(context,
                StandIn.url(FetchResendVerificationLoginWithotpService.class), "102");

        assertEquals("1", sent.getStatus());
        assertEquals("1", resent.getStatus());
        // The code read after the resend serves as the password, signing user 102 in by code.
        assertEquals("1", signIn("omar@shop.example", code("102")));
    }

    @Test
    public void resendVerificationReadsTheReplyWrappedOrNot() {
        FetchResendVerificationPasswordService resend = new FetchResendVerificationPasswordService();
        String url = StandIn.url(FetchResendVerificationPasswordService.class);

        // The same service is called once by email with the flag true and once by user id with it
        // false. Both replies must read as success.
        assertEquals("1", resend.forgotPassword(context, url, "", "", "omar@shop.example", "", "", "", true).getStatus());
        assertEquals("1", resend.forgotPassword(context, url, "102", "", "", "", "", "", false).getStatus());
    }

    @Test
    public void changedThenResetPasswordSignsIn() {
        assertEquals("1", new FetchChangePasswordService().changePassword(context, StandIn.url(FetchChangePasswordService.class), "102", "omar123", "new456", "new456").getStatus());
        assertEquals("1", signIn("omar@shop.example", "new456"));
        assertFalse(logged("new456"));
        assertEquals("1", new FetchResetPasswordService().resetPassword(context, StandIn.url(FetchResetPasswordService.class), "102", "new456", "omar789").getStatus());
        assertEquals("1", signIn("omar@shop.example", "omar789"));
    }
}
