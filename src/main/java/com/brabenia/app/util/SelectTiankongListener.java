package com.brabenia.app.util;

import com.brabenia.app.entity.ZuoTiModel;

import java.util.List;

/**
 * 填空题、简答题: 输入的文字和附件地址
 */
public interface SelectTiankongListener {
    void keyWord(ZuoTiModel.ExamdataBean.QlistBean bean, String content, List<String> values);
}
