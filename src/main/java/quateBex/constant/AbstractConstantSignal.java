package quateBex.constant;

import quateBex.SignalOperations;

/**
 * Parent of the constant signals (bool, bus, real): a signal that holds one value over the whole time domain.
 */
public abstract class AbstractConstantSignal implements SignalOperations {

	protected String name;

	protected AbstractConstantSignal() {
		this("");
	}

	protected AbstractConstantSignal(String name) {
		this.name = name;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final void setName(String name) {
		this.name = name;
	}
}
