package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A fourth-level node of a course outline, always shown as a leaf.
 */
public class NodeThreeBean extends OutlineNode {
}
