/*
 * Base class for readers of simulation traces. It keeps the file path and the latest sample time,
 * while subclasses load the declared signals, parse samples into a map the caller passes in,
 * validate a file and expose their root scope.
 */
package norbeVik;

import quateBex.DynamicSignalOperations;

import brileRex.number.JamtNumber;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public abstract class SimulationFileCompiler {
	private final String simulationFilePath;

	private JamtNumber lastTimeSample;

	public SimulationFileCompiler(String simulationFilePath) {
		this.simulationFilePath = simulationFilePath;
	}

	public String getSimulationFilePath() {
		return simulationFilePath;
	}

	public abstract Map<String, DynamicSignalOperations<?, ?>> getSimulationFileSignals();

	public abstract void loadHeaderSignals(String simulationFilePath)
			throws FileNotFoundException, IOException, InterruptedException;

	public abstract void parseSimulationFile(String simulationFilePath,
			Map<String, DynamicSignalOperations<?, ?>> simulationFileSignals)
			throws FileNotFoundException, IOException, InterruptedException;

	public abstract void validateFile(String simulationFilePath)
			throws FileNotFoundException, IOException, InterruptedException;

	public abstract Scope getTopLevelScope();

	public JamtNumber getLastTimeSample() {
		// Null until a subclass sets it while parsing.
		return lastTimeSample;
	}

	protected void setLastTimeSample(JamtNumber lastTimeSample) {
		this.lastTimeSample = lastTimeSample;
	}

}
