package com.brabenia.app.util;

import com.brabenia.app.entity.ZuoTiModel;

/**
 * 判断题: value 1 对, 2 错
 */
public interface SelectPanDuanListener {
    void select(ZuoTiModel.ExamdataBean.QlistBean bean, int value);
}
