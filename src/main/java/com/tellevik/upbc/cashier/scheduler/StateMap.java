/*
 * Maps each TaskScheduler.ThreadState constant, by ordinal, to a small case number from 1 to 5 so
 * that a switch can run on plain ints. The table is filled once in the static initializer when the
 * class first loads.
 */
package com.tellevik.upbc.cashier.scheduler;

/**
 * ThreadState 枚举的 switch 映射表
 **/
public final class StateMap {
    /**
     * Sized by the enum's value count; any constant not set below keeps the default 0, which
     * matches none of the case numbers.
     */
    public static final int[] $SwitchMap$com$tellevik$upbc$cashier$scheduler$TaskScheduler$ThreadState = new int[TaskScheduler.ThreadState.values().length];

    static {
        $SwitchMap$com$tellevik$upbc$cashier$scheduler$TaskScheduler$ThreadState[TaskScheduler.ThreadState.PARKING.ordinal()] = 1;
        $SwitchMap$com$tellevik$upbc$cashier$scheduler$TaskScheduler$ThreadState[TaskScheduler.ThreadState.BLOCKING.ordinal()] = 2;
        $SwitchMap$com$tellevik$upbc$cashier$scheduler$TaskScheduler$ThreadState[TaskScheduler.ThreadState.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$com$tellevik$upbc$cashier$scheduler$TaskScheduler$ThreadState[TaskScheduler.ThreadState.RETIRING.ordinal()] = 4;
        $SwitchMap$com$tellevik$upbc$cashier$scheduler$TaskScheduler$ThreadState[TaskScheduler.ThreadState.TERMINATED.ordinal()] = 5;
    }
}
