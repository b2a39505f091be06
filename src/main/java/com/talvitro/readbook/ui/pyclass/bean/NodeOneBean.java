package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A second-level node of a course outline.
 */
public class NodeOneBean extends OutlineNode {
}
