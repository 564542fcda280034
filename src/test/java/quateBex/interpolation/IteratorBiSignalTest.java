/*
 * TestNG test class for the bi-signal iterator, whose one test method throws a RuntimeException
 * whenever it runs.
 */
package quateBex.interpolation;

import org.testng.annotations.Test;

public class IteratorBiSignalTest {
	@Test
	public void IteratorBiSignal() {
		throw new RuntimeException("Test not implemented");
	}
}
