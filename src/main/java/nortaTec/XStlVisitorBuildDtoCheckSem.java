/*
 * Builds a tree of XStl DTO nodes from an ANTLR parse tree and checks its semantics in the same
 * walk, with each visitX method visiting the children it needs and casting their results. Symbols,
 * assignments and user templates are held in a stack of XStlContextCheckSem scopes. A template
 * declaration pushes a child scope for its parameters and body, then pops it before registering
 * the template in the enclosing scope. Errors are added as Problem objects to a shared list
 * instead of being thrown, so one pass reports them all and still returns a full tree. Lookups see
 * only what was visited earlier, so a name must be declared before it is used.
 */
package nortaTec;

import exceptions.BoundIntervalException;

import generated.antlr4.XStlParser;
import generated.antlr4.XStlParser.*;
import generated.antlr4.XStlParserVisitor;

import fenveVio.BoundInterval;
import fenveVio.BoundType;

import quateBex.DynamicSignalOperations;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.YJLog;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.TerminalNode;

import nortaTec.definition.BooleanType;
import nortaTec.definition.DomainType;
import nortaTec.definition.IOType;
import nortaTec.definition.KeywordStr;
import nortaTec.definition.OperatorAssignType;
import nortaTec.definition.OperatorType;
import nortaTec.definition.PredifinedTemplateType;
import nortaTec.dto.XStlAssertion;
import nortaTec.dto.XStlAssignment;
import nortaTec.dto.XStlBlockReturn;
import nortaTec.dto.XStlBlockTemplate;
import nortaTec.dto.XStlBound;
import nortaTec.dto.XStlConstant;
import nortaTec.dto.XStlDeclVariable;
import nortaTec.dto.XStlDefConst;
import nortaTec.dto.XStlDefTemplate;
import nortaTec.dto.XStlDefTemplateUser;
import nortaTec.dto.XStlDefVar;
import nortaTec.dto.XStlDefinition;
import nortaTec.dto.XStlExprOperatorBinary;
import nortaTec.dto.XStlExprOperatorUnary;
import nortaTec.dto.XStlExpression;
import nortaTec.dto.XStlIOType;
import nortaTec.dto.XStlId;
import nortaTec.dto.XStlList;
import nortaTec.dto.XStlLiteralBool;
import nortaTec.dto.XStlLiteralInt;
import nortaTec.dto.XStlLiteralReal;
import nortaTec.dto.XStlMatchTre;
import nortaTec.dto.XStlNode;
import nortaTec.dto.XStlPropComparator;
import nortaTec.dto.XStlPropOperatorBinary;
import nortaTec.dto.XStlPropOperatorUnary;
import nortaTec.dto.XStlRealExpression;
import nortaTec.dto.XStlSpecification;
import nortaTec.dto.XStlStatementAssignment;
import nortaTec.dto.XStlSymLink;
import nortaTec.dto.XStlTemplateCall;
import nortaTec.dto.XStlText;
import nortaTec.dto.XStlType;
import nortaTec.dto.timedRegularExpression.MeasureExprPatternType;
import nortaTec.dto.timedRegularExpression.TreOperatorType;
import nortaTec.dto.timedRegularExpression.XStlDefPattern;
import nortaTec.dto.timedRegularExpression.XStlEbtreEventTre;
import nortaTec.dto.timedRegularExpression.XStlEbtreInter;
import nortaTec.dto.timedRegularExpression.XStlEbtreTreEbtre;
import nortaTec.dto.timedRegularExpression.XStlEbtreUnion;
import nortaTec.dto.timedRegularExpression.XStlEventBoundedTre;
import nortaTec.dto.timedRegularExpression.XStlEventTre;
import nortaTec.dto.timedRegularExpression.XStlMeasure;
import nortaTec.dto.timedRegularExpression.XStlMeasureDuration;
import nortaTec.dto.timedRegularExpression.XStlMeasureFctExprPattern;
import nortaTec.dto.timedRegularExpression.XStlMeasureTime;
import nortaTec.dto.timedRegularExpression.XStlMeasureValue;
import nortaTec.dto.timedRegularExpression.XStlMeasurement;
import nortaTec.dto.timedRegularExpression.XStlPattern;
import nortaTec.dto.timedRegularExpression.XStlPatternConcret;
import nortaTec.dto.timedRegularExpression.XStlPatternSymLink;
import nortaTec.dto.timedRegularExpression.XStlTimedRegularExpression;
import nortaTec.dto.timedRegularExpression.XStlTreEventTre;
import nortaTec.dto.timedRegularExpression.XStlTreExpression;
import nortaTec.dto.timedRegularExpression.XStlTreInterval;
import nortaTec.dto.timedRegularExpression.XStlTreOperator;
import nortaTec.dto.timedRegularExpression.XStlTrePlusInter;
import nortaTec.dto.timedRegularExpression.XStlTreStar;
import nortaTec.error.Position;
import nortaTec.error.Problem;

/**
 * Implements every visit method of the generated visitor interface with XStlNode as the result
 * type. Callers start with visit(tree) on the root and get back an XStlSpecification when the root
 * is a stlfile rule.
 */
public class XStlVisitorBuildDtoCheckSem implements XStlParserVisitor<XStlNode> {

    /**
     * Holds the scopes, with the innermost at the head: pushContext adds at the front and
     * getCurrentContext peeks there. The constructor seeds it with one root context that holds
     * top-level declarations, assertions and templates; this class pops only the contexts it
     * pushed for templates.
     */
    private final ArrayDeque<XStlContextCheckSem> scopeStack;
    /**
     * Collects every semantic error found during the walk. It is the list handed to the
     * constructor, so the caller sees each problem as it is added, and entries already in the list
     * also count against isSuccessful.
     */
    private final java.util.List<Problem>         problems;
    
    /**
     * Signals known to the simulation, keyed by name. While it is null, the check that an
     * unassigned variable names an existing signal is skipped.
     */
    private Map<String, DynamicSignalOperations<?, ?>> availableSignals = null;
    /**
     * Maps an identifier written in the specification to the signal name to look up in
     * availableSignals. It is read whenever availableSignals is non-null, so the two must be
     * supplied together.
     */
    private HashMap<String, String> aliasHashMap;
    /**
     * Starts with a fresh, empty problem list and no signal checking.
     */
    public XStlVisitorBuildDtoCheckSem() {
        this(new ArrayList<Problem>());
    }
    
    /**
     * Pushes a root context before any visit so that getCurrentContext has a scope to return at
     * top level. The given list is kept by reference and appended to.
     */
    public XStlVisitorBuildDtoCheckSem(java.util.List<Problem> problems) {
        super();
        this.scopeStack = new ArrayDeque<XStlContextCheckSem>();
        this.pushContext(new XStlContextCheckSem());
        this.problems = problems;
    }
    
    /**
     * Turns on the signal-availability check for variables declared without an assignment; both
     * maps are kept by reference.
     */
    public XStlVisitorBuildDtoCheckSem(java.util.List<Problem> problems, Map<String, DynamicSignalOperations<?, ?>> availableSignals, HashMap<String, String> aliasHashMap) {
        this(problems);
        this.availableSignals = availableSignals;
        this.aliasHashMap = aliasHashMap;
    }
    
    /**
     * Returns the innermost scope, where new definitions are added and lookups are made. It is
     * null only after every pushed context has been popped, because ArrayDeque.peekFirst returns
     * null on an empty deque.
     */
    public XStlContextCheckSem getCurrentContext() {
        return scopeStack.peekFirst();
    }
    
    /**
     * Removes and returns the innermost scope. ArrayDeque.removeFirst throws
     * NoSuchElementException on an empty deque, so each pop must pair with an earlier push.
     */
    public XStlContextCheckSem popContext() {
        return scopeStack.removeFirst();
    }
    
    /**
     * The given context becomes the current scope for all following visits until it is popped.
     */
    public void pushContext(XStlContextCheckSem context) {
        scopeStack.addFirst(context);
    }
    
    /**
     * True only when the problem list is empty, including any entries the caller put there before
     * the walk.
     */
    public boolean isSuccessful() {
        return problems.isEmpty();
    }
    
    public List<Problem> getProblems() {
        return problems;
    }
    
    public void addProblem(Problem problem) {
        problems.add(problem);
    }
    
    /**
     * Double dispatch: the tree node calls back the visitX method that matches its rule, and that
     * method's result is returned unchanged.
     */
    @Override
    public XStlNode visit(ParseTree tree) {
        return tree.accept(this);
    }
    
    /**
     * Does not descend into the children: it logs the node text at trace level and returns null.
     * Every rule reached during the walk is handled by its own visit method, which visits the
     * children it needs.
     */
    @Override
    public XStlNode visitChildren(RuleNode node) {
        YJLog.logg.trace("enter visitChildren_RuleNode: " + node.getText());
        return null;
    }
    
    /**
     * Tokens are never turned into nodes here, since visit methods read token text straight from
     * their rule context; this method only logs.
     */
    @Override
    public XStlNode visitTerminal(TerminalNode node) {
        YJLog.logg.trace("enter visitTerminal_TerminalNode: " + node.getText());
        return null;
    }
    
    /**
     * Error nodes inserted by parser recovery produce no DTO; the node text is only logged at
     * trace level.
     */
    @Override
    public XStlNode visitErrorNode(ErrorNode node) {
        YJLog.logg.trace("enter visitErrorNode_ErrorNode: " + node.getText());
        return null;
    }
    
    /**
     * Entry point for a whole file: the returned specification is the root of the DTO tree.
     */
    @Override
    public XStlSpecification visitStlfile(StlfileContext ctx) {
        return (XStlSpecification) ctx.stlSpecification().accept(this);
    }
    
    /**
     * Visits all declarations first, then all assertions, then all measurements, each group in
     * source order. The specification therefore groups its children by kind, not by how they
     * interleave in the text. Because declarations run first, their symbols are in the root scope
     * before any assertion is type-checked.
     */
    @Override
    public XStlSpecification visitStlSpecification(StlSpecificationContext ctx) {
        final XStlSpecification res = new XStlSpecification();
        
        if(ctx.declaration() != null) {
            final List<DeclarationContext> declarationL = ctx.declaration();
            for (DeclarationContext varctx : declarationL) {
                XStlDefinition definition = (XStlDefinition) varctx.accept(this);
                res.add(definition);
            }
        }
        
        if(ctx.assertion() != null) {
            final List<AssertionContext> assertionL = ctx.assertion();
            for (AssertionContext assertctx : assertionL) {
                XStlAssertion assertion = (XStlAssertion) assertctx.accept(this);
                res.add(assertion);
            }
        }
        
        if( ctx.measurement() != null ) {
            final List<MeasurementContext> measurementL = ctx.measurement();
            for (MeasurementContext measurementctx : measurementL) {
                XStlMeasurement measurement = (XStlMeasurement) measurementctx.accept(this);
                res.add(measurement);
            }
        }
        
        return res;
    }

	// =================== checking symantic (begin)
    
    private Problem checkReservedKeywordIdentifier(IdentifierContext ctx) {
        // Returns a Problem placed on the identifier's tokens when its text is a reserved keyword,
        // and null otherwise, so callers record only real errors.
        Problem res = null;
        
        String identifier = ctx.Identifier().getText();
        if (KeywordStr.isKeyword(identifier)) {
            String msg = "syntax error, '" + identifier + "' is a reserved keyword";
            res = new Problem(msg, new Position(ctx.getStart(), ctx.getStop()));
        }
        return res;
    }
    
    private Problem checkAlreadyDefinedIdentifier(IdentifierContext ctx) {
        // Returns a Problem when the current scope already contains a symbol with this text.
        // Callers run this check before adding their own definition, so the first declaration of a
        // name is accepted and each later one is reported.
        Problem res = null;
        
        String identifier = ctx.Identifier().getText();
        XStlContextCheckSem scope = getCurrentContext();
        if (scope.isContainedSymbol(identifier)) {
            String msg = "'" + identifier + "' duplicate identifier";
            res = new Problem(msg, new Position(ctx.getStart(), ctx.getStop()));
        }
        return res;
    }
    
    private Problem checkUserDefTemplateExist(IdentifierContext ctxIdentifier) {
        // Returns a Problem when the current scope has no user template registered under this
        // identifier, and null otherwise.
        Problem res = null;
        String tempaleId = ctxIdentifier.Identifier().getText();
        XStlDefTemplate defTemplate = getCurrentContext().getDefTemplate(tempaleId);
        if(defTemplate == null) {
            String message = "the user template '" + tempaleId + "' is undefined";
            res = new Problem(message, new Position(ctxIdentifier.getStart(), ctxIdentifier.getStop()));
        }
        return res;
    }
    
    private Problem checkTypeCompatibility(ParserRuleContext expressionCtx, DomainType type, DomainType expressionType) {
        // Direction matters: the check asks whether the expression's type can be converted into
        // the required type, not the reverse. The problem spans all of the expression's tokens.
        // Assertions and propositional operands call this with BOOL as the required type.
        Problem res = null;
        if ( !expressionType.canBeConvertIn(type)) {
            String msg = "expression is " + expressionType + ", can not be converted in " + type;
            res = new Problem(msg, new Position(expressionCtx.getStart(), expressionCtx.getStop()));
        }
        return res;
    }

    // =================== checking symantic (end)

    @Override
    public XStlAssertion visitAssertion(AssertionContext ctx) {
        // The identifier node is built before the checks run. The definition is registered below
        // even when a check fails, so later references still resolve and the walk keeps reporting
        // further problems.
        XStlId id = (XStlId) ctx.identifier().accept(this);
        
        // check semantic
        Problem pb; 
        pb = checkReservedKeywordIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }
        
        pb = checkAlreadyDefinedIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }

        // An assertion's body must be boolean. Its type is computed from the built node against
        // the current scope, so every symbol it uses must already be declared.
        XStlExpression expression = (XStlExpression) ctx.expression().accept(this);
        
        // check semantic
        pb = checkTypeCompatibility(ctx.expression(), DomainType.BOOL, expression.getDomainType(getCurrentContext()));
        if (pb != null) {
            addProblem(pb);
        }
        
        XStlAssertion res = new XStlAssertion(id, expression);
        
        // Registered after its own duplicate check so the assertion does not collide with itself.
        // The false flag is passed by every definition except formal parameters and unassigned
        // variables.
        getCurrentContext().addDefinition(res, false);
        
        return res;
    }

    @Override
    public XStlDeclVariable visitDeclVariable(DeclVariableContext ctx) {
        return (XStlDeclVariable) ctx.variableDeclaration().accept(this);
    }

    @Override
    public XStlDefTemplate visitDeclTemplate(DeclTemplateContext ctx) {
        return (XStlDefTemplate) ctx.templateDeclaration().accept(this);
    }
    
    @Override
    public XStlDeclVariable visitVariableDeclaration(VariableDeclarationContext ctx) {
        XStlDeclVariable res = null;
        
        // The domain type is resolved first because both branches compare the assigned
        // expression's type with it and store it in the definition.
        XStlType type = (XStlType) ctx.domainType().accept(this);
        DomainType domainType = type.getDomainType();
        
        XStlId identifier = (XStlId) ctx.identifier().accept(this);
        Problem pb;
        
        // check semantic
        pb = checkReservedKeywordIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }
        pb = checkAlreadyDefinedIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }
        
        // A null assignment context means the declaration has no '=' part. Constants treat that as
        // an error; variables treat it as a possible simulation signal.
        AssignmentContext ctxAssignment = ctx.assignment();
        
        if(ctx.Constant() != null) {
            /*
             * the variable is a constant, its definition is a XStlDefConst
             */
            XStlAssignment assignment = null;
            // A constant without a value is still defined below, with a null assignment. When
            // visitConstantId later finds that null, it leaves the bound's value as NaN.
            if( ctxAssignment == null ) { // checking semantic
                String msg = "constant '" + identifier.getName() + "' has no assignment";
                this.addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
            } else {
                assignment = (XStlAssignment) ctxAssignment.accept(this);
                // checking semantic
                DomainType assignDomainType = assignment.getExpression().getDomainType(getCurrentContext());
                // The assigned type only has to convert into the declared type. A template's
                // return type, by contrast, must match exactly.
                if ( !assignDomainType.canBeConvertIn(type.getDomainType()) ) {
                    String msg = "constant '" + identifier.getName() + "' is declared as " + type.getDomainType() + " but is assigned to " + assignDomainType;
                    this.addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
                }
                
                // Assignments are keyed by identifier.getKey() in the current scope. On a
                // duplicate, the first assignment stays recorded and the new one is only reported.
                if( getCurrentContext().containsAssignment(identifier.getKey()) ) {
                    // checking semantic
                    String msg = "'" + identifier.getKey() + "' is already assigned (const)";
                    this.addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
                } else {
                    getCurrentContext().addAssignment(identifier.getKey(), assignment);
                }
            }
            // Built even when the checks above failed, so the name still resolves later.
            // visitConstantId relies on this definition being an XStlDefConst.
            res = new XStlDefConst(domainType, identifier, assignment);
            getCurrentContext().addDefinition(res, false);
        } else {
            /*
             * the variable is not a constant, its definition is a XStlDefVar
             */
        
            XStlAssignment assignment = null;
            // Follows the same conversion and single-assignment rules as for constants, with
            // messages that name a variable.
            if (ctxAssignment != null) {
                assignment = (XStlAssignment) ctx.assignment().accept(this);
                DomainType assignDomainType = assignment.getExpression().getDomainType(getCurrentContext());
                if ( !assignDomainType.canBeConvertIn(type.getDomainType()) ) {
                    String msg = "variable '" + identifier.getName() + "' is declared as " + type.getDomainType() + " but is assigned to " + assignDomainType;
                    this.addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
                }
                
                if( getCurrentContext().containsAssignment(identifier.getKey()) ) {
                    // checking semantic
                    String msg = "'" + identifier.getKey() + "' is already assigned (var)";
                    this.addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
                } else {
                    getCurrentContext().addAssignment(identifier.getKey(), assignment);
                }
            } 
            // unassigned variables must be signals of the simulation
            else if ( availableSignals != null ) {
                // Runs only when a signal map was supplied; without one, an unassigned variable is
                // accepted as is.
                pb = checkAvailableSignalIdentifier(ctx.identifier(), this.availableSignals ,aliasHashMap);
                if (pb != null) {
                    addProblem(pb); 
                } 
            }
            
            XStlIOType iotype = null;
            // Without an I/O clause the definition carries a null iotype. visitIoType runs only
            // when the clause is present.
            if( ctx.ioType() != null ) {
                iotype = (XStlIOType) ctx.ioType().accept(this);
            }
            
            res = new XStlDefVar(domainType, identifier, iotype, assignment);
            // The flag is true exactly when no assignment was given, the same value that formal
            // parameters pass.
            getCurrentContext().addDefinition(res, assignment == null);
        }
        
        return res;
    }
    
    private Problem checkAvailableSignalIdentifier(IdentifierContext identifier, Map<String, DynamicSignalOperations<?, ?>> availableSignals, HashMap<String, String> aliasHashMap) {
        Problem pb = null;
        // An alias is resolved once: if the written name is a key of aliasHashMap, its mapped name
        // is looked up instead and is not treated as an alias again. For example, with an alias
        // from "speed" to "v_speed", the check passes only if the signal map contains "v_speed",
        // and the error message names "v_speed".
        String id  = identifier.Identifier().getText();
        
        if ( aliasHashMap.containsKey(id) ) {
        	id = aliasHashMap.get(id);
        }
        
        if ( !availableSignals.containsKey(id)) {
            final Position position = new Position(identifier.getStart(), identifier.getStop());
            pb = new Problem("[ERROR] The signal " + id + " is not available in the simulation file.", position);
        }
        
        return pb;
    }
    
    private Problem checkAvailableConstantIdentifier(IdentifierContext identifier, XStlContextCheckSem context) {
        // Applies three checks in order and returns the first that fails. The name must have a
        // definition in the context, that definition must be an XStlDefConst, and its declared
        // type must convert into REAL. A null result means visitConstantId can cast the definition
        // to XStlDefConst.
        Problem pb = null;
        String id  = identifier.Identifier().getText();
        
        if ( !context.hasDefinition(id)) {
        	final Position position = new Position(identifier.getStart(), identifier.getStop());
        	pb = new Problem("[ERROR] The identifier " + id + " does not refer to a declared variable.", position);
        } else {
        	XStlDefinition def = context.getDefinition(id);
        	if ( !(def instanceof XStlDefConst)  ) {
        		final Position position = new Position(identifier.getStart(), identifier.getStop());
            	pb = new Problem("[ERROR] The identifier " + id + " is not a constant.", position);
        	} else {
        		XStlDefConst cdef = (XStlDefConst) def;
        		DomainType type = cdef.getDomainType();
        		if ( !( type.canBeConvertIn(DomainType.REAL))) {
        			final Position position = new Position(identifier.getStart(), identifier.getStop());
                	pb = new Problem("[ERROR] The identifier " + id + " is not a real-valued constant.", position);
        		}
        	}
        }
        
        return pb;
    }

    @Override
    public XStlAssignment visitAssignment(AssignmentContext ctx) {
        // The assignment operator is looked up from the token's text, so OperatorAssignType must
        // have an entry for that spelling.
        String opStr = ctx.EQUAL().getText();
        OperatorAssignType operatorAssignType = OperatorAssignType.get(opStr);
        
        XStlExpression expression = (XStlExpression) ctx.expression().accept(this);
        return new XStlAssignment(operatorAssignType, expression);
    }

    // =========================== user defined template (begin)

    @Override
    public XStlDefTemplate visitTemplateDeclaration(TemplateDeclarationContext ctx) {
        // The template's name is checked in the enclosing scope before the child scope is entered,
        // so it competes with names at that level rather than with its own parameters.
        XStlDefTemplate res = null;
        
        XStlType templateDefinitionType = (XStlType) ctx.domainType().accept(this);
        DomainType templateDefinitionDomainType = templateDefinitionType.getDomainType();
        
        XStlId identifier = (XStlId) ctx.identifier().accept(this);
        
        Problem pb; 
        // check semantic
        pb = checkReservedKeywordIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }
        pb = checkAlreadyDefinedIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }
        
        // ========= parsing the body of the template ================
        // sub-scope, for template parameter list and body of template
        
        // entering template scope
        XStlContextCheckSem blockScope = getCurrentContext().enterContext(XStlDefinition.genKey(identifier));
        // Everything visited between this push and the pop below (parameters, local declarations
        // and statement assignments) is registered in this child scope, keyed from the template's
        // identifier, rather than in the enclosing scope.
        pushContext(blockScope);
        {
            // it may be identifiers for the parameters of the template
            XStlList<XStlDefinition> defParameterList = null;
            // Parameters are visited before the body so their definitions exist when the body's
            // statements and return expression are type-checked.
            if (ctx.formalParameterList() != null) {
                defParameterList = (XStlList<XStlDefinition>) ctx.formalParameterList().accept(this);
            }
            
            XStlBlockTemplate block = (XStlBlockTemplate) ctx.blockTemplate().accept(this);
            // checking semantic for block return statement
            XStlBlockReturn blockReturn = block.getBlockReturn();
            if(blockReturn == null) {
                // checking semantic : block has return statement
                String msg = "template '" + ctx.identifier().getText() + "' has no return statement";
                pb = new Problem(msg, new Position(ctx.identifier().start, ctx.identifier().stop));
                addProblem(pb);
            } else {
                // checking semantic
                DomainType returnType = blockReturn.getExpression().getDomainType(getCurrentContext());
                // Exact equality is required here, while declarations and call arguments only need
                // canBeConvertIn. The return type is computed while the child scope is still
                // current, so parameters and locals resolve.
                if (returnType != templateDefinitionType.getDomainType()) {
                    String msg = "type mismatch: template '" + ctx.identifier().getText() 
                              + "' is defined has " + templateDefinitionType.getDomainType()
                              + " but return statement type is " + returnType;
                    pb = new Problem(msg, new Position(ctx.identifier().start, ctx.identifier().stop));
                    addProblem(pb);
                }
            }
            
            // The definition is built inside the block but registered only after popContext, in
            // the enclosing scope, so visitTemplateCall finds it for calls visited later. A
            // template with no parameter list uses the parameterless constructor.
            if(defParameterList != null) {
                res = new XStlDefTemplateUser(templateDefinitionDomainType, identifier, block, defParameterList);
            } else {
                // no parameter
                res = new XStlDefTemplateUser(templateDefinitionDomainType, identifier, block);
            }
        }
        // leaving template scope
        popContext();
        
        // add current user template definition in the parent block of scope
        getCurrentContext().addDefTemplate(res);
        
        return res;
    }

    /**
     * Local declarations are visited first so that statement assignments can resolve and
     * type-check their targets. The return expression is visited last so it sees every local. The
     * collected lists are added only after the block exists, because the block is constructed from
     * its return.
     */
    @Override
    public XStlBlockTemplate visitBlockTemplate(BlockTemplateContext ctx) {
        
        /*
         * visiting fisrt block variable declaration before block statement+ and block return
         */
        List<XStlDeclVariable> blockVarDeclarations = new ArrayList<XStlDeclVariable>();
        if ( ctx.variableDeclaration() != null ) {
            for (VariableDeclarationContext ctxbvd : ctx.variableDeclaration()) {
                XStlDeclVariable definition = (XStlDeclVariable) ctxbvd.accept(this);
                blockVarDeclarations.add(definition);
            }
        }
        
        List<XStlStatementAssignment> blocStatAssign = new ArrayList<XStlStatementAssignment>();
        if ( ctx.statementAssignment() != null ) {
            for (StatementAssignmentContext ctxba : ctx.statementAssignment()) {
                XStlStatementAssignment assignment = (XStlStatementAssignment) ctxba.accept(this);
                blocStatAssign.add(assignment);
            }
        }
        
        XStlBlockReturn blockReturn = (XStlBlockReturn) ctx.blockReturn().accept(this);
        
        XStlBlockTemplate res = new XStlBlockTemplate(blockReturn);
        for (XStlDeclVariable declaration : blockVarDeclarations) {
            res.add(declaration);
        }
        
        for (XStlStatementAssignment assignment : blocStatAssign) {
            res.add(assignment);
        }
        
        return res;
    }

    @Override
    public XStlList<XStlDefinition> visitFormalParameterList(FormalParameterListContext ctx) {
        // Parameters keep their declared order; the call check pairs each argument with the
        // parameter type at the same position.
        XStlList<XStlDefinition> res = new XStlList<XStlDefinition>("parameters");
        
        for (FormalParameterContext ctxfp : ctx.formalParameter()) {
            XStlDefinition formalParameter = (XStlDefinition) ctxfp.accept(this);
            res.add(formalParameter);
        }
        
        return res;
    }

    @Override
    public XStlDefinition visitFormalParameter(FormalParameterContext ctx) {
        // A parameter is a plain XStlDefinition registered with the true flag. It is also marked
        // as a formal parameter, so visitStatementAssignment can refuse assignments to it.
        XStlType type = (XStlType) ctx.domainType().accept(this);
        DomainType domainType = type.getDomainType();

        XStlId identifier = (XStlId) ctx.identifier().accept(this);
        Problem pb; 
        // check semantic
        pb = checkReservedKeywordIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }
        pb = checkAlreadyDefinedIdentifier(ctx.identifier());
        if (pb != null) {
            addProblem(pb);
        }
        
        XStlDefinition res = new XStlDefinition(domainType, identifier);
        
        getCurrentContext().addDefinition(res, true);
        getCurrentContext().addFormalParameter(identifier.getKey());
        
        return res;
    }

    @Override
    public XStlStatementAssignment visitStatementAssignment(StatementAssignmentContext ctx) {
        // The checks are independent and all of them run, so one statement can produce several
        // problems. For example, an undeclared target assigned twice gets both an
        // unresolved-symbol problem and a duplicate-assignment problem.
        XStlId identifier = (XStlId) ctx.identifier().accept(this);
        XStlAssignment assignment = (XStlAssignment) ctx.assignment().accept(this);
        
        // check semantic
        if( ! getCurrentContext().isFreeSymbol(identifier.getKey()) ) {
            String msg = "'" + identifier.getName() + "' is not a free symbol";
            addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
        }
        // check semantic
        if( getCurrentContext().isAFormalParameter(identifier.getKey()) ) {
            String msg = "'" + identifier.getName() + "' is a formal parameter, it can not be assigned";
            addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
        }
        
        // add check semantic
        if( ! getCurrentContext().isContainedSymbol(identifier.getName()) ) {
            String msg = "'" + identifier.getName() + "' can not be resolved to a variable";
            addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
        } else {
            // The target's declared type is looked up by name in the current scope, and the
            // assigned expression must convert into it.
            DomainType domainType = getCurrentContext().getSymbolType(identifier.getName());
            DomainType assignDomainType = assignment.getExpression().getDomainType(getCurrentContext());
            if ( !assignDomainType.canBeConvertIn(domainType) ) {
                String msg = "symbol '" + identifier.getKey() + "' is declared as " + domainType + " but is assigned to " + assignDomainType;
                this.addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
            }
        }
        
        // As with declarations, the first assignment to a key is kept and later ones are only
        // reported. A local declared with '=' already counts as assigned here.
        if( getCurrentContext().containsAssignment(identifier.getKey()) ) {
            // check semantic
            String msg = "'" + identifier.getKey() + "' is already assigned";
            addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
        } else {
            getCurrentContext().addAssignment(identifier.getKey(), assignment);
        }

        // The statement node is returned even when checks failed, so the block stays complete.
        return new XStlStatementAssignment(identifier, assignment);
    }

    @Override
    public XStlBlockReturn visitBlockReturn(BlockReturnContext ctx) {
        XStlExpression expression = (XStlExpression) ctx.expression().accept(this);
        return new XStlBlockReturn(expression);
    }

    // =========================== user defined template (end)

    @Override
    public XStlType visitDomainType(DomainTypeContext ctx) {
        // Exactly one alternative is expected. A bus type takes its width from the integer
        // literal; for example, a literal 8 yields new XStlType(8). Integer.valueOf throws
        // NumberFormatException for a literal beyond int range, and the result is null if no
        // alternative matches.
        XStlType res = null;
        
        if(ctx.DomainTypeBool() != null) {
            res = new XStlType(DomainType.BOOL);
        } else if(ctx.DomainTypeReal() != null) {
            res = new XStlType(DomainType.REAL);
        } else if(ctx.DomainTypeBus() != null) {
            String  busSizeStr = ctx.IntegerLiteral().getText();
            Integer busSize = Integer.valueOf(busSizeStr);
            res = new XStlType(busSize);
        }
        
        return res;
    }
    // =========================== IOType  (begin
    @Override
    public XStlIOType visitIoType(IoTypeContext ctx) {
        // INTERNAL is the default and is replaced when the Input or Output token is present.
        XStlIOType res = new XStlIOType(IOType.INTERNAL);
        
        if(ctx.Input()!=null) {
            res = new XStlIOType(IOType.INPUT);
        } else if(ctx.Output()!=null) {
            res = new XStlIOType(IOType.OUTPUT);
        }
        
        return res;
    }
    // =========================== IOType  (end

    @Override
    public XStlBound visitInterval(IntervalContext ctx) {
        // The bracket tokens decide closedness. A present LBRACK gives "[" and otherwise "(", and
        // likewise RBRACK gives "]" or ")", so "[0, 5)" maps to BoundType.get("[", ")"). Both
        // bounds are evaluated to numeric constants before the interval is built.
        String left = "(";
        if (ctx.LBRACK() != null) {
            left = "[";
        }
        
        String right = ")";
        if (ctx.RBRACK() != null) {
            right = "]";
        }
        
        BoundType boundType = BoundType.get(left, right);
        final XStlConstant from = (XStlConstant) ctx.bound(0).accept(this);
        final XStlConstant to   = (XStlConstant) ctx.bound(1).accept(this);
        
        // EMPTY is kept when the interval cannot be built. The exception's message becomes a
        // Problem spanning the whole interval, and the walk continues with the empty interval.
        BoundInterval<?> bound = BoundInterval.EMPTY;
        try {
        	bound = BoundInterval.buildBoundInterval(from.getValue(), to.getValue(), boundType);
        } catch (BoundIntervalException e) {
            addProblem(new Problem(e.getMessage(), new Position(ctx.start, ctx.stop)));
        }
        
        return new XStlBound(bound);
    }
    
    /**
     * Time bounds of these two kinds are kept as their raw source text.
     */
    @Override
    public XStlText visitIntervalTimeInfinity(IntervalTimeInfinityContext ctx) {
        return new XStlText(ctx.getText());
    }
    
    @Override
    public XStlText visitIntervalTimeLiteral(IntervalTimeLiteralContext ctx) {
        return new XStlText(ctx.getText());
    }
    
    // =================== primary expression  (begin)
    
    @Override
    public XStlExpression visitPrimaryParenthesis(PrimaryParenthesisContext ctx) {
        // Parentheses only steer parsing; the inner expression node is returned directly, with no
        // wrapper.
        return (XStlExpression) ctx.expression().accept(this);
    }
    
    @Override
    public XStlSymLink visitPrimaryId(PrimaryIdContext ctx) {
        // An unresolved name is reported and still yields a link typed UNKNOWN. Enclosing
        // expressions can then be built and type-checked instead of failing on a missing node.
        XStlId identifier = (XStlId) ctx.identifier().accept(this);
        
        XStlSymLink res = null;
        // add check semantic
        if( ! getCurrentContext().isContainedSymbol(identifier.getName()) ) {
            String msg = "'" + identifier.getName() + "' cannot be resolved to a variable";
            this.addProblem(new Problem(msg, new Position(ctx.start, ctx.stop)));
            res = new XStlSymLink(DomainType.UNKNOWN, identifier);
        } else {
            // A resolved link records the symbol's type as the current scope reports it at this
            // point in the walk.
            DomainType symlinkDomainType = getCurrentContext().getSymbolType(identifier.getName());
            res = new XStlSymLink(symlinkDomainType, identifier);
        }
        
        return res;
    }
    
    @Override
    public XStlExpression visitPrimaryLiteral(PrimaryLiteralContext ctx) {
        return (XStlExpression) ctx.literal().accept(this);
    }

    @Override
    public XStlLiteralBool visitLiteralBoolean(LiteralBooleanContext ctx) {
        // BooleanType.get maps the literal's spelling to its enum value.
        return new XStlLiteralBool(BooleanType.get(ctx.BooleanLiteral().getText()));
    }

    @Override
    public XStlLiteralInt visitLiteralInteger(LiteralIntegerContext ctx) {
        // Integer and real literals keep their source text; getConstantValue parses that text when
        // a constant's value is needed.
        return new XStlLiteralInt(ctx.IntegerLiteral().getText());
    }

    @Override
    public XStlLiteralReal visitLiteralReal(LiteralRealContext ctx) {
        return new XStlLiteralReal(ctx.RealLiteral().getText());
    }

    // =================== primary expression  (end)
    
    @Override
    public XStlExpression visitExprPrimary(ExprPrimaryContext ctx) {
        return (XStlExpression) ctx.primary().accept(this);
    }

    @Override
    public XStlTemplateCall visitExprTemplateCall(ExprTemplateCallContext ctx) {
        return (XStlTemplateCall) ctx.templateCall().accept(this);
    }
    
    // ======================= calls predifed templates and user defined templates (begin)
    
    @Override
    public XStlTemplateCall visitTemplateCall(TemplateCallContext ctx) {
        // Finds the expected parameter types and then compares them with the argument types. A
        // predefined template supplies its own list. Otherwise the user template found in the
        // current scope supplies its parameters' types, and an undefined name is reported.
        XStlTemplateCall res = null;
        Problem pb = null; 
        
        XStlParser.IdentifierContext ctxIdentifier = ctx.identifier();
        XStlId tempaleId = (XStlId) ctx.identifier().accept(this);
        
        XStlList<XStlExpression> lexpression = null;
        if (ctx.expressionList() != null) {
            lexpression = (XStlList<XStlExpression>) ctx.expressionList().accept(this);
        }
        
        // Starts empty, so an undefined template behaves like one without parameters in the checks
        // below. A call to it with arguments therefore also gets a count-mismatch problem.
        List<DomainType> parameterTypeList = new ArrayList<DomainType>();
        if (PredifinedTemplateType.isAPredifinedTemplate(tempaleId.getName())) {
            PredifinedTemplateType type = PredifinedTemplateType.get(tempaleId.getName());
            parameterTypeList = type.getParameterTypeList();
        } else {
            XStlDefTemplate defTemplate = getCurrentContext().getDefTemplate(tempaleId.getName());
            if(defTemplate != null) {
                for(XStlNode definition : defTemplate.getParameterList()) {
                    parameterTypeList.add( ((XStlDefinition)definition).getDomainType() );
                }
            } else {
                String message = "the template '" + tempaleId + "' is undefined";
                pb = new Problem(message, new Position(ctxIdentifier.start, ctxIdentifier.stop));
                addProblem(pb);
            }
        }
        
        // === checking semantic of call template  (begin
        if (lexpression == null) {
            // A call written without an argument list is an error only when parameters are
            // expected.
            if ( !parameterTypeList.isEmpty()) {
                String message = "the template '" + tempaleId.getKey() + "' is not applicable for the arguments ()";
                pb = new Problem(message, new Position(ctxIdentifier.start, ctxIdentifier.stop));
                addProblem(pb);
            }
            res = new XStlTemplateCall(tempaleId);
        } else {
            // ok stays true when the counts differ, so the size test below catches that case. When
            // the counts match, arguments are compared with parameter types by position, and the
            // loop stops at the first argument that does not convert.
            boolean ok = true;
            if (lexpression.size() == parameterTypeList.size()) {
                Iterator<XStlNode> iterExpression = lexpression.iterator();
                Iterator<DomainType> iterParameterType = parameterTypeList.iterator();
                DomainType domainT, domainTexpected;
                while( ok && iterExpression.hasNext() && iterParameterType.hasNext() ) {
                    XStlExpression expression = (XStlExpression) iterExpression.next();
                    domainT = expression.getDomainType(getCurrentContext());
                    domainTexpected = iterParameterType.next();
                    ok = domainT.canBeConvertIn(domainTexpected);
                }
            }
            
            // A single problem covers any count or type mismatch and lists every argument's domain
            // type in order; for example, three arguments give "(t1, t2, t3)".
            if( ! ok || lexpression.size()!= parameterTypeList.size()) {
                Iterator<XStlNode> iter = lexpression.iterator();
                String lTypeSTR = "(";
                if(iter.hasNext()) {
                    XStlExpression expression = (XStlExpression) iter.next();
                    lTypeSTR += expression.getDomainType(getCurrentContext());
                }
                while( iter.hasNext() ) {
                    XStlExpression expression = (XStlExpression) iter.next();
                    lTypeSTR += ", " + expression.getDomainType(getCurrentContext());
                }
                lTypeSTR += ")"; 
                String message = "the template '" + tempaleId.getKey() + "' is not applicable for the arguments " + lTypeSTR; 
                pb = new Problem(message, new Position(ctxIdentifier.start, ctxIdentifier.stop));
                addProblem(pb);
            } 
        }
        // === checking semantic of call template  (end
        
        if (lexpression != null) {
            // The call node keeps its arguments whenever an argument list was written, whatever
            // the checks found.
            res = new XStlTemplateCall(tempaleId, lexpression);
        } else {
            res = new XStlTemplateCall(tempaleId);
        }
        
        return res;
    }
    
    @Override
    public XStlList<XStlExpression> visitExpressionList(ExpressionListContext ctx) {
        // Arguments keep source order, which the positional type check in visitTemplateCall
        // depends on.
        XStlList<XStlExpression> res = new XStlList<XStlExpression>("expressions");
        for (ExpressionContext ctxExpr : ctx.expression()) {
            res.add((XStlExpression)ctxExpr.accept(this));
        }
        return res;
    }
    
    // ======================= calls of predifed templates and user defined templates (end)
    
    // =================== unary | binary propositional logic expression  (begin)
    
    @Override
    public XStlExprOperatorUnary visitExprMinusUnary(ExprMinusUnaryContext ctx) {
        // Minus is spelled the same in unary and binary use, so "_unary" is appended to the token
        // text to select the unary operator: "-" becomes "-_unary". Arithmetic operators are not
        // type-checked, unlike the propositional ones.
        return buildExprOperatorUnary(ctx.MINUS().getText() + "_unary", ctx.expression());    
    }
    
    @Override 
    public XStlPropOperatorUnary visitExprNotUnary(ExprNotUnaryContext ctx) { 
        // Logical negation goes through the propositional builder, which requires a boolean
        // operand.
        return buildPropOperatorUnary(ctx.NotOperator().getText(), ctx.expression());    
    }

    @Override 
    public XStlExprOperatorBinary visitExprProduct(ExprProductContext ctx) { 
        // MODULO is the fallback when neither TIMES nor DIV is present, so this rule must offer
        // only these three tokens.
        if ( ctx.TIMES() != null ) {
            return buildExprOperatorBinaryr(ctx.TIMES().getText(), ctx.expression());
        } else if (ctx.DIV() != null ) {
            return buildExprOperatorBinaryr(ctx.DIV().getText(), ctx.expression());
        } else {
            return buildExprOperatorBinaryr(ctx.MODULO().getText(), ctx.expression());
        }
    }
    
    private XStlExprOperatorUnary buildExprOperatorUnary(String op, ExpressionContext expressionCtx) {
        // The assertion on the operator's arity runs only when the JVM has assertions enabled, and
        // no operand type check is done.
        OperatorType operator = OperatorType.get(op);
        assert (operator.getNbrOfParameters() == 1);
        XStlExpression expression = (XStlExpression) expressionCtx.accept(this);
        return new XStlExprOperatorUnary(operator, expression);
    }
    
    private XStlExprOperatorBinary buildExprOperatorBinaryr(String op, List<ExpressionContext> listExpressionCtx) {
        // Every operand is visited in order but only the first two are used, so the rule must
        // yield exactly two. Arithmetic operands are not type-checked.
        OperatorType operator = OperatorType.get(op);
        List<XStlExpression> listOperands = new ArrayList<>(listExpressionCtx.size());
        for (ExpressionContext exprCtx : listExpressionCtx) {
            listOperands.add((XStlExpression) exprCtx.accept(this));
        }
        
        XStlExprOperatorBinary propOp = new XStlExprOperatorBinary(operator, listOperands.get(0), listOperands.get(1));
        return propOp;
    }

    @Override 
    public XStlExprOperatorBinary visitExprSum(ExprSumContext ctx) { 
        // The operator is PLUS or else MINUS. Binary minus is looked up by its plain token text,
        // unlike the unary form.
        if ( ctx.PLUS() != null ) {
            return buildExprOperatorBinaryr(ctx.PLUS().getText(), ctx.expression());
        } else {
            return buildExprOperatorBinaryr(ctx.MINUS().getText(), ctx.expression());
        }
    }
    
    @Override 
    public XStlPropComparator visitExprEqual(ExprEqualContext ctx) {
        // Equality and inequality share the comparator builder with the ordering operators below.
        if ( ctx.EqualOperator() != null ) {
            return buildPropComparator(ctx.EqualOperator().getText(), ctx.expression());
        } else {
            return buildPropComparator(ctx.NotEqualOperator().getText(), ctx.expression());
        }
    }
    
    @Override 
    public XStlPropComparator visitExprComp(ExprCompContext ctx) {
        if ( ctx.LesserOperator() != null ) {
            return buildPropComparator(ctx.LesserOperator().getText(), ctx.expression());
        } else if ( ctx.LesserOrEqualOperator() != null ) {
            return buildPropComparator(ctx.LesserOrEqualOperator().getText(), ctx.expression());
        } else if ( ctx.GreaterOrEqualOperator() != null ) {
            return buildPropComparator(ctx.GreaterOrEqualOperator().getText(), ctx.expression());
        } else {
            return buildPropComparator(ctx.GreaterOperator().getText(), ctx.expression());
        }
    }
    
    private XStlPropComparator buildPropComparator(String op, List<ExpressionContext> listExpressionCtx) {
        // Operand types only need to convert in one direction: a comparison is rejected only when
        // neither type converts into the other. The problem spans from the left operand's first
        // token to the right operand's last.
        OperatorType operator = OperatorType.get(op);
        
        XStlExpression left =  (XStlExpression)listExpressionCtx.get(0).accept(this);
        XStlExpression right =  (XStlExpression)listExpressionCtx.get(1).accept(this);
        DomainType leftType = left.getDomainType(getCurrentContext());
        DomainType rightType = right.getDomainType(getCurrentContext());
        if (! leftType.canBeConvertIn(rightType) &&
            !rightType.canBeConvertIn(leftType) ) {
             String msg = "invalid comparaison: " + leftType + " can not be compared with " + rightType;
             Problem pb = new Problem(msg, new Position(listExpressionCtx.get(0).getStart(), listExpressionCtx.get(1).getStop()));
             addProblem(pb);
         }  
        
        XStlPropComparator propOp = new XStlPropComparator(operator, (XStlExpression)listExpressionCtx.get(0).accept(this), (XStlExpression)listExpressionCtx.get(1).accept(this));
        return propOp;
    }
    
    @Override 
    public XStlPropOperatorUnary visitExprRiseFall(ExprRiseFallContext ctx) {
        // Rise and fall take one boolean operand and no interval.
        if ( ctx.RiseOperator() != null ) {
            return buildPropOperatorUnary(ctx.RiseOperator().getText(), ctx.expression());
        } else {
            return buildPropOperatorUnary(ctx.FallOperator().getText(), ctx.expression());
        }
    }
    
    @Override 
    public XStlPropOperatorBinary visitExprAnd(ExprAndContext ctx) { 
        // And, or, xor, implies and iff share one builder, which requires both operands to be
        // boolean.
        return buildPropOperatorBinary(ctx.AndOperator().getText(), ctx.expression());
    }
    
    @Override 
    public XStlPropOperatorBinary visitExprOr(ExprOrContext ctx) { 
        return buildPropOperatorBinary(ctx.OrOperator().getText(), ctx.expression());
    }

    @Override
    public XStlPropOperatorBinary visitExprXor(ExprXorContext ctx) { 
        return buildPropOperatorBinary(ctx.XorOperator().getText(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorBinary visitExprImplies(ExprImpliesContext ctx) { 
        return buildPropOperatorBinary(ctx.ImpliesOperator().getText(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorBinary visitExprIff(ExprIffContext ctx) { 
        return buildPropOperatorBinary(ctx.IffOperator().getText(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorBinary visitExprUntil(ExprUntilContext ctx) { 
        // Until and since also carry a time interval, which is visited after the two operands.
        return buildPropOperatorBinary(ctx.UntilOperator().getText(), ctx.interval(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorBinary visitExprSince(ExprSinceContext ctx) { 
        return buildPropOperatorBinary(ctx.SinceOperator().getText(), ctx.interval(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorUnary visitExprEventually(ExprEventuallyContext ctx) { 
        // Eventually, once, always and historically are unary operators bounded by an interval,
        // and their operand must be boolean.
        return buildPropOperatorUnary(ctx.EventuallyOperator().getText(), ctx.interval(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorUnary visitExprOnce(ExprOnceContext ctx) { 
        return buildPropOperatorUnary(ctx.OnceOperator().getText(), ctx.interval(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorUnary visitExprAlways(ExprAlwaysContext ctx) { 
        return buildPropOperatorUnary(ctx.AlwaysOperator().getText(), ctx.interval(), ctx.expression());
    }
    
    @Override
    public XStlPropOperatorUnary visitExprHistorically(ExprHistoricallyContext ctx) { 
        return buildPropOperatorUnary(ctx.HistoricallyOperator().getText(), ctx.interval(), ctx.expression());
    }
    
    @Override 
    public XStlMatchTre visitExprMatchBeginTre(ExprMatchBeginTreContext ctx) { 
        // Begin and end matches differ only in the operator type. Their TRE operand is built by
        // the tre visit methods and gets no boolean check here.
        return new XStlMatchTre(OperatorType.MATCH_BEGIN, (XStlTimedRegularExpression) ctx.tre().accept(this));
    }
    
    @Override 
    public XStlMatchTre visitExprMatchEndTre(ExprMatchEndTreContext ctx) { 
        return new XStlMatchTre(OperatorType.MATCH_END, (XStlTimedRegularExpression) ctx.tre().accept(this));
    }
    
    private XStlPropOperatorUnary buildPropOperatorUnary(String op, ExpressionContext expressionCtx) {
        // Overload for operators without a time interval. Passing null makes the builder use the
        // interval-free constructor.
        return buildPropOperatorUnary(op, null, expressionCtx);
    }
    
    private XStlPropOperatorUnary buildPropOperatorUnary(String op, IntervalContext intervalCtx, ExpressionContext expressionCtx) {
        XStlPropOperatorUnary res = null;
        
        // The operand is visited and checked against BOOL before the interval is visited, and a
        // failed check still yields an operator node.
        OperatorType operator = OperatorType.get(op);
        XStlExpression expression = (XStlExpression) expressionCtx.accept(this);
        
        // check sementic
        Problem pb = checkTypeCompatibility(expressionCtx, DomainType.BOOL, expression.getDomainType(getCurrentContext()));
        if (pb != null) {
            addProblem(pb);
        }
        
        if (intervalCtx != null) {
            XStlBound bound = (XStlBound) intervalCtx.accept(this);
            res = new XStlPropOperatorUnary(operator, bound, expression);        
        } else {
            res = new XStlPropOperatorUnary(operator, expression);        
        }
        
        return res;
    }
    
    private XStlPropOperatorBinary buildPropOperatorBinary(String op, List<ExpressionContext> listExpressionCtx) {
        return buildPropOperatorBinary(op, null, listExpressionCtx);
    }
    
    private XStlPropOperatorBinary buildPropOperatorBinary(String op, IntervalContext intervalCtx, List<ExpressionContext> listExpressionCtx) {
        XStlPropOperatorBinary res = null;
        
        // Each operand gets its own BOOL check, so a bad left operand and a bad right operand are
        // reported as two problems, each at its own position.
        OperatorType operator = OperatorType.get(op);
        assert (operator.getNbrOfParameters() == 2);
        
        List<XStlExpression> listOperands = new ArrayList<>(listExpressionCtx.size());
        for (ExpressionContext exprCtx : listExpressionCtx) {
            XStlExpression expression = (XStlExpression) exprCtx.accept(this);
            
            // check sementic
            Problem pb = checkTypeCompatibility(exprCtx, DomainType.BOOL, expression.getDomainType(getCurrentContext()));
            if (pb != null) {
                addProblem(pb);
            }
            
            listOperands.add(expression);
        }
        
        // The rule must supply exactly two operands; the asserts check this only when assertions
        // are enabled.
        assert (listOperands.size() == 2);
        if (intervalCtx != null) {
            XStlBound bound = (XStlBound) intervalCtx.accept(this);
            res = new XStlPropOperatorBinary(operator, bound, listOperands.get(0), listOperands.get(1));
        } else {
            res = new XStlPropOperatorBinary(operator, listOperands.get(0), listOperands.get(1));
        }
        
        return res;
    }
    // =================== unary | binary propositional logic expression  (end)
    
    @Override
    public XStlId visitIdentifier(IdentifierContext ctx) {
        // Wraps the raw identifier text. Keyword and duplicate checks are done by the callers that
        // declare a name.
        return new XStlId(ctx.Identifier().getText());
    }
    
    // =================== Measurement (begin)
    @Override
    public XStlMeasurement visitMeasurement(MeasurementContext ctx) {
        
        // Pattern declarations are added before the measures, each group in source order.
        XStlMeasurement res = new XStlMeasurement((XStlId) ctx.identifier().accept(this));
        if ( ctx.patternDeclaration() != null) {
            for (PatternDeclarationContext ctxPatternDeclar : ctx.patternDeclaration()) {
                res.add((XStlDefPattern) ctxPatternDeclar.accept(this));
            }
        }
        
        for (MeasureContext ctxMeasure : ctx.measure()) {
            res.add((XStlMeasure) ctxMeasure.accept(this));
        }
        return res;
    }

    @Override
    public XStlMeasure visitMeasure(MeasureContext ctx) {
        // Only the measurement function matters; the measure itself adds no node.
        return (XStlMeasure) ctx.measurementFunction().accept(this);
    }
    
    @Override
    public XStlDefPattern visitPatternDeclaration(PatternDeclarationContext ctx) {
        // Binds a name to a pattern. This method registers the name in no scope, so symbol lookups
        // elsewhere in this class do not see it.
        return new XStlDefPattern((XStlId) ctx.identifier().accept(this), (XStlPattern) ctx.pattern().accept(this));
    }
    
    @Override
    public XStlMeasureTime visitMeasurTime(MeasurTimeContext ctx) {
        return new XStlMeasureTime((XStlEventTre) ctx.eventTre().accept(this));
    }

    @Override
    public XStlMeasureValue visitMeasurValue(MeasurValueContext ctx) {
        return new XStlMeasureValue((XStlExpression) ctx.expression().accept(this), (XStlEventTre) ctx.eventTre().accept(this));
    }

    @Override
    public XStlMeasureDuration visitMeasurDuration(MeasurDurationContext ctx) {
        XStlPattern pattern;
        // A named pattern becomes a symbolic link that holds only the identifier and is not
        // resolved against the declared patterns here. Otherwise the inline pattern is built.
        if ( ctx.identifier() != null) {
            XStlId identifier = (XStlId) ctx.identifier().accept(this);
            pattern = new XStlPatternSymLink(identifier);
        } else {
            pattern = (XStlPatternConcret) ctx.pattern().accept(this);
        }
        return new XStlMeasureDuration(pattern);
    }
    
    @Override
    public XStlMeasureFctExprPattern visitMeasurFctExprPattern(MeasurFctExprPatternContext ctx) {
        XStlPattern pattern;
        
        if ( ctx.identifier() != null) {
            XStlId identifier = (XStlId) ctx.identifier().accept(this);
            pattern = new XStlPatternSymLink(identifier);
        } else {
            pattern = (XStlPatternConcret) ctx.pattern().accept(this);
        }
        
        // The function kind comes from the MeasureExprPattern token's text; the pattern is chosen
        // the same way as for durations.
        MeasureExprPatternType function = MeasureExprPatternType.get( ctx.MeasureExprPattern().getText() );
        return new XStlMeasureFctExprPattern(function, (XStlExpression) ctx.expression().accept(this), pattern);
    }

    // ========= pattern ==============
    
    @Override
    public XStlPatternConcret visitPattern(PatternContext ctx) {
        // The tre children are indexed in order of appearance, so which index is pre and which is
        // post depends on which markers are present. With both, tre(0) is pre and tre(1) is post;
        // with only POST, tre(0) is post. An absent part stays null.
        boolean hasPre = ctx.PRE() != null;
        boolean hasPost = ctx.POST() != null;
        
        XStlTimedRegularExpression pre = null;
        XStlTimedRegularExpression post = null;
        
        if(hasPre && hasPost) {
            pre = (XStlTimedRegularExpression) ctx.tre(0).accept(this);
            post = (XStlTimedRegularExpression) ctx.tre(1).accept(this);
        } else if(hasPre) {
            pre = (XStlTimedRegularExpression) ctx.tre(0).accept(this);
        } else if(hasPost) {
            post = (XStlTimedRegularExpression) ctx.tre(0).accept(this);
        }
        
        // The event-bounded core is required whether or not the pre and post parts are present.
        return new XStlPatternConcret((XStlEventBoundedTre) ctx.ebTre().accept(this), pre, post);
    }
    
    // =================== Measurement (end)
    
    // =================== event-bounded timed regular expression (begin)
    
    @Override
    public XStlEbtreEventTre visitEbtreEventTre(EbtreEventTreContext ctx) {
        // Wraps an event so it can stand as an event-bounded expression.
        XStlEventTre eventTre = (XStlEventTre) ctx.eventTre().accept(this);
        return new XStlEbtreEventTre(eventTre);
    }
    
    @Override
    public XStlEventBoundedTre visitEbtreParenthesis(EbtreParenthesisContext ctx) {
        // Parentheses add no node; the inner event-bounded expression is returned directly.
        return (XStlEventBoundedTre) ctx.ebTre().accept(this);
    }
    
    /**
     * Builds a TRE bounded on both sides: the first ebTre, then the tre, then the second ebTre, in
     * that order.
     */
    @Override
    public XStlEbtreTreEbtre visitEbtreTreEbtre(EbtreTreEbtreContext ctx) {
        XStlTimedRegularExpression tre = (XStlTimedRegularExpression) ctx.tre().accept(this);
        return new XStlEbtreTreEbtre((XStlEventBoundedTre) ctx.ebTre(0).accept(this), (XStlTimedRegularExpression) ctx.tre().accept(this), (XStlEventBoundedTre) ctx.ebTre(1).accept(this));
   }
    
    @Override
    public XStlEbtreInter visitEbtreInter(EbtreInterContext ctx) {
        // Intersection and union of event-bounded expressions are binary, taking ebTre(0) and
        // ebTre(1) in order.
        return new XStlEbtreInter((XStlEventBoundedTre) ctx.ebTre(0).accept(this), (XStlEventBoundedTre) ctx.ebTre(1).accept(this));
    }
    

    @Override
    public XStlEbtreUnion visitEbtreUnion(EbtreUnionContext ctx) {
        return new XStlEbtreUnion((XStlEventBoundedTre) ctx.ebTre(0).accept(this), (XStlEventBoundedTre) ctx.ebTre(1).accept(this));
    }
    
    // =================== event-bounded timed regular expression (end)
    
    @Override
    public XStlEventTre visitEventTre(EventTreContext ctx) {
        // The START token marks a start event. The event expression is not checked for a boolean
        // type here.
        boolean isStart = ctx.START() != null;
        
        final XStlExpression expression    = (XStlExpression) ctx.expression().accept(this);
        XStlEventTre eventTre;
        eventTre = new XStlEventTre(expression, isStart);
        
        return eventTre;
    }
    
    
    
    // =================== timed regular expression basic (begin
    
    private XStlTimedRegularExpression[] getTreOperands(List<TreContext> listCtxOperands) {
        // Visits every operand in source order into an array of matching size, so the n-ary
        // operators below keep all operands in their order.
        List<XStlTimedRegularExpression> listOperand = new ArrayList<>(listCtxOperands.size());
        for (TreContext operandCtx : listCtxOperands) {
            listOperand.add((XStlTimedRegularExpression) operandCtx.accept(this));
        }
        XStlTimedRegularExpression[] array = listOperand.toArray(new XStlTimedRegularExpression[listOperand.size()]);
        return array;
    }
    
    @Override
    public XStlTreEventTre visitTreEventTre(TreEventTreContext ctx) {
        // An event used directly as a TRE is wrapped so it fits the TRE node types.
        XStlEventTre eventTre = (XStlEventTre) ctx.eventTre().accept(this);
        return new XStlTreEventTre(eventTre);
    }
    
    @Override
    public XStlTreExpression visitTreExpression(TreExpressionContext ctx) {
        // A plain expression used as a TRE is wrapped without a type check.
        XStlExpression expression = (XStlExpression) ctx.expression().accept(this);
        return new XStlTreExpression(expression);
    }
    
    @Override
    public XStlTimedRegularExpression visitTreParenthesis(TreParenthesisContext ctx) {
        return (XStlTimedRegularExpression) ctx.tre().accept(this);
    }
    
    @Override
    public XStlTreInterval visitTreInterval(TreIntervalContext ctx) {
        XStlBound bound = null;
        // The interval is optional; without it the node gets a null bound.
        if (ctx.interval() != null) {
            bound = (XStlBound) ctx.interval().accept(this);
        }
        return new XStlTreInterval((XStlTimedRegularExpression) ctx.tre().accept(this), bound);
    }
    
    @Override
    public XStlTreStar visitTreStar(TreStarContext ctx) {
        
        XStlTimedRegularExpression tre = (XStlTimedRegularExpression) ctx.tre().accept(this);
        
        return new XStlTreStar(tre);
    }
    
    @Override
    public XStlTrePlusInter visitTrePlusInter(TrePlusInterContext ctx) {
        XStlLiteralInt inf = null;
        XStlLiteralInt sup = null;
        // Bounds are either absent, which leaves both null, or given as two integer literals: the
        // first is the lower bound and the second the upper. For example, literals 2 and 5 give
        // inf 2 and sup 5.
        if (!ctx.IntegerLiteral().isEmpty()) {
            inf = new XStlLiteralInt(ctx.IntegerLiteral().get(0).getText());
            sup = new XStlLiteralInt(ctx.IntegerLiteral().get(1).getText());
        }
        return new XStlTrePlusInter((XStlTimedRegularExpression) ctx.tre().accept(this), inf, sup);
    }

    @Override
    public XStlNode visitTreInter(TreInterContext ctx) {
        // Intersection, union and follow-by are n-ary: all operand TREs of the rule become one
        // operator node.
        XStlTimedRegularExpression[] array = getTreOperands(ctx.tre());
        return new XStlTreOperator(TreOperatorType.INTER, array);
    }
    
    @Override
    public XStlTreOperator visitTreUnion(TreUnionContext ctx) {
        XStlTimedRegularExpression[] array = getTreOperands(ctx.tre());
        return new XStlTreOperator(TreOperatorType.UNION, array);
    }
    
    @Override
    public XStlNode visitTreFollowBy(TreFollowByContext ctx) {
        XStlTimedRegularExpression[] array = getTreOperands(ctx.tre());
        return new XStlTreOperator(TreOperatorType.FOLLOWBY, array);
    }
    
    // ============ Constant visitor implementation
    
     @Override
     public XStlConstant visitConstantId(ConstantIdContext ctx){
    	 // Starts from NaN, so every failure path yields a NaN-valued constant while the problem
    	 // is recorded. The failure paths are a name that is undeclared, not a constant or not
    	 // real-valued, and a constant declared without a value.
    	 XStlContextCheckSem context = getCurrentContext();
    	 XStlConstant constant = new XStlConstant();
         constant.setValue( NSRealNumberFactory.getInstance().createNaN() );
         
         Problem pb;
         pb = checkAvailableConstantIdentifier(ctx.identifier(), context);
         if ( pb != null ) {
        	 addProblem(pb); 
         } else {
        	 // The key is the rule's full text. checkAvailableConstantIdentifier has already
        	 // confirmed that this identifier names an XStlDefConst.
        	 String key = ctx.getText();
        	 XStlDefinition def = context.getDefinition(key);
        	 XStlDefConst cdef = (XStlDefConst) def;
        	 XStlAssignment assignment = cdef.getAssignment();
        	 if ( assignment == null ) {
        		 return constant;
        	 }
        	 XStlExpression expression = assignment.getExpression();
        	 
        	 // The assigned expression is evaluated now, so a bound written as a constant name
        	 // gets that constant's numeric value. For example, a constant assigned 2 * 5 turns
        	 // [0, c] into a bound of 10.
        	 NSRealNumber value = getConstantValue(expression, context);
        	 constant.setValue(value);
         }
         return constant;
     }
     
     /** The value of the expression assigned to a constant: literals, other constants, and - + * / of them */
     private NSRealNumber getConstantValue(XStlExpression expression, XStlContextCheckSem context) {
    	 // Recurses over the expression tree, and a binary node evaluates both sides before
    	 // combining them. Any XStlExprOperatorUnary is negated, since only unary minus builds
    	 // that node in this class. For example, with a = 4 and b = a * 2 + 1, b evaluates as
    	 // ADD(MULTIPLY(4, 2), 1), which is 9.
    	 String stringValue = new String();
    	 if ( expression instanceof XStlLiteralInt ) {
    		 XStlLiteralInt intExpression = (XStlLiteralInt) expression;
    		 stringValue = intExpression.getValue();
    	 } else if ( expression instanceof XStlLiteralReal ) {
    		 XStlLiteralReal realExpression = (XStlLiteralReal) expression;
    		 stringValue = realExpression.getValue();
    	 } else if ( context.getDefinition(expression.getKey()) instanceof XStlDefConst ) {
    		 XStlDefConst cdef = (XStlDefConst) context.getDefinition(expression.getKey());
    		 return getConstantValue(cdef.getAssignment().getExpression(), context);
    	 } else if ( expression instanceof XStlExprOperatorUnary ) {
    		 return getConstantValue(((XStlExprOperatorUnary) expression).getOperand(), context).opposite();
    	 } else if ( expression instanceof XStlExprOperatorBinary ) {
    		 XStlExprOperatorBinary binary = (XStlExprOperatorBinary) expression;
    		 final NSRealNumber leftVal  = getConstantValue(binary.getLeftOperand(), context);
    		 final NSRealNumber rightVal = getConstantValue(binary.getRightOperand(), context);
    		 switch ( binary.getOperator() ) {
    		 case ADD: return leftVal.add(rightVal);
    		 case SUBTRACT: return leftVal.subtract(rightVal);
    		 case MULTIPLY: return leftVal.times(rightVal);
    		 case DIVIDE: return leftVal.divide(rightVal);
    		 default: break;
    		 }
    	 }
    	 return NSRealNumberFactory.getInstance().createNSRealNumber(stringValue);
     }
     
     // | '(' constantRealExpression ')' 
     @Override
     public XStlConstant visitConstantParenthesis(ConstantParenthesisContext ctx){
    	 
    	 // Parentheses add no value of their own; the inner constant is returned as it is.
    	 final ConstantRealExpressionContext boundCtx = ctx.constantRealExpression();
    	 final XStlConstant constant = (XStlConstant) boundCtx.accept(this);
         
    	 return constant;
     }
     
     // | constantRealExpression (TIMES | DIV | MINUS | PLUS) constantRealExpression                        # constantBinary
     @Override
     public XStlConstant visitConstantBinary(ConstantBinaryContext ctx){
         
    	 // Both sides are evaluated to constants first, and then the operator token that is
    	 // present picks the arithmetic. For example, "10 / 4" gives 2.5 through divide, and "3 -
    	 // 5" gives -2 through subtract.
    	 final ConstantRealExpressionContext boundCtx1 = ctx.constantRealExpression(0);
         final ConstantRealExpressionContext boundCtx2 = ctx.constantRealExpression(1);
         
         
         XStlConstant constant = new XStlConstant();
         
         // Visit constantRealExpression
         final XStlConstant left  = (XStlConstant) boundCtx1.accept(this);
         final XStlConstant right = (XStlConstant) boundCtx2.accept(this);
         
         final NSRealNumber leftVal  = left.getValue();
         final NSRealNumber rightVal = right.getValue();
         
         
         NSRealNumber value = NSRealNumberFactory.getInstance().createNSRealNumber(0.0);
         
         if ( ctx.DIV() != null ) {
        	 value = leftVal.divide(rightVal);
         } else if ( ctx.MINUS() != null ) {
        	 value = leftVal.subtract(rightVal);
         } else if ( ctx.TIMES() != null ) {
        	 value = leftVal.times(rightVal);
         } else if ( ctx.PLUS() != null ) {
        	 value = leftVal.add(rightVal);
         }
         
         constant.setValue(value);
         
         return constant;
     }
     
     // | RealLiteral                            # constantReal
    @Override
    public XStlConstant visitConstantReal(ConstantRealContext ctx){
    	// Real and integer literals both become NSRealNumber values parsed from their text, so
    	// every interval bound is real-valued whatever the literal kind.
    	XStlConstant constant = new XStlConstant();
    	NSRealNumber value = NSRealNumberFactory.getInstance().createNSRealNumber(ctx.getText());
    	constant.setValue(value);
    	return constant;
    }
    
    // | (MINUS) constantRealExpression   # constantUnaryMinus
    @Override
    public XStlConstant visitConstantUnaryMinus(ConstantUnaryMinusContext ctx){
    	
    	// Negates the child's value with opposite(); for example, "-(2 + 3)" gives -5.
    	final ConstantRealExpressionContext boundCtx = ctx.constantRealExpression();
    	
        XStlConstant constant = new XStlConstant();
        
        // Visit constantRealExpression
        final XStlConstant child = (XStlConstant) boundCtx.accept(this);
        
        NSRealNumber value = NSRealNumberFactory.getInstance().createNSRealNumber(0.0);
        
        if ( ctx.MINUS() != null ) {
       	    value = child.getValue().opposite();
        }
        
        constant.setValue(value);
        
        return constant;
    }
    
    // | IntegerLiteral                         # constantInteger
    @Override
    public XStlConstant visitConstantInteger(ConstantIntegerContext ctx){
    	// Parsed as a real number, like the real literal above; for example, "3" gives the real
    	// value 3.
    	XStlConstant constant = new XStlConstant();
    	NSRealNumber value = NSRealNumberFactory.getInstance().createNSRealNumber(ctx.getText());
    	constant.setValue(value);
        return constant;
    }
    
    /**
     * PlusInfinity yields positive infinity as the bound's value; otherwise the constant
     * expression is evaluated to a number. visitInterval combines the two bounds into an interval.
     */
    @Override
    public XStlConstant visitBound(BoundContext ctx){
        XStlConstant constant = new XStlConstant();
        
        if (ctx.PlusInfinity() != null) {
            constant = new XStlConstant();
            constant.setValue( NSRealNumberFactory.getInstance().createPositiveInfinity() );
        } else if(ctx.constantRealExpression() != null){
            constant = (XStlConstant) ctx.constantRealExpression().accept(this);
        }
        return constant;
    }
}
