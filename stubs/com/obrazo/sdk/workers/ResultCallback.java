/* Stand-in for the ObraZo SDK's save callback (not served by any registry): kind names the SDK step
 * that waits (5: a collect worker's metric); each releases the worker's latch once its metric is
 * saved. */
package com.obrazo.sdk.workers;

public final class ResultCallback {
    private final BaseMetricsWorker worker;

    public ResultCallback(BaseMetricsWorker worker, int kind) {
        this.worker = worker;
    }

    public void onResult() {
        if (worker.latch != null) {
            worker.latch.countDown();
        }
    }
}
