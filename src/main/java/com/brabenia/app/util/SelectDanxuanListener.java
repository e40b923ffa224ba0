package com.brabenia.app.util;

import com.brabenia.app.entity.ZuoTiModel;

/**
 * 单选题选中一个选项
 */
public interface SelectDanxuanListener {
    void toData(ZuoTiModel.ExamdataBean.QlistBean bean, ZuoTiModel.ExamdataBean.QlistBean.OptionBean option);
}
