/*
 * Receives a message string for display; ConsoleTab implements it by appending the text.
 */
package gui.message;

public interface ConsoleMessageListener {

	public void onNewMessage(String message);
	
}
