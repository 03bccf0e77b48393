/*
 * The same single-picture screen as CellPhoneDetailActivity, launched as its own class by start.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

/** The detail screen for icons. */
public class IconDetailActivity extends CellPhoneDetailActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, IconDetailActivity.class).putExtra("url", url));
    }
}
