/*
 * Shows a fixed-size, non-closable dialog holding a 0–100 progress bar that updates whenever it
 * receives a "progress" property change event.
 */
package gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class ProgressBarDialog extends JDialog implements PropertyChangeListener{
    
	private static final long serialVersionUID = -6951182351858961393L;
	public JProgressBar progressBar;

    // Constants
    private static final int DLG_WIDTH = 400;
    private static final int DLG_HEIGHT = 130;
    
	public ProgressBarDialog(String title) {
		setResizable(false);		
		setTitle(title);
		// The window's close button does nothing, so the dialog stays until code hides or disposes
		// it.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// With no layout manager, setBounds alone places the bar, filling the full 400×130 area.
		getContentPane().setLayout(null);
		
		progressBar = new JProgressBar(0, 100);
		progressBar.setBounds(0,0,DLG_WIDTH,DLG_HEIGHT);
		getContentPane().add(progressBar);
		progressBar.setValue(0);
		progressBar.setStringPainted(true);
		
		this.setSize(DLG_WIDTH, DLG_HEIGHT);
	}
	
	public void showDialog(){
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}
	
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("progress" == evt.getPropertyName()) {
            int progress = (Integer) evt.getNewValue();
            progressBar.setValue(progress);
        }
    }
}
