package as.seltatia.model;

class HeartAverageCallback implements Runnable {
	final HeartAverageThread owner;

	HeartAverageCallback(HeartAverageThread owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on the UI thread and reads sqlResult as it is now, not as it was at query time.
		owner.owner.sqlResult
				.getSucess(owner.averageValue);
	}
}
