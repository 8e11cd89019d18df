package com.cyroren.core;

import android.util.Log;

/**
 * Sends one chunk per run; the next run comes from the next device result.
 */
class ChunkSendTask implements Runnable {

	final UpgradeResultListener owner;

	ChunkSendTask(UpgradeResultListener upgraderesultlistener) {
		owner = upgraderesultlistener;
	}

	@Override
	public void run() {
		Log.v("androidsdk", "data_have_send:" + owner.owner.offset);
		// Before the first chunk it waits nine seconds on this worker thread.
		if (owner.owner.offset == 0)
			try {
				Thread.sleep(9000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		if (owner.owner.fileData == null) {
			return;
		}
		// Full chunk: with length 10000, offsets 0 and 4096 send 4096 bytes each.
		if (owner.owner.offset + owner.owner.chunkSize <= owner.owner.fileLength) {
			owner.owner.progressCallback
					.onResult(Float.valueOf(owner.owner.offset));
			byte data[] = new byte[owner.owner.chunkSize];
			System.arraycopy(owner.owner.fileData, owner.owner.offset, data, 0,
					data.length);
			owner.owner.leService.sendFileData(owner.owner.offset, data);
			owner.owner.offset += owner.owner.chunkSize;
		} else if (owner.owner.offset >= owner.owner.fileLength) {
			owner.owner.leService.finishFileTransfer();
			owner.owner.progressCallback.onSuccess();
			owner.owner.stop();
			owner.owner.fileData = null;
			owner.owner.running = false;

		} else {
			owner.owner.progressCallback
					.onResult(Float.valueOf(owner.owner.offset));
			// Last partial chunk: offset 8192 sends 1808 bytes; offset still advances by a whole
			// chunk, to 12288, so the next run reaches the finish branch.
			int needSend = owner.owner.fileLength - owner.owner.offset;
			byte data[] = new byte[needSend];
			System.arraycopy(owner.owner.fileData, owner.owner.offset, data, 0,
					needSend);
			owner.owner.leService.sendFileData(owner.owner.offset, data);
			owner.owner.offset += owner.owner.chunkSize;
		}
	}// run()
}
