package as.seltatia.model;

class HeartAverageCallback implements Runnable {
	final HeartAverageThread owner;

	HeartAverageCallback(HeartAverageThread owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on the UI thread and hands the average to the listener of the query that made it.
		owner.sqlResult
				.getSucess(owner.averageValue);
	}
}
