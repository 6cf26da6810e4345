/*
 * Checks the client tab end to end against the stub server. After login and eleven fresh clients,
 * it waits for the first 15 rows and the total line, and reads the client count from that line. It
 * then sorts by creation time, loads a second page by dragging up, and filters by a risk level.
 * Each later check waits on the same list and total views, so the steps must run in this order.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.ClientInfoDao;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.ui.fragment.ClientFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClientListTest extends MainScreenTestCase {

    @Test
    public void clientListShowsTheTotalSortsFiltersAndLoadsMore() throws Exception {
        login("13800000001", "123456");
        // Only the first of these clients gets the 积极型 risk level, so the level filter at the end
        // has at least one match.
        addClients(11);
        MainActivity activity = startMain();
        click(activity, R.id.btm_menu_client);
        View tab = tab(activity, ClientFragment.class);
        RecyclerView list = tab.findViewById(R.id.list_client);
        TextView total = tab.findViewById(R.id.txt_total);
        waitFor(() -> list.getAdapter().getItemCount() == 15 && total.getText().length() > 0);
        // The total line reads 共 N 位客户, and N is the count that every later check compares
        // against.
        Matcher shown = Pattern.compile("共 (\\d+) 位客户").matcher(total.getText());
        assertTrue(total.getText().toString(), shown.matches());
        int clients = Integer.parseInt(shown.group(1));

        click(activity, R.id.lay_time_sort);
        inWindows(R.id.txt_create_time).performClick();
        assertEquals(activity.getString(R.string.create_time), ((TextView) tab.findViewById(R.id.txt_time_sort)).getText().toString());
        waitFor(() -> rows(list, R.id.txt_create_time).size() > 1 && isNewestFirst(rows(list, R.id.txt_create_time)));

        pullUp(tab.findViewById(R.id.layout_refresh), list);
        // One load-more is expected to bring the list to 30 rows, or to all clients when there are
        // fewer.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(clients, 30));

        click(activity, R.id.lay_search_term);
        inWindows(R.id.btn_level_5).performClick();
        inWindows(R.id.btn_submit).performClick();
        // The filter is done once the list is shorter than the full count and the total line names
        // exactly the rows the adapter holds.
        waitFor(() -> list.getAdapter().getItemCount() < clients && total.getText().toString().equals(
                "共 " + list.getAdapter().getItemCount() + " 位客户"));
        assertTrue(rows(list, R.id.txt_evaluat_state).stream().allMatch("积极型"::equals));
    }

    /** The texts of that view in the rows drawn now. */
    private static List<String> rows(RecyclerView list, int id) {
        // Gives the list a moment to lay out; only the rows attached as children are read, not the
        // whole adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static boolean isNewestFirst(List<String> times) {
        // Times are compared as strings, each no earlier than the next; equal neighbours pass.
        for (int i = 1; i < times.size(); i++) if (times.get(i - 1).compareTo(times.get(i)) < 0) return false;
        return true;
    }

    /** Scrolls to the end of the list, then drags it up past the footer. */
    private static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        // All four events share one timestamp and an x of 100, while y goes 300, 280, 100, so the
        // finger drags up 200 px.
        for (int[] m : moves) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
    }

    private static void addClients(int count) throws Exception {
        int[] saved = {0};
        // With the clock's last seven digits at 1234567, the base is 13612345670, and the eleven
        // clients get 13612345670 to 13612345680.
        long phone = 13600000000L + System.currentTimeMillis() % 10000000 * 10;
        for (int i = 0; i < count; i++) {
            ClientInfoDao.DataBean client = new ClientInfoDao.DataBean();
            client.setName("新客户" + i);
            client.setPhone(String.valueOf(phone + i));
            client.setCustomer_manager_id("1001");
            client.setCountry_type("1");
            client.setRisk_level(i == 0 ? "积极型" : "");
            ClientApiManager.saveClient(RuntimeEnvironment.getApplication(), client, done -> saved[0]++);
        }
        // Counts answers, not successes: the wait ends once saveClient has called back for every
        // client.
        waitFor(() -> saved[0] == count);
    }
}
