package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import flc.ast.activity.MainActivity;
import flc.ast.fragment.HotFragment;
import flc.ast.fragment.hot.CosFragment;
import flc.ast.fragment.hot.ManFragment;
import gzjm.nybz.kids.R;

public class MainActivityTest extends AppTestBase {

    @Test
    public void hotTabShowsThreePagesAndSwitchesToCos() throws Exception {
        MainActivity activity = startMain(null);
        activity.findViewById(R.id.tvHot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HotFragment hot = (HotFragment) activity.getSupportFragmentManager().getFragments().get(3);
        assertTrue(hot.isVisible());
        RecyclerView tabs = hot.getView().findViewById(R.id.rvTab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        tap(tabs, 2);
        TextView third = tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvName);
        assertEquals("Cosplay", third.getText().toString());
        assertTrue(third.isSelected());
        assertTrue(hot.getChildFragmentManager().getFragments().get(2) instanceof CosFragment);
        assertTrue(hot.getChildFragmentManager().getFragments().get(2).isVisible());
        assertFalse(hot.getChildFragmentManager().getFragments().get(0).isVisible());
    }
}
