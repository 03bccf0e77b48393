/*
 * Reuses the paging list of CellPhoneListActivity with one column of ComputeAdapter rows and opens
 * taps in ComputerDetailActivity. Its own start launches this class so that these overrides take
 * effect.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.ComputeAdapter;

import stark.common.bean.StkResBean;

/** The list screen of computer wallpapers, one column. */
public class ComputerListActivity extends CellPhoneListActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, ComputerListActivity.class).putExtra("url", url));
    }

    @Override
    protected BaseQuickAdapter<StkResBean, ?> createAdapter() {
        return new ComputeAdapter();
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected void openDetail(String url) {
        ComputerDetailActivity.start(this, url);
    }
}
