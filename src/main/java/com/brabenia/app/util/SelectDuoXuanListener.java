package com.brabenia.app.util;

import com.brabenia.app.entity.ZuoTiModel;

import java.util.List;

/**
 * 多选题选中的选项(按选项顺序, 可为空)
 */
public interface SelectDuoXuanListener {
    void toData(ZuoTiModel.ExamdataBean.QlistBean bean, List<ZuoTiModel.ExamdataBean.QlistBean.OptionBean> option);
}
