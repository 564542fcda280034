package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * Simple representation of a TemplateBlock in a tree.
 * <pre>
 * This class provides structure to recreate a tree of the temlate block.
 * TemplateBlock -> BlockReturn DeclarationList StatementAssignementList
 * 
 * StatementAssignementList -> StatementAssignment StatementAssignment/-
 * DeclarationList -> Definition Definition/-
 * </pre>
 *
 */
public class XStlBlockTemplate extends XStlStatement {
	protected static final String nodeTypeName = "blockTemplate";

	
	/**
	 * Both lists start empty and are filled only through the add overloads. They are never
	 * reassigned, although they are not final.
	 */
	private XStlList<XStlDefinition> definitionList;
	private XStlList<XStlStatementAssignment> assignmentList;
	private final XStlBlockReturn blockReturn;

	/** Create a TemplateBlock element of simple tree */
	public XStlBlockTemplate(XStlBlockReturn blockReturn) {
		super(nodeTypeName);
		definitionList = new XStlList<>("definitions");
		assignmentList = new XStlList<>("assignments");
		this.blockReturn = blockReturn;
		// Children are ordered return, definitions, assignments, matching the grammar above.
		// Visitors see them in this order.
		addChildren(blockReturn);
		addChildren(definitionList);
		addChildren(assignmentList);
	}

	@Override
	public XStlBlockTemplate copy() {
		// Builds a new block around a copied return and re-adds copied entries in their original
		// order. The casts rely on each list holding only its declared element type.
		XStlBlockTemplate res = new XStlBlockTemplate(blockReturn.copy());
		for(XStlNode node : definitionList){
			res.add(((XStlDefinition)node).copy());
		}
		for(XStlNode node : assignmentList){
			res.add(((XStlStatementAssignment)node).copy());
		}
		return res;
	}

	/** Return a list of definition */
	public XStlList<XStlDefinition> getDefinitionList() {
		// Returns the live list, so changes made through it show up in this block.
		return definitionList;
	}


	/** Return a list of assignment */
	public XStlList<XStlStatementAssignment> getAssignmentList() {
		return assignmentList;
	}


	/** Add a definition symbol */
	public void add(XStlDefinition definition) {
		definitionList.add(definition);
	}
	
	/** Add an assignment statement */
	public void add(XStlStatementAssignment assignment) {
		assignmentList.add(assignment);
	}

	/** return a single return element that this block provide */
	public XStlBlockReturn getBlockReturn() {
		return blockReturn;
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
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
	public boolean isAReturnStatement() {
		return false;
	}

	@Override
	public String getKey() {
		return null;
	}
}
