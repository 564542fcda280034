package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlId;
import nortaTec.dto.XStlList;
import nortaTec.dto.XStlNode;

/**
 * Représente une déclaration d'un ensemble de mesure <code>measurement</code>.
 * Cette déclaration ne permet pas d'imbriquer plusieurs mesures.
 */
public class XStlMeasurement extends XStlNode {

	/**
	 * Type des noeuds <code>XStlMeasurement</code>.
	 */
	protected static final String nodeTypeName = "measurement";
	private final XStlId identifier;
	private final XStlList<XStlDefPattern> patternList;
	private final XStlList<XStlMeasure> measureList;
	
	/**
	 * Instantie un noeud <code>XStlMeasurement</code> ne contenant aucune
	 * mesure.
	 * @param identifier Nom donné à un ensemble de mesures.
	 */
	public XStlMeasurement(XStlId identifier) {
		super(identifier.getName());
		this.identifier = identifier;
		this.addChildren(identifier);
		patternList = new XStlList<>("patterns");
		this.addChildren(patternList);
		measureList = new XStlList<>("measures");
		this.addChildren(measureList);
	}

	public XStlId getIdentifier() {
		return identifier;
	}
	
	/**
	 * Liste des noms de motifs associés à une expression.
	 * @return
	 */
	public XStlList<XStlDefPattern> getPatternDeclarations() {
		return patternList;
	}

	/**
	 * Liste des mesures proprement dites associés à un nom de mesure.
	 * @return
	 */
	public XStlList<XStlMeasure> getMeasures() {
		return measureList;
	}

	/**
	 * Ajoute un nom de motif à une expression.
	 * @param definition
	 */
	public void add(XStlDefPattern definition) {
		this.getPatternDeclarations().add(definition);
	}

	/**
	 * Ajoute une mesure à la liste des mesures. La mesure n'a pas besoin d'être
	 * associé à un nom défini auprace du mécanisme de référencement des mesures.
	 * @param measure
	 */
	public void add(XStlMeasure measure) {
		this.getMeasures().add(measure);
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}

	@Override
	public XStlMeasurement copy() {
		XStlMeasurement res = new XStlMeasurement(this.getIdentifier().copy());
		for(XStlNode node : this.getPatternDeclarations()) {
			res.add(((XStlDefPattern)node).copy());
		}
		for(XStlNode node : this.getMeasures()) {
			res.add((XStlMeasure)node.copy());
		}
		return res;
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
	public String getKey() {
		return "measurement_" + this.getIdentifier().getKey();
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean addBlock) {
		return v.visit(this, p, addBlock);
	}

}
