/*
 * Tests the message list against messages seeded into the server's State: paging, a reload posted
 * on EventBus, opening a message, swipe deletion and the empty view. row is the shared way to
 * reach a bound row. RecyclerView only has view holders for positions it has laid out, so row
 * forces a measure and a layout before it looks up the holder.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.MessageActivity;
import com.obranix.greenant.activity.MessageDeatilsActivity;
import com.obranix.greenant.server.State;
import com.obranix.greenant.widet.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MessageTest extends AppTest {
    /** The view {@code id} in row i of the list, laid out tall enough to hold every row. */
    static View row(RecyclerView list, int i, int id) {
        // A fixed 480 by 9000 size is tall enough for every row here. Without it
        // findViewHolderForAdapterPosition returns null for rows that were never laid out. An id
        // of 0 returns the whole row view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 9000);
        View item = list.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void readsPagesAndDeletes() throws InterruptedException {
        login("13800138000");
        State st = server.state();
        // Seeds eleven messages for member 101. Together with the one already there this makes 12,
        // which is a 10-row first page and a second page of 2.
        for (int i = 1; i <= 11; i++) st.message(st.member("101"), "通知" + i, "内容" + i);
        MainActivity main = start(MainActivity.class);
        waitFor("the badge", () -> main.findViewById(R.id.unread_msg).getVisibility() == View.VISIBLE);
        click(main, R.id.message);
        MessageActivity screen = follow(main, MessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // The last row, index 11, is the message that already existed, so the list runs newest
        // first.
        assertEquals("欢迎使用共享单车", ((TextView) row(list, 11, R.id.title)).getText().toString());
        // a reload (as a push asks) starts again from page 1
        EventBus.getDefault().post("fresh_msg_list");
        // Waits for the count to change away from 12, then expects 10: the reload replaced the
        // list with page 1 instead of adding to it.
        waitFor("the reload", () -> list.getAdapter().getItemCount() != 12);
        assertEquals(10, list.getAdapter().getItemCount());

        // Row 0 is the newest seeded message, the one whose body is 内容11.
        row(list, 0, R.id.click_message).performClick();
        MessageDeatilsActivity details = follow(screen, MessageDeatilsActivity.class);
        waitFor("the message", () -> "内容11".contentEquals(((TextView) details.findViewById(R.id.art_content)).getText()));
        // Reading it marks the server's copy read and hides that row's red dot.
        waitFor("read", () -> st.messages.get(st.messages.size() - 1).read
                && row(list, 0, R.id.msg_show_red_dot).getVisibility() == View.INVISIBLE);

        row(list, 1, R.id.click_message).performLongClick();
        // A long press opens the SwipeMenuLayout that wraps the row.
        assertTrue(((SwipeMenuLayout) row(list, 1, R.id.click_message).getParent()).isExpand);
        row(list, 1, R.id.delete).performClick();
        // a second delete tapped while the first one's reply waits on the main thread removes its own row
        for (int t = 0; t < 3000 && (!st.messages.get(st.messages.size() - 2).deleted || shadowOf(Looper.getMainLooper()).isIdle()); t++) {
            Thread.sleep(10);
        }
        row(list, 2, R.id.delete).performClick();
        // Two rows leave 10 - 2 = 8. 通知10 and 通知9 go, which moves 通知8 up to index 1 and leaves it
        // unread.
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 8);
        assertTrue(st.messages.get(st.messages.size() - 2).deleted);
        assertTrue(st.messages.get(st.messages.size() - 3).deleted);
        assertEquals("通知8", ((TextView) row(list, 1, R.id.title)).getText().toString());
        assertFalse(st.messages.get(st.messages.size() - 4).read);
    }

    @Test
    public void emptyListShowsEmptyView() {
        login("13700137000");
        MessageActivity screen = start(MessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // With no messages the adapter has one item, the placeholder, and its first child shows
        // 暂无数据.
        waitFor("the empty view", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(list, 0, 0)).getChildAt(0)).getText().toString());
    }
}
