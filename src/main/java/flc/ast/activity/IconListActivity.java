/*
 * Reuses the paging list of CellPhoneListActivity in four columns of IconAdapter rows and opens
 * taps in IconDetailActivity. It also shows a title that is passed next to the url.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.IconAdapter;

import stark.common.bean.StkResBean;

/** The list screen of icons, under the title it is started with. */
public class IconListActivity extends CellPhoneListActivity {

    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, IconListActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected BaseQuickAdapter<StkResBean, ?> createAdapter() {
        return new IconAdapter();
    }

    @Override
    protected int getSpanCount() {
        return 4;
    }

    @Override
    protected void openDetail(String url) {
        IconDetailActivity.start(this, url);
    }

    @Override
    protected void initView() {
        // super.initView must run first because it reads the url and builds the list; the title is
        // then filled from the "title" extra.
        super.initView();
        mDataBinding.tvTitle.setText(getIntent().getStringExtra("title"));
    }
}
