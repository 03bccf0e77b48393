/*
 * Drives the Cartoon tab against a local resource server that holds the icon tag and a parent tag
 * with a 25-resource child p and a 2-resource child c. The tests check the three rows, the header
 * picture and the more buttons, then the list and detail screens those buttons open, including
 * paging and recovery after a failed load-more.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.CellPhoneDetailActivity;
import flc.ast.activity.CellPhoneListActivity;
import flc.ast.activity.IconDetailActivity;
import flc.ast.activity.IconListActivity;
import flc.ast.activity.MainActivity;
import gzjm.nybz.kids.R;

public class CartoonTest extends AppTestBase {

    private Fragment openCartoon() throws Exception {
        // p has 25 resources, but its row is expected to show only the first 20; the icon and c
        // rows show all 3 and 2.
        MainActivity activity = startMain("{" + res("QHX1PYczLk6", 3) + "," + parent("jdaiFrmMjG8", "p", "c") + "," + res("p", 25) + "," + res("c", 2) + "}");
        click(activity.findViewById(R.id.tvCartoon));
        Fragment cartoon = page(activity, 2);
        waitFor(() -> count(cartoon, R.id.rvIcon) == 3 && count(cartoon, R.id.rvPhone) == 20 && count(cartoon, R.id.rvComputer) == 2);
        return cartoon;
    }

    @Test
    public void rowsHeaderAndMoreButtons() throws Exception {
        Fragment cartoon = openCartoon();
        ImageView header = cartoon.getView().findViewById(R.id.ivHeader);
        waitFor(() -> header.getDrawable() != null);
        // Thumbs are served as "<tag>/<i>s", so this checks that the header was loaded from the
        // thumb of icon 2.
        assertTrue(imageRequests.contains("/QHX1PYczLk6/2s"));
        click(cartoon.getView().findViewById(R.id.ivMore1));
        Intent started = nextStarted();
        assertEquals(CellPhoneListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://resapi.example/api/tag/getTagResourceList/p", started.getStringExtra("url"));
        click(cartoon.getView().findViewById(R.id.llIconMore));
        started = nextStarted();
        assertEquals(IconListActivity.class.getName(), started.getComponent().getClassName());
        IconListActivity icons = Robolectric.buildActivity(IconListActivity.class, started).setup().get();
        // The title reaches IconListActivity through the "title" extra set by its start.
        assertEquals("Choice icons", ((TextView) icons.findViewById(R.id.tvTitle)).getText().toString());
        tap(cartoon.getView().findViewById(R.id.rvIcon), 1);
        started = nextStarted();
        assertEquals(IconDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(imageHost() + "/QHX1PYczLk6/1", started.getStringExtra("url"));
    }

    @Test
    public void moreBeforeTagsArriveShowsTip() throws Exception {
        // Only the icon tag exists, so the child-tag request for the parent fails and its message
        // is expected as a toast.
        MainActivity activity = startMain("{" + res("QHX1PYczLk6", 1) + "}");
        click(activity.findViewById(R.id.tvCartoon));
        settle();
        click(page(activity, 2).getView().findViewById(R.id.ivMore1));
        assertTrue(toasts().contains("unknown tag: jdaiFrmMjG8"));
        assertTrue(toasts().contains(activity.getString(R.string.no_data_query_tips)));
        // With no tags loaded, the more button is expected to show a tip instead of starting a
        // screen.
        assertNull(nextStarted());
        assertEquals(1, count(page(activity, 2), R.id.rvIcon));
    }

    @Test
    public void listScreenPagesAndOpensDetail() throws Exception {
        click(openCartoon().getView().findViewById(R.id.ivMore1));
        ActivityController<CellPhoneListActivity> list = Robolectric.buildActivity(CellPhoneListActivity.class, nextStarted()).setup();
        RecyclerView rv = list.get().findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = list.get().findViewById(R.id.refreshLayout);
        // failedLoadMore points the app at a closed port, so page 2 fails and is stepped back; the
        // count stays 20 and the next load-more asks for page 2 again.
        failedLoadMore(refresh);
        assertEquals(20, rv.getAdapter().getItemCount());
        refresh.autoLoadMore();
        // Page 2 holds the last 5 resources, fewer than 20, so paging ends at 25.
        waitFor(() -> rv.getAdapter().getItemCount() == 25);
        tap(rv, 21);
        Intent started = nextStarted();
        assertEquals(CellPhoneDetailActivity.class.getName(), started.getComponent().getClassName());
        // Position 21 is the second item of page 2, and its url ends in 21.
        assertEquals(imageHost() + "/p/21", started.getStringExtra("url"));
        click(list.get().findViewById(R.id.ivBack));
        assertTrue(list.get().isFinishing());
    }

    @Test
    public void detailScreenShowsItsPicture() throws Exception {
        tap(openCartoon().getView().findViewById(R.id.rvPhone), 2);
        ActivityController<CellPhoneDetailActivity> detail = Robolectric.buildActivity(CellPhoneDetailActivity.class, nextStarted()).setup();
        ImageView image = detail.get().findViewById(R.id.ivImage);
        waitFor(() -> image.getDrawable() != null);
        // The detail screen loads the full url, not the thumb, so the requested path has no
        // trailing s.
        assertTrue(imageRequests.contains("/p/2"));
        click(detail.get().findViewById(R.id.ivBack));
        assertTrue(detail.get().isFinishing());
    }
}
