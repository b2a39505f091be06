package com.talvitro.readbook.widget.adapter;

// 课程包分割线：与 DeTitleDecoration 相同的横排间距
public class DeboDecoration extends DeTitleDecoration {
}
