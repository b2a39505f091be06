package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A third-level node of a course outline.
 */
public class NodeTwoBean extends OutlineNode {
}
