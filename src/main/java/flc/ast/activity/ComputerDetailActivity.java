/*
 * The same single-picture screen as CellPhoneDetailActivity; only start differs, launching this
 * class with the url.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

/** The detail screen for computer wallpapers. */
public class ComputerDetailActivity extends CellPhoneDetailActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, ComputerDetailActivity.class).putExtra("url", url));
    }
}
