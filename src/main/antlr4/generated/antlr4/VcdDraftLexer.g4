/**
 * Value Change Dump (VCD) lexer, after IEEE 1364-2005 section 18.2.
 *
 * The words of a VCD file are separated by white space, but what a word means depends on where it
 * stands: an identifier code may be any printable character, so modes follow the position.
 *
 *   DEFAULT_MODE  the keywords and the simulation commands: #time, scalar (1!), vector (b1010 #)
 *                 and real (r1.5 %) value changes
 *   IDCODE_MODE   the identifier code that follows a value
 *   TEXT_MODE     the free text of $comment, $date and $version, word by word, up to $end
 *   VAR_MODE      var_type and size of a $var
 *   VAR_ID_MODE   the identifier code of a $var
 *   DECL_MODE     the rest of $scope, $timescale and $var up to $end: names, numbers, [msb:lsb]
 */
lexer grammar VcdDraftLexer;

WS : [ \t\r\n]+ -> skip ;

COMMENT : '$comment' -> pushMode(TEXT_MODE) ;
DATE : '$date' -> pushMode(TEXT_MODE) ;
VERSION : '$version' -> pushMode(TEXT_MODE) ;
SCOPE : '$scope' -> pushMode(DECL_MODE) ;
TIMESCALE : '$timescale' -> pushMode(DECL_MODE) ;
VAR : '$var' -> pushMode(VAR_MODE) ;
UPSCOPE : '$upscope' ;
ENDDEFINITIONS : '$enddefinitions' ;
DUMPVARS : '$dumpvars' ;
DUMPALL : '$dumpall' ;
DUMPON : '$dumpon' ;
DUMPOFF : '$dumpoff' ;
END : '$end' ;

/** simulation time: '#' decimal_number */
SIM_TIME : '#' [0-9]+ ;
/** value of a scalar value change, its identifier code follows without space */
SCALAR_VALUE : [01xXzZ] -> pushMode(IDCODE_MODE) ;
/** 'b' binary_number of a vector value change, its identifier code follows after space */
BINARY_VALUE : [bB] [01xXzZ]+ -> pushMode(IDCODE_MODE) ;
/** 'r' real_number of a real value change, its identifier code follows after space */
REAL_VALUE : [rR] [+\-]? ( [0-9]+ ( '.' [0-9]* )? | '.' [0-9]+ ) ( [eE] [+\-]? [0-9]+ )? -> pushMode(IDCODE_MODE) ;

mode IDCODE_MODE;

IDCODE_WS : [ \t\r\n]+ -> skip ;
IDCODE : [!-~]+ -> popMode ;

mode TEXT_MODE;

TEXT_WS : [ \t\r\n]+ -> skip ;
TEXT_END : '$end' -> type(END), popMode ;
TEXT : ~[ \t\r\n]+ ;

mode VAR_MODE;

VAR_WS : [ \t\r\n]+ -> skip ;
EVENT : 'event' ;
INTEGER : 'integer' ;
PARAMETER : 'parameter' ;
REAL : 'real' ;
REALTIME : 'realtime' ;
REG : 'reg' ;
SUPPLY0 : 'supply0' ;
SUPPLY1 : 'supply1' ;
TIME : 'time' ;
TRI : 'tri' ;
TRIAND : 'triand' ;
TRIOR : 'trior' ;
TRIREG : 'trireg' ;
TRI0 : 'tri0' ;
TRI1 : 'tri1' ;
WAND : 'wand' ;
WIRE : 'wire' ;
WOR : 'wor' ;
/** the size of the variable, then comes its identifier code */
VAR_SIZE : [0-9]+ -> type(DECIMAL), mode(VAR_ID_MODE) ;

mode VAR_ID_MODE;

VAR_ID_WS : [ \t\r\n]+ -> skip ;
VAR_IDCODE : [!-~]+ -> type(IDCODE), mode(DECL_MODE) ;

mode DECL_MODE;

DECL_WS : [ \t\r\n]+ -> skip ;
DECL_END : '$end' -> type(END), popMode ;
MODULE : 'module' ;
TASK : 'task' ;
FUNCTION : 'function' ;
BEGIN : 'begin' ;
FORK : 'fork' ;
S : 's' ;
MS : 'ms' ;
US : 'us' ;
NS : 'ns' ;
PS : 'ps' ;
FS : 'fs' ;
DECIMAL : [0-9]+ ;
LBRACK : '[' ;
RBRACK : ']' ;
COLON : ':' ;
/** a scope or variable name: no space, no bracket, no colon, not starting with a digit */
NAME : ~[ \t\r\n[\]:0-9] ~[ \t\r\n[\]:]* ;
