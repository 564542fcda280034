/*
 * Represents a named assertion in the simple tree and turns the signal computed for its expression
 * into a verdict. The expression's key is used to look up a signal in an XStlContext, and the
 * first sample of that signal decides between satisfied and violated. A verdict can also be stored
 * and read back without any context, starting as UNKNOWN.
 */
package nortaTec.dto;

import evaluation.Verdict;

import quateBex.TemporalOperations;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.XStlContext;
import nortaTec.definition.DomainType;

/**
 *    Assertion node in simple tree.
 *    xStlAssertion -> XStlId XStlExpression
 *    An assertion contains a name to identify it and an expression for the formula to 
 *    evaluate.
 */
public class XStlAssertion extends XStlDefinition {
	protected static final String nodeTypeName = "assertion";

	private final XStlExpression expression;
	
	/** Create an assertion */
	public XStlAssertion(XStlId identifier, XStlExpression property) {
		super(DomainType.ASSERTION, identifier);
		this.expression = property;
		// Registers the expression as this node's child so that walks over the children include
		// it.
		addChildren(property);
		// The stored verdict starts as UNKNOWN and changes only through setVerdict; it is never
		// derived from a context.
		this.verdict = Verdict.UNKNOWN;
	}


	
	
	public XStlExpression getExpression() {
		return expression;
	}
	
	/** An assertion without a computed signal is considered violated */
	public boolean isViolated(XStlContext context) {
		boolean violated = true;
		String key = getExpression().getKey();
		// The signal is found by the expression's key, so it must have been stored in the context
		// under that same key.
		TemporalOperations<?, ?,?> propertySignal = (TemporalOperations<?, ?,?>) context.getSignal(key);
		if(propertySignal != null) {
			// Only the first sample is read: a false first value means violated, a true one means
			// not violated.
			violated = !propertySignal.getFirstSampleValue();
		}
		return violated;
	}
	
	
	private Verdict verdict;
	public void setVerdict(Verdict verdict) {
		this.verdict = verdict;
	}
	public Verdict getVerdict() {
		return verdict;
	}
	
	public Verdict getVerdict(XStlContext context) {
		String key = getExpression().getKey();
		TemporalOperations<?, ?,?> propertySignal = (TemporalOperations<?, ?,?>) context.getSignal(key);
		// Unlike isViolated, a missing signal gives UNKNOWN here rather than a violation.
		if(propertySignal == null)
			return Verdict.UNKNOWN;
		boolean violated = !propertySignal.getFirstSampleValue();
		if (violated) return Verdict.VIOLATED;
		else return Verdict.SATISFIED;
	}
	
	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	@Override
	public XStlAssertion copy() {
		return new XStlAssertion(getIdentifier().copy(), getExpression().copy());
	}

	@Override
	public <R,P> R accept(VisitorElementResultParameterFlag<R,P> v, P param, boolean followCalls) {
		return v.visit(this, param, followCalls);
	}
	@Override
	public <R,P> R accept(VisitorElementResultParameter<R,P> v, P param) {
		return v.visit(this, param);
	}
	@Override
	public <R> R accept(VisitorElementResult<R> v) {
		return v.visit(this);
	}
	@Override
	public void accept(VisitorElement v) {
		v.visit(this);
	}

	@Override
	public String getKey() {
		// Prefixes the identifier key, so an identifier key of p1 gives assertion_p1.
		return "assertion_"+getIdentifier().getKey();
	}

}
