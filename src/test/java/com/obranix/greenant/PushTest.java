/*
 * Simulates push notifications arriving as broadcasts and checks how the app reacts. A system
 * notice refreshes the message list and unread badge and opens its details, and order, payment and
 * logout pushes route to their screens. push builds and sends the broadcast and settles the main
 * looper, then appStarted waits for the activity that push started and returns it.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.MessageActivity;
import com.obranix.greenant.activity.MessageDeatilsActivity;
import com.obranix.greenant.activity.PaySuccessActivity;
import com.obranix.greenant.activity.RidingPriceActivity;
import com.obranix.greenant.adapter.MessageAdapter;
import com.obranix.greenant.server.State;

import org.junit.Test;

public class PushTest extends AppTest {
    /** A notification as the push service broadcasts it, with its extras JSON. */
    static void push(String action, String extras) {
        // The action, the category set to the app's package and the EXTRA key make up the intent
        // the app reacts to; the extras hold a JSON with a type and ids.
        Intent i = new Intent("cn.jpush.android.intent." + action);
        i.addCategory("com.obranix.greenant");
        i.putExtra("cn.jpush.android.EXTRA", extras);
        // Drains activities already started, so appStarted returns the one caused by this push.
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        app().sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent appStarted() {
        // Peeking waits without taking the intent; once one is present it is taken off the queue.
        waitFor("a screen started by the push", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void systemNoticeRefreshesListAndBadgeAndOpens() {
        login("13700137000");
        State st = server.state();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.message);
        MessageActivity screen = follow(main, MessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The adapter reports one item while no messages exist, so the new message is checked
        // through getData rather than through the item count.
        waitFor("the empty list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.unread_msg).getVisibility());

        // The message is created on the server for the logged-in member; the push carries only its
        // id, so the shown title has to come from the server.
        State.Message g = st.message(st.member(prefs().getString("member_id")), "系统公告", "今晚系统维护");
        push("NOTIFICATION_RECEIVED", "{\"type\":\"system\",\"ids\":\"" + g.id + "\"}");
        waitFor("the badge", () -> main.findViewById(R.id.unread_msg).getVisibility() == View.VISIBLE);
        waitFor("the new row", () -> ((MessageAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("系统公告", ((TextView) MessageTest.row(list, 0, R.id.title)).getText().toString());

        push("NOTIFICATION_OPENED", "{\"type\":\"system\",\"ids\":\"" + g.id + "\"}");
        // Opening the notification starts a screen with the message id; the test launches that
        // screen itself to check the content and that the server marked the message read.
        Intent open = appStarted();
        assertEquals(g.id, open.getStringExtra("id"));
        MessageDeatilsActivity details = start(MessageDeatilsActivity.class, open);
        waitFor("the notice", () -> "今晚系统维护".contentEquals(((TextView) details.findViewById(R.id.art_content)).getText()));
        assertTrue(g.read);
    }

    @Test
    public void pushTypesRoute() {
        login("13800138000");
        MainActivity main = start(MainActivity.class);
        ImageView scan = main.findViewById(R.id.scan);

        // An order push opens the price screen for order 401 and switches the home scan button to
        // the payment icon; a payment-success push opens the success screen and switches the icon
        // back.
        push("NOTIFICATION_RECEIVED", "{\"type\":\"order\",\"ids\":\"401\"}");
        Intent bill = appStarted();
        assertEquals(RidingPriceActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("401", bill.getStringExtra("id"));
        assertEquals(R.mipmap.payment, shadowOf(scan.getDrawable()).getCreatedFromResId());

        push("NOTIFICATION_RECEIVED", "{\"type\":\"paymentSuccess\",\"ids\":\"401\"}");
        assertEquals(PaySuccessActivity.class.getName(), appStarted().getComponent().getClassName());
        assertEquals(R.mipmap.scan, shadowOf(scan.getDrawable()).getCreatedFromResId());

        push("NOTIFICATION_RECEIVED", "{\"type\":\"login_out\"}");
        // A logout push starts login from the home activity itself, clears member_id and finishes
        // the home screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs().getString("member_id"));
        assertTrue(main.isFinishing());
    }
}
