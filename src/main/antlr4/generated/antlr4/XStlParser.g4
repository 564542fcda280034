/*
 * Parser of the xSTL specification language.
 * Rule and label names are those of XStlParserListener / XStlParserVisitor.
 * Within a rule, alternatives that come first bind tighter.
 */
parser grammar XStlParser;

options { tokenVocab = XStlLexer; }

stlfile
	: stlSpecification EOF
	;

stlSpecification
	: ( declaration | assertion | measurement )+
	;

declaration
	: variableDeclaration                                        # declVariable
	| templateDeclaration                                        # declTemplate
	;

// input real x;   const real c = 1.5;   bool b = x > c;
variableDeclaration
	: ( Constant | ioType )? domainType identifier assignment? COLON
	;

ioType
	: Input
	| Output
	| Internal
	;

domainType
	: DomainTypeReal
	| DomainTypeBool
	| DomainTypeBus LBRACK IntegerLiteral RBRACK
	;

assignment
	: EQUAL expression
	;

// assertion name: expression;
assertion
	: Assertion identifier DOUBLEPOINT expression COLON
	;

// ============ user defined templates
// template bool name(real x, real y) { bool b; b = x > y; return b; }
templateDeclaration
	: Template domainType identifier LPAREN formalParameterList? RPAREN blockTemplate
	;

formalParameterList
	: formalParameter ( COMMA formalParameter )*
	;

formalParameter
	: domainType identifier
	;

blockTemplate
	: LBRACE variableDeclaration* statementAssignment* blockReturn RBRACE
	;

statementAssignment
	: identifier assignment COLON
	;

blockReturn
	: Return expression COLON
	;

// ============ expressions
expression
	: primary                                                    # exprPrimary
	| templateCall                                               # exprTemplateCall
	| MINUS expression                                           # exprMinusUnary
	| NotOperator expression                                     # exprNotUnary
	| expression ( TIMES | DIV | MODULO ) expression             # exprProduct
	| expression ( PLUS | MINUS ) expression                     # exprSum
	| expression ( EqualOperator | NotEqualOperator ) expression  # exprEqual
	| expression ( LesserOperator | LesserOrEqualOperator
	             | GreaterOrEqualOperator | GreaterOperator ) expression # exprComp
	| ( RiseOperator | FallOperator ) expression                 # exprRiseFall
	| expression AndOperator expression                          # exprAnd
	| expression OrOperator expression                           # exprOr
	| expression XorOperator expression                          # exprXor
	| expression ImpliesOperator expression                      # exprImplies
	| expression IffOperator expression                          # exprIff
	| expression UntilOperator interval? expression              # exprUntil
	| expression SinceOperator interval? expression              # exprSince
	| EventuallyOperator interval? expression                    # exprEventually
	| OnceOperator interval? expression                          # exprOnce
	| AlwaysOperator interval? expression                        # exprAlways
	| HistoricallyOperator interval? expression                  # exprHistorically
	| MatchBegin LPAREN tre RPAREN                               # exprMatchBeginTre
	| MatchEnd LPAREN tre RPAREN                                 # exprMatchEndTre
	;

primary
	: LPAREN expression RPAREN                                   # primaryParenthesis
	| identifier                                                 # primaryId
	| literal                                                    # primaryLiteral
	;

literal
	: BooleanLiteral                                             # literalBoolean
	| IntegerLiteral                                             # literalInteger
	| RealLiteral                                                # literalReal
	;

templateCall
	: identifier LPAREN expressionList? RPAREN
	;

expressionList
	: expression ( COMMA expression )*
	;

identifier
	: Identifier
	;

// ============ time intervals: [a,b] [a,b) (a,b] (a,b), b may be +inf
interval
	: ( LBRACK | LPAREN ) bound COMMA bound ( RBRACK | RPAREN )
	;

bound
	: PlusInfinity
	| constantRealExpression
	;

intervalTime
	: PlusInfinity                                               # intervalTimeInfinity
	| constantRealExpression                                     # intervalTimeLiteral
	;

constantRealExpression
	: identifier                                                 # constantId
	| LPAREN constantRealExpression RPAREN                       # constantParenthesis
	| MINUS constantRealExpression                               # constantUnaryMinus
	| constantRealExpression ( TIMES | DIV ) constantRealExpression # constantBinary
	| constantRealExpression ( PLUS | MINUS ) constantRealExpression # constantBinary
	| RealLiteral                                                # constantReal
	| IntegerLiteral                                             # constantInteger
	;

// ============ measurements
// measurement name { pattern p = ...; measure duration(p); }
measurement
	: Measurement identifier LBRACE patternDeclaration* measure+ RBRACE
	;

patternDeclaration
	: Pattern identifier EQUAL pattern COLON
	;

measure
	: Measure measurementFunction COLON
	;

measurementFunction
	: Time LPAREN eventTre RPAREN                                # measurTime
	| Value LPAREN expression COMMA eventTre RPAREN              # measurValue
	| Duration LPAREN ( identifier | pattern ) RPAREN            # measurDuration
	| MeasureExprPattern LPAREN expression COMMA ( identifier | pattern ) RPAREN # measurFctExprPattern
	;

// pre ? event-bounded TRE ! post
pattern
	: ( tre PRE )? ebTre ( POST tre )?
	;

// event-bounded timed regular expressions
ebTre
	: eventTre                                                   # ebtreEventTre
	| LPAREN ebTre RPAREN                                        # ebtreParenthesis
	| ebTre COLON tre COLON ebTre                                # ebtreTreEbtre
	| ebTre INTER ebTre                                          # ebtreInter
	| ebTre UNION ebTre                                          # ebtreUnion
	;

eventTre
	: ( START | END ) LPAREN expression RPAREN
	;

// timed regular expressions
tre
	: eventTre                                                   # treEventTre
	| expression                                                 # treExpression
	| LPAREN tre RPAREN                                          # treParenthesis
	| LBRACE tre RBRACE interval?                                # treInterval
	| tre LBRACK TIMES RBRACK                                    # treStar
	| tre LBRACK PLUS ( IntegerLiteral COLON IntegerLiteral )? RBRACK # trePlusInter
	| tre INTER tre                                              # treInter
	| tre UNION tre                                              # treUnion
	| tre COLON tre                                              # treFollowBy
	;
