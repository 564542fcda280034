/**
 * Signal data: bool signals (points and segments with a value), interval and
 * norranex signals (points and segments), times standard (1.5) or non-standard (1.5+, 1.5-).
 *
 *   bool p { [0, 2) true [2] false (2, 5] true }
 *   interval i { [0, 1-] [3] }
 *   norranex n { (0+, 2] }
 */
grammar SignalData;

file : signals? EOF ;

signals : ( interSignalData | boolSignalData | norranexSignalData )+ ;

interSignalData : 'interval' Id '{' interData* '}' ;

norranexSignalData : 'norranex' Id '{' interData* '}' ;

boolSignalData : 'bool' Id '{' boolData* '}' ;

interData : point | segment ;

boolData : ( point | segment ) booleanValue ;

point : LBRACK time RBRACK ;

segment : ( LBRACK | LPAREN ) time ',' time ( RBRACK | RPAREN ) ;

time : stdTime | nonStdTime ;

stdTime : IntegerLiteral | FloatingPointLiteral ;

nonStdTime : ( IntegerLiteral | FloatingPointLiteral ) ( PLUS | MINUS ) ;

booleanValue : 'true' | 'false' ;

LBRACK : '[' ;
RBRACK : ']' ;
LPAREN : '(' ;
RPAREN : ')' ;
PLUS : '+' ;
MINUS : '-' ;

FloatingPointLiteral : [0-9]+ '.' [0-9]+ ;
IntegerLiteral : [0-9]+ ;
Id : [a-zA-Z_] [a-zA-Z0-9_]* ;

WS : [ \t\r\n]+ -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
/** any other character: the parser reports it */
ErrorChar : . ;
