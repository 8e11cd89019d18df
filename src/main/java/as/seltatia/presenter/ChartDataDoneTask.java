/*
 * Runs on the UI thread after ChartDataLoader has filled the chart with records, and tells the
 * chart its data set is complete.
 */
package as.seltatia.presenter;

class ChartDataDoneTask implements Runnable {
    final ChartDataLoader loader;

    ChartDataDoneTask(ChartDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.host.chart.UpdateDataDone();
    }
}
