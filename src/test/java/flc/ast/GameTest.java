/*
 * Drives the Game bottom tab of MainActivity (page 1) through the helpers of AppTestBase. One test
 * uses the default data and walks the page: the date line, the phone wallpaper grid, the switch to
 * the computer adapter, the detail screen each list opens, and the back button. The other test
 * supplies data that lacks the page's own tag and expects the server's message in a toast. Each
 * tap that should open a screen is followed by nextStarted(), which supplies the intent that is
 * checked.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import flc.ast.activity.CellPhoneDetailActivity;
import flc.ast.activity.ComputerDetailActivity;
import flc.ast.activity.MainActivity;
import flc.ast.adapter.WallpaperComputerAdapter;
import flc.ast.adapter.WallpaperPhoneAdapter;
import gzjm.nybz.kids.R;

public class GameTest extends AppTestBase {

    @Test
    public void choiceTabsWallpapersDetailAndBack() throws Exception {
        MainActivity activity = startMain(null);
        click(activity.findViewById(R.id.tvGame));
        Fragment game = page(activity, 1);
        RecyclerView wallpapers = game.getView().findViewById(R.id.rvWallpaper);
        // Under the default data all three lists hold 2 rows, and waiting for that first means the
        // taps below do not land on empty lists.
        waitFor(() -> count(game, R.id.rvChoice) == 2 && count(game, R.id.rvTab) == 2 && count(game, R.id.rvWallpaper) == 2);
        // tvDate must show today's date in the same yyyy.MM.dd pattern, built here when the test
        // runs.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), ((TextView) game.getView().findViewById(R.id.tvDate)).getText().toString());
        assertTrue(wallpapers.getAdapter() instanceof WallpaperPhoneAdapter);
        assertEquals(3, ((GridLayoutManager) wallpapers.getLayoutManager()).getSpanCount());
        tap(wallpapers, 0);
        assertEquals("http://resapi.example/img/gp1.jpg", nextStarted().getStringExtra("url"));

        // Tab 1 swaps the adapter of the same rvWallpaper view and drops the 3-span grid, so the
        // wallpapers reference taken earlier still points at the live list.
        tap(game.getView().findViewById(R.id.rvTab), 1);
        waitFor(() -> wallpapers.getAdapter() instanceof WallpaperComputerAdapter);
        assertTrue(!(wallpapers.getLayoutManager() instanceof GridLayoutManager));
        tap(wallpapers, 1);
        Intent started = nextStarted();
        assertEquals(ComputerDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://resapi.example/img/gw2.jpg", started.getStringExtra("url"));
        // The choice row still opens the phone detail screen although the computer tab is
        // selected.
        tap(game.getView().findViewById(R.id.rvChoice), 0);
        started = nextStarted();
        assertEquals(CellPhoneDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://resapi.example/img/gc1.jpg", started.getStringExtra("url"));

        click(game.getView().findViewById(R.id.ivBack));
        assertTrue(page(activity, 0).isVisible());
        assertTrue(activity.findViewById(R.id.tvHome).isSelected());
    }

    @Test
    public void failedRequestShowsItsMessage() throws Exception {
        // The data holds only the parent tag and its one child t, and the id in the expected
        // message is not among them. ResServer therefore answers 404 with "unknown tag: " plus
        // that id, while the tab row still shows the single tab t.
        MainActivity activity = startMain("{" + parent("oSmeFEBkFQl", "t") + "," + res("t", 1) + "}");
        click(activity.findViewById(R.id.tvGame));
        settle();
        assertTrue(toasts().contains("unknown tag: iaBjqljjEBp"));
        assertEquals(1, count(page(activity, 1), R.id.rvTab));
    }
}
