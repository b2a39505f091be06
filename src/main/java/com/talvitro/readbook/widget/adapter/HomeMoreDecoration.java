package com.talvitro.readbook.widget.adapter;

// 更多列表分割线：与 ClassesDecoration 相同的两列间距
public class HomeMoreDecoration extends ClassesDecoration {
}
