/*
 * Renders a SignalData parse tree as nested parenthesised text: each visit method builds its
 * node's string by concatenating the strings returned by its children. The result is wrapped in
 * "(file ...)". The signals node puts each entry on its own tab-indented line. Points, segments
 * with their bound type, and times tagged int or float form the leaves.
 */
package signalData;

import generated.antlr4.SignalDataBaseVisitor;
import generated.antlr4.SignalDataParser;

import fenveVio.BoundType;

import java.util.List;

public final class SignalDataVisitorPrint extends SignalDataBaseVisitor<String> {
	
    @Override public String visitFile(SignalDataParser.FileContext ctx) {
    	
		String res="\n(file ";
		// Without a signals child the output is "\n(file ()\n)\n".
		if( ctx.signals()!=null) {
			
			res += ctx.signals().accept(this);
		}else {
			res += "()";
		}
		
		return res+"\n)\n";
	}
	
	
	@Override public String visitSignals(SignalDataParser.SignalsContext ctx) {
		
		String res="";
		// Entries are printed grouped by kind, all interval entries first, then bool, then
		// norranex, so an input that interleaves kinds does not keep its source order.
		List<SignalDataParser.InterSignalDataContext>  isdL=ctx.interSignalData();
    	if (isdL!=null) {
    		for(SignalDataParser.InterSignalDataContext isdCtx: isdL) {
    			
    			 res += "\n\t" +isdCtx.accept(this);
    		}	 	
    	}
    	List<SignalDataParser.BoolSignalDataContext> bsdL=ctx.boolSignalData();
    	if(bsdL!=null) {
    		for(SignalDataParser.BoolSignalDataContext ibdCtx: bsdL) {
    			res += "\n\t"+ibdCtx.accept(this);
    		}
    	}
    	List<SignalDataParser.NorranexSignalDataContext> impsdL=ctx.norranexSignalData();
    	if(impsdL!=null) {
    		for(SignalDataParser.NorranexSignalDataContext imsdCtx: impsdL) {
    			res += "\n\t"+imsdCtx.accept(this);
    		}
    	}
   		return res;
	}	
	
	@Override public String visitInterSignalData(SignalDataParser.InterSignalDataContext ctx){
		
    	// Each datum is followed by a space, so an Id x with points 1 and 2 yields "(interval x
    	// (data (point (int 1)) (point (int 2)) ))".
    	String res="(interval "+ctx.Id().getText()+ " (data ";
    	List<SignalDataParser.InterDataContext>  idL=ctx.interData();
    	if (idL!=null) {
    		for(SignalDataParser.InterDataContext idCtx: idL) {
    			 res += idCtx.accept(this)+" ";
    		}	 	
    	}
    	return res+"))";
	}
    
	@Override public String visitNorranexSignalData(SignalDataParser.NorranexSignalDataContext ctx) {
		// Same layout as the interval entry, built from interData; only the tag differs.
		String res="(norranex "+ctx.Id().getText()+ " (data ";
    	List<SignalDataParser.InterDataContext>  idL=ctx.interData();
    	if (idL!=null) {
    		for(SignalDataParser.InterDataContext idCtx: idL) {
    			 res += idCtx.accept(this)+" ";
    		}	 	
    	}
    	return res+"))";
	}
   
	
	@Override public String visitBoolSignalData(SignalDataParser.BoolSignalDataContext ctx) {
		String res="(bool "+ctx.Id().getText()+ " (data ";
    	List<SignalDataParser.BoolDataContext>  bdL=ctx.boolData();
    	if (bdL!=null) {
    		for(SignalDataParser.BoolDataContext bdCtx: bdL) {
    			 res += bdCtx.accept(this)+" ";
    		}	 	
    	}
    	return res+"))";
	}
	
	@Override public String visitBoolData(SignalDataParser.BoolDataContext ctx) {
		String res="(";
		// A datum holds either a point or a segment; when point is absent the segment is visited.
		// Its boolean token text follows after a space, e.g. "((point (int 0)) true)".
		if(ctx.point()!=null) {
			res += ctx.point().accept(this);
		 }else {
			res += ctx.segment().accept(this);
		 }
		 res += " "+ctx.booleanValue().getText();
		return res+")";
	}
  
	/**
	 * Returns the child's string unwrapped, so interval data print as bare points or segments.
	 */
	@Override public String visitInterData(SignalDataParser.InterDataContext ctx) {
		if(ctx.point()!=null) {
			return ctx.point().accept(this);
		 }else  
		{
			return  ctx.segment().accept(this);
		}
	}
	
   
	@Override public String visitPoint(SignalDataParser.PointContext ctx) {
		String res="(point ";
		res += ctx.time().accept(this);
		return res+')';
	}
	
	
	@Override public String visitSegment(SignalDataParser.SegmentContext ctx) {
		String res="(segment ";
		
		boolean leftIsClosed = ctx.LBRACK()!=null; //  "[" -> true; "(" ->false
		boolean rigthIsClosed = ctx.RBRACK()!=null; // "]" -> true; ")"  ->false
		// The two bracket flags select a BoundType whose enum name is printed; "[1, 2)" gives
		// leftIsClosed true and rigthIsClosed false.
		BoundType type = BoundType.get(leftIsClosed, rigthIsClosed); 		
		res += type.name() + " ";
		
		// time(0) is the lower bound and time(1) the upper bound, printed in source order.
		res += ctx.time(0).accept(this);
		res += " ";
		res += ctx.time(1).accept(this);
		return res +')';
	}
	
	@Override public String visitNonStdTime(SignalDataParser.NonStdTimeContext ctx) {
		String res="(";
		if(ctx.IntegerLiteral()!=null) {
			res += "int "+ctx.IntegerLiteral().getText();
		}else {
			res += "float "+ctx.FloatingPointLiteral().getText();
		}
		// The sign token's text is appended with no space, so integer 3 followed by a plus token
		// whose text is + prints "(int 3+)".
		if( ctx.PLUS()!=null) {
			res += ctx.PLUS().getText();
		}else {
			res += ctx.MINUS().getText();
		}
		return res +")";
	}
    
	/**
	 * Same as the non-standard form but with no sign, e.g. "(float 2.5)".
	 */
	@Override public String visitStdTime(SignalDataParser.StdTimeContext ctx){
		String res="(";
		if(ctx.IntegerLiteral()!=null)
			res += "int "+ctx.IntegerLiteral().getText();
		else { 
			res += "float "+ctx.FloatingPointLiteral().getText();
		}
		return res +")";
	}
}
