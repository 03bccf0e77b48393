package flc.ast.bean;

import java.util.List;

import stark.common.bean.StkResBean;

/** One JijiaIconAdapter row: a cover resource and the resources of its nested grid. */
public class JijiaIconBean {
    public StkResBean cover;
    public List<StkResBean> resBeanList;

    public JijiaIconBean(StkResBean cover, List<StkResBean> resBeanList) {
        this.cover = cover;
        this.resBeanList = resBeanList;
    }
}
