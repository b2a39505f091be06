package com.talvitro.readbook.widget.adapter;

// 分类分割线：与 DeTitleDecoration 相同的横排间距
public class TypeDecoration extends DeTitleDecoration {
}
