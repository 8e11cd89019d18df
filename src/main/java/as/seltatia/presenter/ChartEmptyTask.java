/*
 * Runs on the UI thread for a day with no records: it zeroes both view slots and finishes the
 * chart, which already holds two placeholder points.
 */
package as.seltatia.presenter;

class ChartEmptyTask implements Runnable {
    final ChartDataLoader loader;

    ChartEmptyTask(ChartDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.host.view.UpdateView(0, "0");
        this.loader.host.view.UpdateView(1, "0");
        this.loader.host.chart.UpdateDataDone();
    }
}
