/*
 * A Runnable that reposts itself on the activity's handler every 1000 ms while countdown stays
 * positive.
 */
package com.seldavan.activity.login;

/**
 * Ticks the resend lock once a second, showing the seconds left, and frees resend at zero.
 */
class RegisterValidateCountdownTask implements Runnable {

	private final RegisterValidateActivity activity;

	RegisterValidateCountdownTask(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Decrements before checking: starting from 60, the label shows 59 down to 1, and the 60th
		// run calls enableResend.
		activity.countdown--;
		if (activity.countdown > 0) {
			activity.resendText.setText("重新发送验证码(" + activity.countdown + ")");
			activity.handler.postDelayed(this, 1000L);
		} else {
			activity.enableResend();
		}
	}
}
