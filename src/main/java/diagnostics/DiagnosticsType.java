package diagnostics;

public enum DiagnosticsType {
	/**
	 * no diagnostics at this time
	 */
	NONE("None"),
	/**
	 * a single explanation 
	 */
     SINGLE("Single explanation"),
     /**
      * all explanations
      */
     EPOCH("All explanations");

     private final String name;
     DiagnosticsType(String s){
    	 name = s;
     }
     
     /**
      * toString gives the display label, not the constant name; use name() for the identifier.
      */
     @Override
     public String toString(){
    	 return this.name;
     }
}
