/*
 * Turns the parse tree of the non-standard test-data grammar into objects as ParseTreeWalker
 * enters each node. Declaration nodes (Boolean signal, implicant set, zone) create an object,
 * index it by name in a public map and attach it to their own parse node. Child nodes such as
 * samples and intervals fetch that object through their parent node and add to it, which works
 * because the walker enters a parent before its children. Each endpoint is built from a literal
 * plus an optional non-standard marker. A failed sample sets semanticErrorFlag and adds a message
 * to the collector shared with the compiler.
 */
package galtaTra;

import exceptions.AddSampleException;

import factory.StlFactory;

import norranex.Norranex;

import interval.NSRealInterval;

import fenveVio.BoundInterval;

import quateBex.ContinuousBoolSignal;
import quateBex.sample.ContinuousBoolInterval;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;
import brileRex.number.NonStandardRealType;

import java.util.HashMap;

import number.NSRealNumber;
import number.NSRealNumberFactory;

import org.antlr.v4.runtime.tree.ParseTreeProperty;

import testGenerated.NonStandardInputSignalTestDataBaseListener;
import testGenerated.NonStandardInputSignalTestDataParser;

import nortaTec.error.NortaTecErrorCollector;

import zone.Zone3D;

public class NonStandardTestDataListener extends NonStandardInputSignalTestDataBaseListener {
	/**
	 * The compiler reads these name maps after the walk. A second declaration with the same name
	 * replaces the first here, while its samples still go to the object attached to its own node.
	 */
	public HashMap<String, ContinuousBoolSignal> boolSignals;
	public HashMap<String, Norranex> implicantsHashTable;
	public HashMap<String, Zone3D> zoneHashTable;
	/**
	 * Set by enterBound. It stays null when the input has no bound, and when there are several the
	 * last one entered wins.
	 */
	public BoundInterval bound;

	/**
	 * Keyed by parse node rather than by name, so children reach exactly the object their
	 * enclosing declaration created, even when names repeat.
	 */
	protected ParseTreeProperty<ContinuousBoolSignal> boolSignalsAnnnotated;
	protected ParseTreeProperty<Norranex> implicantsAnnotated;
	protected ParseTreeProperty<Zone3D> zoneAnnotated;

	protected NortaTecErrorCollector errors;

	/**
	 * Set only when adding a sample fails. Parse errors go to the collector, not here.
	 */
	protected boolean semanticErrorFlag;

	public NonStandardTestDataListener(NortaTecErrorCollector errors) {
		this.boolSignals            = new HashMap<String, ContinuousBoolSignal> ();
		this.implicantsHashTable    = new HashMap<String, Norranex>            ();
		this.zoneHashTable          = new HashMap<String, Zone3D>               ();

		this.boolSignalsAnnnotated  = new ParseTreeProperty<ContinuousBoolSignal>();
		this.implicantsAnnotated    = new ParseTreeProperty<Norranex>           ();
		this.zoneAnnotated          = new ParseTreeProperty<Zone3D>              ();

		this.errors = errors;
		this.semanticErrorFlag = false;
	}


	/**
	 * Builds one Boolean interval for the signal declared by this node's direct parent.
	 * ParseTreeProperty.get returns null if nothing was attached to that parent.
	 */
	public void enterCb_sample(NonStandardInputSignalTestDataParser.Cb_sampleContext ctx){
		String from_value = ctx.my_float(0).FLOAT_LITERAL().getText();
		NonStandardRealType from_type = NonStandardRealType.STANDARD;
		// A "+" marker gives RIGHT_NEIGHBOUR and "-" gives LEFT_NEIGHBOUR; any other marker text
		// keeps STANDARD. For example, literal 2.5 with marker "+" yields ("2.5",
		// RIGHT_NEIGHBOUR).
		if (ctx.my_float(0).non_standard() != null) {//has non_standard type
			String from_type_text = ctx.my_float(0).non_standard().getText();
			if (from_type_text.compareTo("+") == 0) {
				from_type = NonStandardRealType.RIGHT_NEIGHBOUR;
			} else if (from_type_text.compareTo("-") == 0) {
				from_type = NonStandardRealType.LEFT_NEIGHBOUR;
			}
		}

		// The upper endpoint is decoded from the second float with the same marker rule.
		String to_value = ctx.my_float(1).FLOAT_LITERAL().getText();
		NonStandardRealType to_type = NonStandardRealType.STANDARD;
		if (ctx.my_float(1).non_standard() != null) {//has non_standard type
			String to_type_text = ctx.my_float(1).non_standard().getText();
			if (to_type_text.compareTo("+") == 0) {
				to_type = NonStandardRealType.RIGHT_NEIGHBOUR;
			} else if (to_type_text.compareTo("-") == 0) {
				to_type = NonStandardRealType.LEFT_NEIGHBOUR;
			}
		}

		JamtFloat from = StlFactory.getInstance().getStlDlFloatObject(from_value, from_type);
		JamtFloat to = StlFactory.getInstance().getStlDlFloatObject(to_value, to_type);

		// Boolean.parseBoolean gives true only for the text true in any letter case. "[" makes the
		// left end closed and "]" the right end closed; any other border text leaves that end
		// open. For example, "(1, 3]" gives a left-open, right-closed interval.
		try{
			boolSignalsAnnnotated.get(ctx.getParent()).addSample(
				new ContinuousBoolInterval(from, to,
					new WrapperJavaBoolean(Boolean.parseBoolean(ctx.boolValue().getText())),
					((ctx.cb_left_border().getText().compareTo("[") == 0) ? true : false),
					((ctx.cb_right_border().getText().compareTo("]") == 0) ? true : false)));
		}catch (AddSampleException e) {
			// The failure is recorded rather than rethrown, so the walk goes on and later samples
			// are still read. The compiler turns the flag into SignalException after the walk.
			this.semanticErrorFlag = true;
			this.errors.append("\nAdding sample failed for " + boolSignalsAnnnotated.get(ctx.getParent()).getName());
           	e.printStackTrace(); 
       }	
   }



   /**
    * Entered before any of its samples, so the signal is already in both lookups when
    * enterCb_sample needs it.
    */
   public void enterCb_signal(NonStandardInputSignalTestDataParser.Cb_signalContext ctx){
       ContinuousBoolSignal cbs = new ContinuousBoolSignal(ctx.IDENTIFIER().getText());
       boolSignalsAnnnotated.put(ctx, cbs);
       boolSignals.put(cbs.getName(),cbs);
   }

   /**
    * Adds one interval to the implicant set created by the enclosing implicants node. Endpoints
    * are NSRealNumber rather than JamtFloat, but use the same marker rule as samples.
    */
   public void enterNorranex(NonStandardInputSignalTestDataParser.NorranexContext ctx){
					//INTERVAL<->NORRANEX
        String from_value = ctx.my_float(0).FLOAT_LITERAL().getText();
		NonStandardRealType from_type = NonStandardRealType.STANDARD;
		if (ctx.my_float(0).non_standard() != null) {//has non_standard type
			String from_type_text = ctx.my_float(0).non_standard().getText();
			if (from_type_text.compareTo("+") == 0) {
				from_type = NonStandardRealType.RIGHT_NEIGHBOUR;
			} else if (from_type_text.compareTo("-") == 0) {
				from_type = NonStandardRealType.LEFT_NEIGHBOUR;
			}
		}

		String to_value = ctx.my_float(1).FLOAT_LITERAL().getText();
		NonStandardRealType to_type = NonStandardRealType.STANDARD;
		if (ctx.my_float(1).non_standard() != null) {//has non_standard type
			String to_type_text = ctx.my_float(1).non_standard().getText();
			if (to_type_text.compareTo("+") == 0) {
				to_type = NonStandardRealType.RIGHT_NEIGHBOUR;
			} else if (to_type_text.compareTo("-") == 0) {
				to_type = NonStandardRealType.LEFT_NEIGHBOUR;
			}
		}

		NSRealNumber from = NSRealNumberFactory.getInstance().createNSRealNumber(from_value,from_type);
		NSRealNumber to   = NSRealNumberFactory.getInstance().createNSRealNumber(to_value,to_type);
		NSRealInterval interval1  = new NSRealInterval(from, to);	
		// Unlike sample adding, this call has no catch, so any exception it throws propagates out
		// of the walk.
		implicantsAnnotated.get(ctx.getParent()).addInterval(interval1);
	}

   /**
    * Here markers set whether each border is closed instead of setting a number type. Both ends
    * start closed, and the values are built without a type.
    */
   public void enterBound(NonStandardInputSignalTestDataParser.BoundContext ctx){		
		boolean left_closed=true;
		boolean right_closed=true;

		String from_value = ctx.my_float(0).FLOAT_LITERAL().getText();
		JamtFloat<?> from; 
		
		from = StlFactory.getInstance().getStlDlFloatObject(from_value);

		
		// Only "+" opens the lower end; a "-" there leaves it closed. For example, lower 0 with
		// "+" and upper 10 with "-" give the open interval (0, 10), while plain 0 and 10 give [0,
		// 10].
		if (ctx.my_float(0).non_standard() != null) {//has non_standard type
			String from_type_text = ctx.my_float(0).non_standard().getText();
			if (from_type_text.compareTo("+") == 0) {
				left_closed = false;
			}
		}

		String to_value = ctx.my_float(1).FLOAT_LITERAL().getText();			
		JamtFloat<?> to;
			
		to = StlFactory.getInstance().getStlDlFloatObject(to_value);
		
		// Mirroring the lower end, only "-" opens the upper end.
		if (ctx.my_float(1).non_standard() != null) {//has non_standard type
			String to_type_text = ctx.my_float(1).non_standard().getText();
			if (to_type_text.compareTo("-") == 0) {
				right_closed = false;
			}
		}

		bound = new BoundInterval(from, to, left_closed, right_closed);
	}

	/**
	 * Runs before its norranex children, which find this object through implicantsAnnotated.
	 */
	public void enterImplicants(NonStandardInputSignalTestDataParser.ImplicantsContext ctx){
		Norranex norranex  = new Norranex();
		this.implicantsAnnotated.put(ctx, norranex);
		implicantsHashTable.put(ctx.IDENTIFIER().getText(),norranex);
	}

	/**
	 * A zone carries nine floats that fill a 3x3 matrix row by row: my_float(3*r + c) goes to cell
	 * (r, c). For example, my_float(5) lands at (1, 2).
	 */
	public void enterZone(NonStandardInputSignalTestDataParser.ZoneContext ctx){
		Zone3D zone  = new Zone3D();
		this.zoneAnnotated.put(ctx, zone);
		zoneHashTable.put(ctx.IDENTIFIER().getText(), zone);
		String s00 = ctx.my_float(0).FLOAT_LITERAL().getText();
		String s01 = ctx.my_float(1).FLOAT_LITERAL().getText();
		String s02 = ctx.my_float(2).FLOAT_LITERAL().getText();
		String s10 = ctx.my_float(3).FLOAT_LITERAL().getText();
		String s11 = ctx.my_float(4).FLOAT_LITERAL().getText();
		String s12 = ctx.my_float(5).FLOAT_LITERAL().getText();
		String s20 = ctx.my_float(6).FLOAT_LITERAL().getText();
		String s21 = ctx.my_float(7).FLOAT_LITERAL().getText();
		String s22 = ctx.my_float(8).FLOAT_LITERAL().getText();

		NonStandardRealType type00 = NonStandardRealType.STANDARD;
		NonStandardRealType type01 = NonStandardRealType.STANDARD;
		NonStandardRealType type02 = NonStandardRealType.STANDARD;
		NonStandardRealType type10 = NonStandardRealType.STANDARD;
		NonStandardRealType type11 = NonStandardRealType.STANDARD;
		NonStandardRealType type12 = NonStandardRealType.STANDARD;
		NonStandardRealType type20 = NonStandardRealType.STANDARD;
		NonStandardRealType type21 = NonStandardRealType.STANDARD;
		NonStandardRealType type22 = NonStandardRealType.STANDARD;

		// Here any marker other than "+" gives LEFT_NEIGHBOUR, whereas enterCb_sample keeps an
		// unrecognised marker as STANDARD.
		if (ctx.my_float(0).non_standard() != null) {//has non_standard type
			type00 = (ctx.my_float(0).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(1).non_standard() != null) {//has non_standard type
			type01 = (ctx.my_float(1).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(2).non_standard() != null) {//has non_standard type
			type02 = (ctx.my_float(2).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(3).non_standard() != null) {//has non_standard type
			type10 = (ctx.my_float(3).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(4).non_standard() != null) {//has non_standard type
			type11 = (ctx.my_float(4).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(5).non_standard() != null) {//has non_standard type
			type12 = (ctx.my_float(5).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(6).non_standard() != null) {//has non_standard type
			type20 = (ctx.my_float(6).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(7).non_standard() != null) {//has non_standard type
			type21 = (ctx.my_float(7).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}
		if (ctx.my_float(8).non_standard() != null) {//has non_standard type
			type22 = (ctx.my_float(8).non_standard().getText().compareTo("+") == 0) ? NonStandardRealType.RIGHT_NEIGHBOUR : NonStandardRealType.LEFT_NEIGHBOUR;
		}

		NSRealNumber n00 = NSRealNumberFactory.getInstance().createNSRealNumber(s00,type00);
		NSRealNumber n01 = NSRealNumberFactory.getInstance().createNSRealNumber(s01,type01);
		NSRealNumber n02 = NSRealNumberFactory.getInstance().createNSRealNumber(s02,type02);
		NSRealNumber n10 = NSRealNumberFactory.getInstance().createNSRealNumber(s10,type10);
		NSRealNumber n11 = NSRealNumberFactory.getInstance().createNSRealNumber(s11,type11);
		NSRealNumber n12 = NSRealNumberFactory.getInstance().createNSRealNumber(s12,type12);
		NSRealNumber n20 = NSRealNumberFactory.getInstance().createNSRealNumber(s20,type20);
		NSRealNumber n21 = NSRealNumberFactory.getInstance().createNSRealNumber(s21,type21);
		NSRealNumber n22 = NSRealNumberFactory.getInstance().createNSRealNumber(s22,type22);

		zone.setValue(0,0,n00);
		zone.setValue(0,1,n01);
		zone.setValue(0,2,n02);
		zone.setValue(1,0,n10);
		zone.setValue(1,1,n11);
		zone.setValue(1,2,n12);
		zone.setValue(2,0,n20);
		zone.setValue(2,1,n21);
		zone.setValue(2,2,n22);
	}


	/**
	 * The compiler reads this after the walk to decide whether to throw SignalException.
	 */
	public boolean isSemanticErrorFlag() {
		return semanticErrorFlag;
	}

}
