/*
 * Holds only the ThreadState enum, which names the stages a worker thread passes through, from
 * parked to terminated.
 */
package com.tellevik.upbc.cashier.scheduler;

/**
 * Scheduling of background work: the states a worker thread goes through (StateMap maps them to the cases
 * of a switch)
 */
public final class TaskScheduler {

    public enum ThreadState {
        PARKING, BLOCKING, CPU_ACQUIRED, RETIRING, TERMINATED
    }
}
