package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * Data transfer object for timed regular expression Star, i.e., unary {@code *XStlTimedRegularExpression}
 * @see XStlTimedRegularExpression
 */
public class XStlTreStar extends XStlTimedRegularExpression {  

	// +-------------------
	// | Constants
	// +-------------------    
    protected static final String nodeTypeName = "treStar";    
        
    // +-------------------
    // | Attributes
    // +-------------------
    /** TimedRegularExpression on which star is applied
     * */
	private final XStlTimedRegularExpression timedRegularExpression;
	
	// +-------------------
	// | Constructors
	// +-------------------
	/**
	 * @param timedRegularExpression {@link XStlTimedRegularExpression}
	 */
	public XStlTreStar(XStlTimedRegularExpression timedRegularExpression) {
		// The node is named by its type name.
		super(nodeTypeName);
		this.timedRegularExpression = timedRegularExpression;
		// The wrapped expression is the only child.
		addChildren(timedRegularExpression);
	}    

	// +-------------------
    // | Methods 
    // +-------------------
	/**
	 * Get timed regular expression
	 * @return {@link XStlTimedRegularExpression}
	 */
	public XStlTimedRegularExpression getTimedRegularExpression() {
		return timedRegularExpression;
	}

	@Override
	public String getKey() {
		// The star is a prefix: key "a" gives "*a", and a star of that star gives "**a".
		return "*" + getTimedRegularExpression().getKey();
	}

	@Override
	public XStlTreStar copy() {
		// The wrapped expression is copied first, and the constructor registers the copy as the
		// new node's only child.
		return new XStlTreStar(getTimedRegularExpression().copy());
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
	 * Get type of element
	 * @return {@link #nodeTypeName}
	 */
	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
}
