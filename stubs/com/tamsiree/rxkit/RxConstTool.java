// Stand-in for RxTool's RxKit (com.tamsiree.rxkit), which no registry here serves: the time units
// RxTimeTool takes.
package com.tamsiree.rxkit;

public class RxConstTool {

    public enum TimeUnit {
        MSEC, DAY
    }
}
