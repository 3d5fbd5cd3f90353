// Stand-in for Modern Warfare Cubed (weaponlib): a request for a weapon state change, granted or denied.
package com.paneedah.weaponlib.state;

public class Permit {
	public enum Status {
		REQUESTED, GRANTED, DENIED
	}

	private Status status = Status.REQUESTED;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
