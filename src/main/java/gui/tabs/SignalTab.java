package gui.tabs;

import java.io.File;

public class SignalTab extends AbstractTab {

	public SignalTab(String id, String name, boolean isSaved, boolean isNew) {

		super(id, name, isSaved, isNew);
	}

	@Override
	public void saveAs(File f) {
	}

	@Override
	public void open(File f) {
	}
}
