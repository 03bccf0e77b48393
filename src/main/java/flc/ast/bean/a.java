package flc.ast.bean;

import java.util.List;

import stark.common.bean.StkResBean;

/** One JijiaIconAdapter row: a cover resource and the resources of its nested grid. */
public class a {
    public StkResBean a;
    public List<StkResBean> b;

    public a(StkResBean a, List<StkResBean> b) {
        this.a = a;
        this.b = b;
    }
}
