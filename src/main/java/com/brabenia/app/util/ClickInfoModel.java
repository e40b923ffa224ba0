/*
 * Holds one click target: a part, a ChildrenBean and a ChildrenBean1 from the XuexiInfoModel tree,
 * a LeafModel, and an int type. Each is set and read through plain getters and setters with no
 * checks, so any reference may be null.
 */
package com.brabenia.app.util;

import com.brabenia.app.entity.LeafModel;
import com.brabenia.app.entity.XuexiInfoModel;

public class ClickInfoModel {
    XuexiInfoModel.PartBean mPartBean;
    XuexiInfoModel.PartBean.ChildrenBean mChildrenBean;
    XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1 mChildrenBean1;
    LeafModel mLeafBean;
    /**
     * Int tag set by the caller; nothing in this class ties its value to which of the four
     * references is filled.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public XuexiInfoModel.PartBean getPartBean() {
        return mPartBean;
    }

    public void setPartBean(XuexiInfoModel.PartBean partBean) {
        mPartBean = partBean;
    }

    public XuexiInfoModel.PartBean.ChildrenBean getChildrenBean() {
        return mChildrenBean;
    }

    public void setChildrenBean(XuexiInfoModel.PartBean.ChildrenBean childrenBean) {
        mChildrenBean = childrenBean;
    }

    public XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1 getChildrenBean1() {
        return mChildrenBean1;
    }

    public void setChildrenBean1(XuexiInfoModel.PartBean.ChildrenBean.ChildrenBean1 childrenBean1) {
        mChildrenBean1 = childrenBean1;
    }

    public LeafModel getLeafBean() {
        return mLeafBean;
    }

    public void setLeafBean(LeafModel leafBean) {
        mLeafBean = leafBean;
    }

}
