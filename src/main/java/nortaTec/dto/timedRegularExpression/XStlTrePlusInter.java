package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlLiteralInt;

/**
 * Data transfer object for timed regular expression plus with optional interval, i.e., {@code timedRegularExpression[+inf:sup]}
 * @see XStlTimedRegularExpression
 */
public class XStlTrePlusInter extends XStlTimedRegularExpression {

	// +-------------------
	// | Constants
	// +-------------------    
    protected static final String nodeTypeName = "trePlusInter";    
        
    // +-------------------
    // | Attributes
    // +-------------------
    /** Timed regular expression on which plus is applied
     * */
	private final XStlTimedRegularExpression timedRegularExpression;

	/** Interval inf bound
     * */
	private final XStlLiteralInt inf;

	/** Interval sup bound
     * */
	private final XStlLiteralInt sup;
	
	// +-------------------
	// | Constructors
	// +-------------------
	/**
	 * @param timedRegularExpression {@link XStlTimedRegularExpression}
	 * @param inf {@link XStlLiteralInt}
	 * @param sup {@link XStlLiteralInt}
	 */
	public XStlTrePlusInter(XStlTimedRegularExpression timedRegularExpression, XStlLiteralInt inf, XStlLiteralInt sup) {
		// Unlike the operator node, this node is named by its type name.
		super(nodeTypeName);
		this.timedRegularExpression = timedRegularExpression;
		// The expression is added first, so the child order is expression, then inf, then sup.
		addChildren(timedRegularExpression);
		this.inf = inf;
		this.sup = sup;
		// Bounds become children only when both are non-null; a lone bound is stored but not a
		// child, and hasInterval stays false, so getKey and copy ignore it.
		if (hasInterval()) {
			addChildren(inf);
			addChildren(sup);
		}
	}
	
	/**
	 * Plus without an interval: both bounds are null.
	 */
	public XStlTrePlusInter(XStlTimedRegularExpression timedRegularExpression) {
		this(timedRegularExpression, null, null);
	}

	// +-------------------
    // | Methods 
    // +-------------------
	/**
	 * Get interval inf bound
	 * @return {@link XStlLiteralInt}
	 */	
	public XStlLiteralInt getIntervalInf() {
		return inf;
	}

	/**
	 * Get interval sup bound
	 * @return {@link XStlLiteralInt}
	 */	
	public XStlLiteralInt getIntervalSup() {
		return sup;
	}

	/**
	 * Check if interval bounds are not null
	 * @return {@code boolean}
	 */	
	public boolean hasInterval() {
		// Both bounds must be set; one alone does not count as an interval.
		return (inf != null && sup != null);
	}
	
	/**
	 * Get timed regular expression
	 * @return {@link XStlTimedRegularExpression}
	 */
	public XStlTimedRegularExpression getTimedRegularExpression() {
		return timedRegularExpression;
	}
	
	@Override
	public String getKey() {
		// Example: expression key "a" with bounds 1 and 3 gives "a[+1:3]"; without an interval it
		// gives "a[+]".
		return getTimedRegularExpression().getKey() +
				"[" + 
				"+" + 
				(hasInterval() ?
				inf.getValue() +
				":" +
				sup.getValue() : ""
				) +
				"]";
	}

	@Override
	public XStlTrePlusInter copy() {
		// Without an interval the copy drops any lone bound, since only the single-argument
		// constructor is used.
		if (hasInterval()) {
			return new XStlTrePlusInter(getTimedRegularExpression().copy(), inf.copy(), sup.copy());
		}
		else {
			return new XStlTrePlusInter(getTimedRegularExpression().copy());
		}
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean flag) {
		return v.visit(this, p, flag);
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameter<R, P> v, P p) {
		return v.visit(this, p);
	}

	@Override
	public <R> R accept(VisitorElementResult<R> v) {
		return v.visit(this);
	}

	@Override
	public void accept(VisitorElement v) {
		v.visit(this);
	}

	/**
	 * Get node type
	 * @return {@link #nodeTypeName}
	 */
	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

}
