/*
 * Shows one picture with a back button: start puts the url into the intent as "url", initData
 * hands it to Glide to load into ivImage, and any click closes the screen. Subclasses inherit all
 * of this except start.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityDetailBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.base.BaseNoModelActivity;

/** Shows the picture at the url it is started with, and a back button. */
public class CellPhoneDetailActivity extends BaseNoModelActivity<ActivityDetailBinding> {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, CellPhoneDetailActivity.class).putExtra("url", url));
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        // Only ivBack gets this listener, so onClickCallback never needs to check which view was
        // clicked.
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(getIntent().getStringExtra("url")).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View view) {
        finish();
    }
}
