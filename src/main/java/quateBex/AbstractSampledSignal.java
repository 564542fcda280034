/*
 * Base for a named signal that holds an ordered list of samples and an optional scope. Once a
 * scope is set, the signal registers itself with it and takes its qualified name from it. Without
 * a scope, the bare name is used.
 */
package quateBex;

import quateBex.sample.SignalSample;

import java.util.ArrayList;
import java.util.List;

import norbeVik.Scope;

public abstract class AbstractSampledSignal<U extends SignalSample<U>>  {
	protected List<U> samples;
	protected String name;
	protected Scope scope;

	public AbstractSampledSignal() {
		// The no-argument form leaves the name null, which toString then prints as "null".
		this(new ArrayList<U>(), null);
	}

	public AbstractSampledSignal(String name) {
		this (new ArrayList<U>(), name);
	}

	public AbstractSampledSignal(List<U> samples, String name) {
		this.samples = samples;
		this.name = name;
	}

	public final boolean isEmpty() {
		return samples.isEmpty();
	}

	@Override
	public String toString(){

		StringBuilder builder = new StringBuilder();
		builder.append("signal {");

		builder.append(name);
		builder.append(", has ");
		builder.append(samples.size());
		builder.append(" samples");

		builder.append("}");

		return builder.toString();
	}

	public String printSamples(){
		StringBuilder builder = new StringBuilder();
		builder.append(this);
		builder.append(": ");
		for (U s : samples) {
			builder.append(s);
			builder.append(" ");
		}
		return builder.toString();
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this signal's samples.
	 */
	public List<U> getSamples() {
		return samples;
	}

	public void setSamples(List<U> samples) {
		this.samples = samples;
	}

	public final Scope getScope() {
		return scope;
	}

	public final void setScope(Scope scope) {
		this.scope = scope;
		// The scope must be non-null here, and the signal registers itself with it on every call.
		scope.addSignalToScope(this);
	}

	public final String getFullName(){
		if (scope!=null) return scope.formSignalFullName(name);
		else return name;
	}
}
