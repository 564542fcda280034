/**
 * Test data of continuous signals, read by galtaTra.TestDataCompiler:
 *
 *   bool p = { [0, 2) true, [2, 5] false };   // bool samples: interval and value
 *   real x = { (0, 1.5), (2, -0.5) };          // real samples: (time, value)
 *   const bool c = true;
 *   const real r = 2.5;
 */
grammar InputSignalTestData;

test_data_input : ( cb_signal | cr_signal | const_cb_signal | const_cr_signal )* EOF ;

cb_signal : 'bool' IDENTIFIER '=' '{' ( cb_sample ( ',' cb_sample )* )? '}' ';' ;

cb_sample : cb_left_border FLOAT_LITERAL ',' FLOAT_LITERAL cb_right_border boolValue ;

cb_left_border : '[' | '(' ;

cb_right_border : ']' | ')' ;

cr_signal : 'real' IDENTIFIER '=' '{' ( cr_sample ( ',' cr_sample )* )? '}' ';' ;

cr_sample : '(' FLOAT_LITERAL ',' realValue ')' ;

const_cb_signal : 'const' 'bool' IDENTIFIER '=' boolValue ';' ;

const_cr_signal : 'const' 'real' IDENTIFIER '=' realValue ';' ;

realValue : '-'? FLOAT_LITERAL ;

boolValue : 'true' | 'false' ;

FLOAT_LITERAL : [0-9]+ ( '.' [0-9]+ )? ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z0-9_]* ;

WS : [ \t\r\n]+ -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
/** any other character: the parser reports it */
ERROR_CHAR : . ;
