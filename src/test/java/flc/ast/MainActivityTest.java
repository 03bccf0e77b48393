/*
 * Checks under the default data that the Hot bottom tab shows page 3 of MainActivity in place of
 * page 0 and offers three top tabs. It also checks that tapping the third tab selects its Cosplay
 * label and shows the CosFragment child while hiding the first.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import flc.ast.activity.MainActivity;
import flc.ast.fragment.hot.CosFragment;
import gzjm.nybz.kids.R;

public class MainActivityTest extends AppTestBase {

    @Test
    public void hotTabShowsThreePagesAndSwitchesToCos() throws Exception {
        MainActivity activity = startMain(null);
        click(activity.findViewById(R.id.tvHot));
        Fragment hot = page(activity, 3);
        assertTrue(hot.isVisible());
        assertFalse(page(activity, 0).isVisible());
        RecyclerView tabs = hot.getView().findViewById(R.id.rvTab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        tap(tabs, 2);
        // The row's view holder is looked up after the tap, so the label and selection state read
        // here are the ones the tap produced.
        TextView third = tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvName);
        assertEquals("Cosplay", third.getText().toString());
        assertTrue(third.isSelected());
        List<Fragment> pages = hot.getChildFragmentManager().getFragments();
        assertTrue(pages.get(2) instanceof CosFragment);
        assertTrue(pages.get(2).isVisible());
        assertFalse(pages.get(0).isVisible());
    }
}
