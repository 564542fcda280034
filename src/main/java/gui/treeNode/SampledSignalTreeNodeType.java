/*
 * Leaf tree node entry for a signal, optionally paired with a Norranex and a display name. Every
 * constructor hands over to the three-argument one, passing null for whatever is left out.
 */
package gui.treeNode;

import norranex.Norranex;

import quateBex.ArithmeticComparisonOperations;
import quateBex.BusOperations;
import quateBex.SignalOperations;

import javax.swing.ImageIcon;

public class SampledSignalTreeNodeType implements JamtTreeNodeType {

	protected SignalOperations signal;
	protected Norranex norranex;
	
	private final String name;

	
	public SampledSignalTreeNodeType(final SignalOperations signal) {
		this(signal, null, null);
	}
	
	public SampledSignalTreeNodeType(final SignalOperations signal, final String name) {
		this(signal, null, name);
	}
	
	public SampledSignalTreeNodeType(final SignalOperations signal, final Norranex norranex) {
		this(signal, norranex, null);
	}
	
	public SampledSignalTreeNodeType(final SignalOperations signal, final Norranex norranex, final String name) {
		this.name = name;
		this.norranex = norranex;
		this.signal = signal; 
	}

	public String displayTreeNodeText()
	{
		// A given name takes priority over the signal's own name; without one, the signal must be
		// non-null here.
		if(name != null)
			return name;
		return signal.getName();
	}

	public SignalOperations getSignal()
	{
		return signal;
	}
	
	public Norranex getNorranex()
	{
		return this.norranex;
	}
	
	public ImageIcon getIcon() {
		// Bus signals are checked before arithmetic ones, so a signal that is both gets the bus
		// icon. A null signal, or one of neither kind, gets no icon.
		if(this.signal != null)
		{
		if(this.signal instanceof BusOperations)
			return new ImageIcon(ScopeTreeNodeType.class.getResource("resources/bus.gif"));
		if(this.signal instanceof ArithmeticComparisonOperations)
			return new ImageIcon(ScopeTreeNodeType.class.getResource("resources/real.gif"));
		}
			
		return null;
	}

	public final boolean isLeaf() {
		return true;
	}
}
