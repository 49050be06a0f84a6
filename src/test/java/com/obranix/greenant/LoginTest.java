/*
 * Drives the login screens against the test server through AppTest's helpers. Each test starts an
 * activity, types and taps, then checks toasts, the next started intent, the saved preferences and
 * the server's State. askCode is the shared step: it requests an SMS code and types back the one
 * the server issued, so it comes before any login tap that should pass. The countdown and expiry
 * cases move time forward with the main looper's clock or the server's skewMs instead of sleeping.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obranix.greenant.activity.AuthActivity;
import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.WebViewActivity;
import com.obranix.greenant.server.State;
import com.obranix.greenant.util.SharedUtil;

import org.junit.Test;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/** Issue 7: log in with an SMS code, real-name verification, the session. */
public class LoginTest extends AppTest {
    /**
     * Reads a TextView's current text by id. The cast throws ClassCastException if the id names
     * some other kind of view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static LoginActivity fromHome() {
        // The home screen starts with a fixed location already set. Its menu tap must then start
        // LoginActivity, which follow returns.
        setLocation(30.2741, 120.1551);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.menu);
        return follow(main, LoginActivity.class);
    }

    /** Asks for a code and types what the server sent. */
    private static void askCode(LoginActivity login, String mobile) {
        type(login, R.id.login_mobile, mobile);
        click(login, R.id.countdown);
        // Blocks until the server's reply shows up as a toast, so the code already exists in the
        // server's state when the next line reads it.
        waitForToast("验证码已发送");
        type(login, R.id.login_password, server.state().codeFor(mobile, "1"));
    }

    @Test
    public void logsInFromHome() {
        LoginActivity login = fromHome();
        click(login, R.id.user_protocol);
        // The agreement link starts a screen with type "useagree". The privacy link starts
        // WebViewActivity with type "secret".
        assertEquals("useagree", nextScreen(login).getStringExtra("type"));
        click(login, R.id.user_privacy);
        Intent privacy = nextScreen(login);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("secret", privacy.getStringExtra("type"));

        askCode(login, "13800138000");
        // Right after a code is sent, the countdown label reads 59 seconds.
        assertEquals("59秒", text(login, R.id.countdown));
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // Login starts MainActivity and finishes itself, so back does not return to it.
        assertTrue(login.isFinishing());
        // Member "101" is the server's record for this mobile. The session it leaves behind is the
        // id, card and token in prefs, plus the member token kept by SharedUtil.
        State.Member m = server.state().member("101");
        assertEquals("101", prefs().getString("member_id"));
        assertEquals("33010619900101123X", prefs().getString("card"));
        assertEquals(m.token, prefs().getString("token"));
        assertEquals(m.memberToken, SharedUtil.getMemberToken());
        // Runs the pending main-looper tasks before the push alias is checked. The alias is
        // expected to be "member_" plus the member id.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("member_101", JPushInterface.getAlias());
    }

    @Test
    public void codeAndMobileRules() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.countdown);
        // Mobile checks come in order: first empty, then not exactly 11 digits.
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_mobile, "1380013");
        click(login, R.id.countdown);
        assertEquals("手机号必须为11位", toast());
        type(login, R.id.login_mobile, "13800138000");
        click(login, R.id.login_btn);
        // With a valid mobile but no code, login is refused on the client.
        assertEquals("请输入验证码", toast());

        askCode(login, "13800138000");
        // Moves 20 of the 60 seconds forward. The label read 59 at send, so a new request is
        // refused with 39 seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        click(login, R.id.countdown);
        assertEquals("39秒后再获取验证码", toast());
        // Picks a wrong code that can never match: 111111 if the issued code is 000000, otherwise
        // 000000.
        type(login, R.id.login_password, "000000".equals(server.state().codeFor("13800138000", "1")) ? "111111" : "000000");
        click(login, R.id.login_btn);
        waitForToast("验证码错误");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        // Another 45 seconds, 65 in all, runs the countdown past its end, and the label resets.
        assertEquals("重新获取", text(login, R.id.countdown));
        String code = server.state().codeFor("13800138000", "1");
        // Moves the server's clock six minutes ahead, so the still-unused code is now rejected as
        // expired.
        server.state().skewMs = 6 * 60_000L;
        type(login, R.id.login_password, code);
        click(login, R.id.login_btn);
        waitForToast("验证码已过期，请重新获取");
        // None of the failed attempts saved a session, so member_id reads as the empty string.
        assertEquals("", prefs().getString("member_id"));
    }

    @Test
    public void newMemberVerifiesRealName() {
        LoginActivity login = start(LoginActivity.class);
        askCode(login, "13700137000");
        click(login, R.id.login_btn);
        AuthActivity auth = follow(login, AuthActivity.class);
        // A mobile with no member yet leads to verification, with isBackAuth "2". The member is
        // created and its id stored before the name and card are given.
        assertEquals("2", auth.getIntent().getStringExtra("isBackAuth"));
        State.Member m = server.state().memberByMobile("13700137000");
        assertEquals(m.id, prefs().getString("member_id"));

        click(auth, R.id.auth_submit);
        assertEquals("请输入真实姓名", toast());
        type(auth, R.id.auth_name, "王五");
        click(auth, R.id.auth_submit);
        assertEquals("请输入身份证号码", toast());
        type(auth, R.id.auth_card, "330106199001011234");
        click(auth, R.id.auth_submit);
        // The card check comes after the empty checks, and this test has to wait for its toast.
        // The first number is refused and the second one is accepted.
        waitForToast("请输入正确的身份证号码");
        type(auth, R.id.auth_card, "11010519491231002X");
        click(auth, R.id.auth_submit);
        waitForToast("认证成功");
        // On success the name and card are saved to the server's member and the card to prefs.
        // Then MainActivity starts and this screen finishes.
        assertEquals("11010519491231002X", m.card);
        assertEquals("王五", m.name);
        assertEquals("11010519491231002X", prefs().getString("card"));
        assertEquals(MainActivity.class.getName(), nextScreen(auth).getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void backAuthReturnsToCaller() {
        login("13700137000");
        // With isBackAuth "1", a passed check must only close the screen and start nothing.
        Intent intent = new Intent(app(), AuthActivity.class).putExtra("isBackAuth", "1");
        AuthActivity auth = start(AuthActivity.class, intent);
        // Empties the queue of activities started during startup, so the last assertion only sees
        // what the submit started.
        while (shadowOf(auth).getNextStartedActivity() != null) { }
        type(auth, R.id.auth_name, "王五");
        type(auth, R.id.auth_card, "11010519491231002X");
        click(auth, R.id.auth_submit);
        waitFor("the screen to close", auth::isFinishing);
        assertEquals(null, shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void unknownMemberGoesBackToLogin() {
        // A member_id the server does not know makes the home screen send the user back to login,
        // show the expired-session toast and clear member_id.
        prefs().put("member_id", "999");
        setLocation(30.2741, 120.1551);
        MainActivity main = start(MainActivity.class);
        Intent next = nextScreen(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("", prefs().getString("member_id"));
    }
}
