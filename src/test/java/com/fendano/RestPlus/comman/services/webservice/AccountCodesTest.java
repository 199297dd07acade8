package com.fendano.RestPlus.comman.services.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.fendano.RestPlus.StandIn;
import com.fendano.RestPlus.comman.utils.AllURL;
import com.fendano.RestPlus.vos.ServerResponseVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopServer;

/** Jobs 5 to 9: checking a user, codes, forgot, change and reset password. */
@RunWith(RobolectricTestRunner.class)
public class AccountCodesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer shop;

    @Before
    public void standIn() throws Exception {
        shop = StandIn.shop();
    }

    private static String url(Class<?> service) {
        return AllURL.NEW_CRM1_URL + service.getSimpleName();
    }

    private String code(String userId) {
        return shop.data.getAsJsonObject("accounts").getAsJsonObject("codes").get(userId).getAsString();
    }

    private String signIn(String email, String password) {
        return new FetchLoginUserInfoService().fetchLoginUserInformation(context, url(FetchLoginUserInfoService.class),
                email, password, "", "", "", "", "").getStatus();
    }

    @Test
    public void userCheckFindsByPhoneAndRefusesAnUnknownOne() {
        ServerResponseVO found = new FetchUserVerifyService().verifyUser(context, url(FetchUserVerifyService.class), "5550102", "49", "a", "", "");
        ServerResponseVO unknown = new FetchUserVerifyService().verifyUser(context, url(FetchUserVerifyService.class), "nobody@shop.example", "49", "a", "", "");

        assertEquals("1", found.getStatus());
        assertEquals("1", found.getPasswordavailable());
        assertEquals("0", unknown.getStatus());
        assertEquals("No account for nobody@shop.example", unknown.getMsg());
    }

    @Test
    public void signUpSendsACodeThatActivatesTheAccountAndAWrongCodeIsRefused() {
        ServerResponseVO signUp = new FetchVerificationCodeService().fetchVerificationCode(context, url(FetchVerificationCodeService.class),
                "Mia", "mia@shop.example", "49", "5550199", "49", "mia123", "shop", true, "home", "");
        String id = signUp.getQes_app_user_id();
        String code = code(id);
        FetchUserOTPService otp = new FetchUserOTPService();

        assertEquals("1", signUp.getStatus());
        assertEquals("0", otp.verifyOTP(context, url(FetchUserOTPService.class), "mia@shop.example", code + "1", "", "a", "", "").getStatus());
        assertEquals("0", shop.user(id).get("is_active").getAsString());
        assertEquals("1", otp.verifyOTP(context, url(FetchUserOTPService.class), "mia@shop.example", code, "", "a", "", "").getStatus());
        assertEquals("1", shop.user(id).get("is_active").getAsString());
        assertEquals("0", new FetchVerificationCodeService().fetchVerificationCode(context, url(FetchVerificationCodeService.class),
                "Mia", "mia@shop.example", "49", "5550199", "49", "mia123", "shop", true, "home", "").getStatus());
    }

    @Test
    public void forgotPasswordCodeResetsThePassword() {
        ServerResponseVO forgot = new FetchForgotPasswordService().forgotPassword(context, url(FetchForgotPasswordService.class),
                "1", "anna@shop.example", "", "49", "1");
        String first = code("101");
        ServerResponseVO again = new FetchVerificationCodeForgotService().fetchVerificationCodeForgot(context,
                url(FetchVerificationCodeForgotService.class), "5550101", "a", "push");
        FetchResetPasswordService reset = new FetchResetPasswordService();

        assertEquals("1", forgot.getStatus());
        assertEquals("1", again.getStatus());
        assertEquals("0", reset.resetPassword(context, url(FetchResetPasswordService.class), "101", first, "fresh1").getStatus());
        assertEquals("1", reset.resetPassword(context, url(FetchResetPasswordService.class), "101", code("101"), "fresh1").getStatus());
        assertEquals("1", signIn("anna@shop.example", "fresh1"));
        assertEquals("0", signIn("anna@shop.example", "anna123"));
    }

    @Test
    public void resentCodeSignsInOnceAndReplacesTheOldOne() {
        ServerResponseVO sent = new FetchVerificationLoginWithOtp().fetchVerificationCode(context, url(FetchVerificationLoginWithOtp.class), "omar@shop.example", "a");
        String old = code("102");
        ServerResponseVO resent = new FetchResendVerificationLoginWithotpService().forgotPassword(context,
                url(FetchResendVerificationLoginWithotpService.class), "102");
        String code = code("102");

        assertEquals("1", sent.getStatus());
        assertEquals("1", resent.getStatus());
        assertNotEquals(old, code);
        assertEquals("0", signIn("omar@shop.example", old));
        assertEquals("1", signIn("omar@shop.example", code));
        assertEquals("0", signIn("omar@shop.example", code));
    }

    @Test
    public void resendVerificationReadsTheReplyWrappedOrNot() {
        FetchResendVerificationPasswordService resend = new FetchResendVerificationPasswordService();
        String url = url(FetchResendVerificationPasswordService.class);

        assertEquals("1", resend.forgotPassword(context, url, "", "", "omar@shop.example", "", "", "", true).getStatus());
        assertEquals("1", resend.forgotPassword(context, url, "102", "", "", "", "", "", false).getStatus());
        assertEquals("No account for 999", resend.forgotPassword(context, url, "999", "", "", "", "", "", false).getMsg());
    }

    @Test
    public void changePasswordNeedsTheCurrentOneAndAMatchingConfirmation() {
        FetchChangePasswordService change = new FetchChangePasswordService();
        String url = url(FetchChangePasswordService.class);

        assertEquals("Wrong current password", change.changePassword(context, url, "102", "wrong", "new456", "new456").getMsg());
        assertEquals("0", change.changePassword(context, url, "102", "omar123", "new456", "new457").getStatus());
        assertEquals("1", change.changePassword(context, url, "102", "omar123", "new456", "new456").getStatus());
        assertEquals("1", signIn("omar@shop.example", "new456"));
        assertEquals("0", signIn("omar@shop.example", "omar123"));
        assertEquals("1", new FetchResetPasswordService().resetPassword(context, url(FetchResetPasswordService.class), "102", "new456", "omar789").getStatus());
        assertEquals("1", signIn("omar@shop.example", "omar789"));
    }
}
