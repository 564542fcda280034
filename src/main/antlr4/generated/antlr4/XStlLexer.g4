/*
 * Lexer of the xSTL specification language.
 * Keywords, operators and TRE symbols are those of nortaTec.definition.KeywordStr;
 * operator texts are given to nortaTec.definition.OperatorType.get(...) as they are.
 */
lexer grammar XStlLexer;

// ============ keywords that start a top-level item
Measurement : 'measurement' ;
Input       : 'input' ;
Output      : 'output' ;
Internal    : 'internal' ;
Constant    : 'const' ;
DomainTypeReal : 'real' ;
DomainTypeBool : 'bool' ;
DomainTypeBus  : 'bus' ;
Assertion   : 'assertion' ;
Template    : 'template' ;

// ============ other keywords
Return      : 'return' ;
Pattern     : 'pattern' ;
Measure     : 'measure' ;
Time        : 'time' ;
Value       : 'value' ;
Duration    : 'duration' ;
START       : 'start' ;
END         : 'end' ;
MatchBegin  : 'match_begin' ;
MatchEnd    : 'match_end' ;
MeasureExprPattern : 'inf' | 'sup' | 'integral' | 'average' ;

// ============ propositional and temporal operators
NotOperator          : 'not' ;
AndOperator          : 'and' ;
OrOperator           : 'or' ;
XorOperator          : 'xor' ;
ImpliesOperator      : '->' ;
IffOperator          : '<->' ;
UntilOperator        : 'until' | 'untilNS' ;
SinceOperator        : 'since' | 'sinceNS' ;
EventuallyOperator   : 'eventually' | 'eventuallyNS' ;
OnceOperator         : 'once' | 'onceNS' ;
AlwaysOperator       : 'always' | 'alwaysNS' ;
HistoricallyOperator : 'historically' | 'historicallyNS' ;
RiseOperator         : 'rise' ;
FallOperator         : 'fall' ;

// ============ comparison and arithmetic operators
EqualOperator          : '==' ;
NotEqualOperator       : '!=' ;
LesserOrEqualOperator  : '<=' ;
LesserOperator         : '<' ;
GreaterOrEqualOperator : '>=' ;
GreaterOperator        : '>' ;
PlusInfinity : '+inf' ;
PLUS   : '+' ;
MINUS  : '-' ;
TIMES  : '*' ;
DIV    : '/' ;
MODULO : '%' ;
EQUAL  : '=' ;

// ============ separators and TRE symbols
LPAREN : '(' ;
RPAREN : ')' ;
LBRACE : '{' ;
RBRACE : '}' ;
LBRACK : '[' ;
RBRACK : ']' ;
/** ';' ends a statement and is the TRE follow-by (KeywordStr.TRE_FOLLOWBY_STR) */
COLON  : ';' ;
DOUBLEPOINT : ':' ;
COMMA  : ',' ;
PRE    : '?' ;
POST   : '!' ;
INTER  : '&&' ;
UNION  : '||' ;

// ============ literals and identifiers
BooleanLiteral : 'true' | 'false' ;
RealLiteral
	: Digits '.' Digits? Exponent?
	| '.' Digits Exponent?
	| Digits Exponent
	;
IntegerLiteral
	: '0' [xX] [0-9a-fA-F]+
	| Digits
	;
Identifier : [a-zA-Z_] [a-zA-Z_0-9]* ;

fragment Digits   : [0-9]+ ;
fragment Exponent : [eE] [+-]? Digits ;

// ============ ignored
WS           : [ \t\r\n\u000C]+ -> skip ;
COMMENT      : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
