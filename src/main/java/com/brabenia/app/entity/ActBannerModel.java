package com.brabenia.app.entity;

/**
 * 专题活动横幅. Only whether the list is empty is used.
 */
public class ActBannerModel {
}
