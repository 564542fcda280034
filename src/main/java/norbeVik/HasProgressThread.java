/*
 * Lets an object hold a progress thread and interrupt it when one is set.
 */
package norbeVik;

public interface HasProgressThread {

	public void setProgressThread(Thread thr1);
	public Thread getProgressThread();
	
	default public void interruptProgressThread() {
		if(getProgressThread()!= null) {
			getProgressThread().interrupt();
		}
	}

}
