/*
 * Walks MainActivity's four bottom tabs in order under the default data and prints one line for
 * each. Each line is the tab's label followed by a depth-first outline of what flContainer shows.
 */
package flc.ast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import flc.ast.activity.MainActivity;
import gzjm.nybz.kids.R;

/**
 * Starts the app: the stand-in resource server with stubs/' sample data on 127.0.0.1, then
 * MainActivity; prints what each bottom tab shows. Run with: mvn -q test -Dtest=Launch
 */
public class Launch extends AppTestBase {

    @Test
    public void run() throws Exception {
        MainActivity activity = startMain(null);
        int[] tabs = {R.id.tvHome, R.id.tvGame, R.id.tvCartoon, R.id.tvHot};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            settle();
            StringBuilder out = new StringBuilder(((TextView) activity.findViewById(tab)).getText() + " tab:");
            print(activity.findViewById(R.id.flContainer), out);
            System.out.println(out);
        }
    }

    /**
     * A hidden view is skipped together with its whole subtree. A RecyclerView adds its adapter's
     * item count and then, being a ViewGroup, its bound rows as well. A TextView adds its quoted
     * text, so a row named Phone adds "Phone".
     */
    private static void print(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            out.append(" [list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append(']');
        } else if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
