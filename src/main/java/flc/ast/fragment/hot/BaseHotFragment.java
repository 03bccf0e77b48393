/*
 * Fetches the rows of a Hot page in two steps: first the child tags of the subclass's tag id,
 * then, for each child, its resources, each delivered to onRowData with that child's position.
 * Each row's reply is handled on its own, so subclasses place rows by index rather than by the
 * order of arrival. Taps on any registered adapter go through getTappedRes and open the phone
 * detail screen.
 */
package flc.ast.fragment.hot;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CellPhoneDetailActivity;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * A Hot page gets its rows as CartoonFragment does: the child tags of one tag, then each child's
 * resources, handed to {@link #onRowData} with the child's index. Taps open the phone detail.
 */
public abstract class BaseHotFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    protected abstract String getTagId();

    protected abstract void onRowData(int index, List<StkResBean> resBeanList);

    private void getClassifyData() {
        StkResApi.getChildTagList(this, "http://resapi.example/api/tag/getChildTagList/" + getTagId(), StkResApi.createParamMap(1, 20), new a<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> resBeanList) {
                if (success) {
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        for (int i = 0; i < resBeanList.size(); i++) {
                            // i is the child's position in the reply and is fixed before the
                            // request starts, so a row lands in the same place however late its
                            // reply returns.
                            getRowData(i, resBeanList.get(i).getHashid());
                        }
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getRowData(int index, String hashId) {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/" + hashId, StkResApi.createParamMap(1, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> resBeanList) {
                if (success) {
                    // Empty rows are never passed on, so onRowData may read the first element
                    // without checking.
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        onRowData(index, resBeanList);
                    }
                } else {
                    // Each failed row shows its own toast, so several failing children show
                    // several messages.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * The default treats the adapter's item as a StkResBean; pages whose adapters hold other item
     * types, such as JiJiaFragment's cover rows, override this.
     */
    protected StkResBean getTappedRes(BaseQuickAdapter<?, ?> adapter, int position) {
        return (StkResBean) adapter.getItem(position);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        CellPhoneDetailActivity.start(mContext, getTappedRes(adapter, position).getUrl());
    }

    @Override
    public void initData() {
        getClassifyData();
    }
}
