/*
 * Sends feedback from the More menu with text and one photo picked from the gallery, and checks
 * the record the server keeps. A second case checks that empty or blank text is refused and that
 * no feedback reaches the server.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.obranix.greenant.activity.FeedBackActivity;
import com.obranix.greenant.activity.MoreActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.server.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class FeedBackTest extends AppTest {
    @Test
    public void sendsTextAndPhoto() throws IOException {
        TripTest.picture();
        MyActivity my = menu("13800138000");
        click(my, R.id.click_more);
        MoreActivity more = follow(my, MoreActivity.class);
        click(more, R.id.click_feedback);
        FeedBackActivity feedback = follow(more, FeedBackActivity.class);
        type(feedback, R.id.input, "希望多投放些车辆");
        // The counter shows the eight characters typed out of a limit of 140.
        assertEquals("8/140", TripTest.text(feedback, R.id.editor_font_count));
        TripTest.tile(feedback, 0);
        chooseGallery();
        // The photo counts as added once the picture grid holds two children.
        waitFor("the photo", () -> ((ViewGroup) feedback.findViewById(R.id.nine)).getChildCount() == 2);
        click(feedback, R.id.sub_feedback);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The newest feedback is the last in the server's list; 101 is the member id of the
        // account that logged in.
        State.Feedback f = server.state().feedbacks.get(server.state().feedbacks.size() - 1);
        assertEquals("101", f.memberId);
        assertEquals("希望多投放些车辆", f.content);
        assertEquals(1, f.photos.size());
    }

    @Test
    public void emptyTextIsRefused() {
        login("13800138000");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        int before = server.state().feedbacks.size();
        click(feedback, R.id.sub_feedback);
        assertEquals("请输入反馈内容", toast());
        // The toast is cleared so that waitForToast must see a fresh refusal for the blank text,
        // not the one left by the first tap.
        ShadowToast.reset();
        type(feedback, R.id.input, "   ");
        click(feedback, R.id.sub_feedback);
        waitForToast("请输入反馈内容");
        // Neither tap, with empty text or with spaces only, adds a feedback on the server.
        assertEquals(before, server.state().feedbacks.size());
    }
}
