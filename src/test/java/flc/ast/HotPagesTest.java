/*
 * Checks the three pages of the Hot bottom tab (page 3) with tag data built for each test: three
 * parent tags whose children carry a few resources each. hotPage starts the app with that data,
 * taps a top tab and returns the child fragment at the same index. assertOpens checks the next
 * started intent against the phone detail screen and an image URL made of imageHost(), a child tag
 * and a resource index.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import flc.ast.activity.CellPhoneDetailActivity;
import flc.ast.activity.MainActivity;
import gzjm.nybz.kids.R;

public class HotPagesTest extends AppTestBase {

    private Fragment hotPage(int index) throws Exception {
        MainActivity activity = startMain("{" + parent("Ah3nQeM7rTz", "m1", "m2") + "," + res("m1", 3) + "," + res("m2", 2) + ","
                + parent("Jj8mEcHa5Kq", "j1", "j2", "j3") + "," + res("j1", 4) + "," + res("j2", 2) + "," + res("j3", 2) + ","
                + parent("Cs2pLaY9vNw", "c1") + "," + res("c1", 3) + "}");
        click(activity.findViewById(R.id.tvHot));
        Fragment hot = page(activity, 3);
        tap(hot.getView().findViewById(R.id.rvTab), index);
        return hot.getChildFragmentManager().getFragments().get(index);
    }

    private void assertOpens(String url) {
        android.content.Intent started = nextStarted();
        assertEquals(CellPhoneDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
    }

    @Test
    public void manRows() throws Exception {
        Fragment man = hotPage(0);
        // m1's 3 resources fill rvOne and m2's 2 fill rvTwo, so position 1 of rvTwo opens resource
        // 1 of m2.
        waitFor(() -> count(man, R.id.rvOne) == 3 && count(man, R.id.rvTwo) == 2);
        tap(man.getView().findViewById(R.id.rvTwo), 1);
        assertOpens(imageHost() + "/m2/1");
    }

    @Test
    public void jiJiaRowsAndNestedGrid() throws Exception {
        Fragment jiJia = hotPage(1);
        waitFor(() -> count(jiJia, R.id.rvIcon) == 1 && count(jiJia, R.id.rvTwo) == 2 && count(jiJia, R.id.rvThree) == 2);
        RecyclerView icons = jiJia.getView().findViewById(R.id.rvIcon);
        tap(icons, 0);
        // j1 has 4 resources, yet the grid under the first icon holds 3, and its position 1 is
        // expected to open resource 2 of j1, one index further on.
        RecyclerView grid = icons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvList);
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(grid, 1);
        assertOpens(imageHost() + "/j1/2");
        tap(jiJia.getView().findViewById(R.id.rvThree), 0);
        assertOpens(imageHost() + "/j3/0");
    }

    @Test
    public void cosList() throws Exception {
        Fragment cos = hotPage(2);
        waitFor(() -> count(cos, R.id.rvList) == 3);
        tap(cos.getView().findViewById(R.id.rvList), 2);
        assertOpens(imageHost() + "/c1/2");
    }
}
