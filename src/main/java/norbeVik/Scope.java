/*
 * Builds a tree of named scopes together with the signals in each one. A scope constructed with a
 * parent adds itself to that parent's children, and toString joins the names from the root down
 * with dots. formSignalFullName uses this to build keys, for example top.V(out) from scope top and
 * signal V(out).
 */
package norbeVik;

import quateBex.AbstractSampledSignal;

import java.util.ArrayList;
import java.util.StringTokenizer;

import logging.YJLog;

public class Scope {

	public static final String SCOPE_NAME_SEPARATOR = ".";

	protected String scopeName;

	protected Scope parent;

	protected ArrayList<Scope> childScopes;

	protected ArrayList<AbstractSampledSignal<?>> childSignals;

	/**
	 * Leaves every field null, so addSignalToScope throws NullPointerException until a subclass
	 * sets the lists.
	 */
	protected Scope() {
	}

	public Scope(String scopeName, Scope parent) {
		this.scopeName = scopeName;
		this.parent = parent;
		childSignals = new ArrayList<AbstractSampledSignal<?>>();
		childScopes = new ArrayList<Scope>();

		if (parent != null) {
			parent.childScopes.add(this);
		}
	}

	public void addSignalToScope(AbstractSampledSignal<?> signal) {
		YJLog.logg.info("scop = {} add signal {}", this, signal);
		childSignals.add(signal);
	}

	@Override
	final public String toString() {
		if (parent != null) {
			return parent.toString() + SCOPE_NAME_SEPARATOR + scopeName;
		} else if (scopeName != null) {
			return scopeName;
		} else {
			// A root without a name gives an empty string, so formSignalFullName returns the bare
			// signal name.
			return "";
		}
	}

	public Scope getParent() {
		return parent;
	}

	public String formSignalFullName(String signalName) {
		String ret = toString();
		if (ret.isEmpty()) {
			return signalName;
		} else {
			return ret + SCOPE_NAME_SEPARATOR + signalName;
		}
	}

	/**
	 * Splits on dots and chains one new scope per token, returning the deepest: a.b.c returns c,
	 * whose toString is a.b.c; an empty string returns null.
	 */
	public static Scope createScopes(String scopeFullName) {
		StringTokenizer tok = new StringTokenizer(scopeFullName, SCOPE_NAME_SEPARATOR);
		Scope sc = null;
		while (tok.hasMoreElements()) {
			sc = new Scope(tok.nextToken(), sc);
		}
		return sc;
	}

	public ArrayList<Scope> getChildScopes() {
		return childScopes;
	}

	public ArrayList<AbstractSampledSignal<?>> getChildSignals() {
		return childSignals;
	}

	public String getScopeName() {
		return scopeName;
	}

}
