package com.zalvobex.v1.ui.activity;

/**
 * Decrements first, then sleeps, so 60 seconds shows 59 straight away.
 */
class CountdownTask implements Runnable {

	final InvestActivity activity;

	CountdownTask(InvestActivity activity) {
		
		this.activity=activity;
	}

	@Override
	public void run() {
		// Tick once per second while the countdown is running
		while (activity.isCounting) {
			activity.countdownSeconds -= 1;
			activity.countdownHandler.sendEmptyMessage(10);
			// Interruptions are ignored; only isCounting ends the loop.
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}
		}
	}
}
