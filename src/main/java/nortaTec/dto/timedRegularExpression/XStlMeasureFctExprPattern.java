package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlExpression;

/**
 * <p>Cette mesure représente l'accumulation d'une expression (<code>sum</code>, <code>product</code>)...</p>
 * <em>(fctExprPattern (sum Expression Pattern))</em>
 * <em>(fctExprPattern (product Expression Pattern))</em>
 */
public class XStlMeasureFctExprPattern extends XStlMeasure {

	/**
	 * Type des noeuds <code>XStlMeasureFctExprPattern</code>.
	 */
	protected static final String nodeTypeName = "fctExprPattern";
	
	private final MeasureExprPatternType function;
	private final XStlExpression expression;
	private final XStlPattern pattern;
	
	/**
	 * Instantie un noeud <code>XStlMeasureFctExprPattern</code>.
	 * @param function Fonction utilisé (<code>sum</code>, <code>product</code>)
	 * @param expression Expression dont sa valeur est accumulé durant la detection du motif.
	 * @param pattern Motif où son expression est accumulé.
	 */
	public XStlMeasureFctExprPattern(MeasureExprPatternType function, XStlExpression expression,
			XStlPattern pattern) {
		super(nodeTypeName);
		this.function = function;
		this.expression = expression;
		addChildren(expression);
		this.pattern = pattern;
		addChildren(pattern);
	}

	/**
	 * Expression dont sa valeur est accumulé durant la detection du motif.
	 * @return
	 */
	public XStlExpression getExpression() {
		return expression;
	}

	/**
	 * Motif où son expression est accumulé.
	 * @return
	 */
	public XStlPattern getPattern() {
		return pattern;
	}

	/**
	 * Fonction utilisé (<code>sum</code>, <code>product</code>)
	 * @return
	 */
	public MeasureExprPatternType getFunction() {
		return function;
	}

	@Override
	public String getNodeTypeName() {
		return super.getNodeTypeName()+"_"+nodeTypeName;
	}

	@Override
	public <R,P> R accept(VisitorElementResultParameter<R,P> v, P p) {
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

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean addBlock) {
		return v.visit(this, p, addBlock);
	}

	@Override
	public String getKey() {
		String res = "(fctExprPattern "+this.getExpression().getKey()+" "+this.getPattern().getKey();
		return res+")";
	}

	@Override
	public XStlMeasureFctExprPattern copy() {
		return new XStlMeasureFctExprPattern(this.function, this.getExpression().copy(), this.getPattern().copy());
	}

}
