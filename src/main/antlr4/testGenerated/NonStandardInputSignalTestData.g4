/**
 * Test data with non-standard reals (1.5+ right neighbour, 1.5- left neighbour),
 * read by galtaTra.NonStandardRealsTestDataCompiler:
 *
 *   bool p = { [0, 2) true, [2, 5] false };
 *   implicants in = { [0, 1-], [3+, 5] };      // a Norranex: closed non-standard intervals
 *   bound = [1, 2-];                          // 1+ opens the left end, 2- the right end
 *   zone z = { 0, 0, 0; 5, 0, 5-; 7, -1, 0 };  // Zone3D, row by row; a suffix marks a strict entry
 */
grammar NonStandardInputSignalTestData;

test_data_input : ( cb_signal | implicants | bound | zone )* EOF ;

cb_signal : 'bool' IDENTIFIER '=' '{' ( cb_sample ( ',' cb_sample )* )? '}' ';' ;

cb_sample : cb_left_border my_float ',' my_float cb_right_border boolValue ;

cb_left_border : '[' | '(' ;

cb_right_border : ']' | ')' ;

implicants : 'implicants' IDENTIFIER '=' '{' ( norranex ( ',' norranex )* )? '}' ';' ;

norranex : '[' my_float ',' my_float ']' ;

bound : 'bound' '=' '[' my_float ',' my_float ']' ';' ;

my_float : FLOAT_LITERAL non_standard? ;

zone : 'zone' IDENTIFIER '=' '{' my_float ',' my_float ',' my_float ';'
		my_float ',' my_float ',' my_float ';'
		my_float ',' my_float ',' my_float '}' ';' ;

non_standard : '+' | '-' ;

boolValue : 'true' | 'false' ;

FLOAT_LITERAL : '-'? [0-9]+ ( '.' [0-9]+ )? ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z0-9_]* ;

WS : [ \t\r\n]+ -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
/** any other character: the parser reports it */
ERROR_CHAR : . ;
