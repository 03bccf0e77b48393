/*
 * Exercises the Home bottom tab (page 0 of MainActivity), whose list fragments are taken in tab
 * order from its child fragment manager. The first test uses the default data. The Phone tab
 * starts selected, the list pages from 20 to 22 rows and shows the end-of-data footer, a refresh
 * brings it back to 20, and the computer tab then opens a detail screen. The second test gives
 * each of three tabs 22 resources and checks that a failed load-more leaves the rows alone and
 * that the same page comes on the next try.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import flc.ast.activity.ComputerDetailActivity;
import flc.ast.activity.MainActivity;
import flc.ast.fragment.HomeFragment;
import gzjm.nybz.kids.R;

public class HomeTest extends AppTestBase {

    @Test
    public void tabsPagingRefreshAndDetail() throws Exception {
        MainActivity activity = startMain(null);
        Fragment phone = homePhonePage(activity);
        Fragment home = page(activity, 0);
        RecyclerView tabs = home.getView().findViewById(R.id.rvTab);
        // Before any tap, the first tab is labelled Phone and is already selected.
        assertEquals("Phone", ((TextView) tabs.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertTrue(tabs.getChildAt(0).findViewById(R.id.llContainer).isSelected());
        waitFor(() -> count(phone, R.id.rvList) == 20);
        SmartRefreshLayout refresh = phone.getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Load-more is expected to add 2 rows; settle() then lets the footer finish updating
        // before its title is read.
        waitFor(() -> count(phone, R.id.rvList) == 22);
        settle();
        TextView footer = refresh.getRefreshFooter().getView().findViewById(ClassicsAbstract.ID_TEXT_TITLE);
        assertEquals("No More Data", footer.getText().toString());
        refresh.autoRefresh();
        waitFor(() -> count(phone, R.id.rvList) == 20);

        tap(tabs, 1);
        assertTrue(tabs.getChildAt(1).findViewById(R.id.llContainer).isSelected());
        assertFalse(tabs.getChildAt(0).findViewById(R.id.llContainer).isSelected());
        Fragment computer = home.getChildFragmentManager().getFragments().get(1);
        assertTrue(computer.isVisible());
        assertFalse(phone.isVisible());
        waitFor(() -> count(computer, R.id.rvList) == 2);
        tap(computer.getView().findViewById(R.id.rvList), 1);
        Intent started = nextStarted();
        assertEquals(ComputerDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://resapi.example/img/hc2.jpg", started.getStringExtra("url"));
    }

    @Test
    public void failedPageKeepsItemsAndIsAskedForAgain() throws Exception {
        // With 22 resources per tab and pages of 20, as the counts show, page 1 gives 20 rows and
        // page 2 gives the rest: ResServer's slice for page 2 runs over indices 20 and 21.
        Fragment home = page(startMain("{" + parent(HomeFragment.HOME_TAG_ID, "p", "c", "h") + "," + res("p", 22) + "," + res("c", 22) + "," + res("h", 22) + "}"), 0);
        waitFor(() -> count(home, R.id.rvTab) == 3);
        for (int i = 0; i < 3; i++) {
            tap(home.getView().findViewById(R.id.rvTab), i);
            Fragment list = home.getChildFragmentManager().getFragments().get(i);
            waitFor(() -> count(list, R.id.rvList) == 20);
            SmartRefreshLayout refresh = list.getView().findViewById(R.id.refreshLayout);
            // If the failed page were counted as loaded, the next autoLoadMore would ask for page
            // 3. Its slice starts at index 40, past the 22 resources, so it comes back empty and
            // the count would stay at 20 instead of reaching 22.
            failedLoadMore(refresh);
            assertEquals(20, count(list, R.id.rvList));
            refresh.autoLoadMore();
            waitFor(() -> count(list, R.id.rvList) == 22);
        }
    }

    /**
     * Waits for the three home tabs so that the child fragments exist, then returns the first one,
     * the Phone list.
     */
    private static Fragment homePhonePage(MainActivity activity) throws Exception {
        Fragment home = page(activity, 0);
        waitFor(() -> count(home, R.id.rvTab) == 3);
        return home.getChildFragmentManager().getFragments().get(0);
    }
}
