/*
 * Walks the parse tree of the standard test-data grammar and builds four named signal maps:
 * constant and continuous, Boolean and real. Continuous declarations attach their new signal to
 * their parse node, so the sample nodes under them, entered next, can add to it via getParent().
 * Constants are complete at declaration. A failed sample sets semanticErrorFlag and appends a
 * message to the shared collector instead of stopping the walk.
 */
package galtaTra;

import exceptions.AddSampleException;

import factory.StlFactory;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantRealSignal;
import quateBex.sample.ContinuousBoolInterval;
import quateBex.sample.ContinuousRealSample;

import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;

import java.util.HashMap;

import org.antlr.v4.runtime.tree.ParseTreeProperty;

import testGenerated.InputSignalTestDataBaseListener;
import testGenerated.InputSignalTestDataParser;

import nortaTec.error.NortaTecErrorCollector;

public class TestDataListener extends InputSignalTestDataBaseListener {

	public HashMap<String, ConstantRealSignal> constantRealSignals;
	public HashMap<String, ConstantBoolSignal> constantBoolSignals;
	public HashMap<String, ContinuousRealSignal> realSignals;
	public HashMap<String, ContinuousBoolSignal> boolSignals;

	protected ParseTreeProperty<ContinuousRealSignal> realSignalsAnnnotated;
	protected ParseTreeProperty<ContinuousBoolSignal> boolSignalsAnnnotated;
	
	protected NortaTecErrorCollector errors;

	protected boolean semanticErrorFlag;

	public TestDataListener(NortaTecErrorCollector errors) {
		this.constantRealSignals = new HashMap<String, ConstantRealSignal>();
		this.constantBoolSignals = new HashMap<String, ConstantBoolSignal>();
		this.realSignals = new HashMap<String, ContinuousRealSignal>();
		this.boolSignals = new HashMap<String, ContinuousBoolSignal>();
		
		this.realSignalsAnnnotated = new ParseTreeProperty<ContinuousRealSignal>();
		this.boolSignalsAnnnotated = new ParseTreeProperty<ContinuousBoolSignal>();
		
		this.errors = errors;

		this.semanticErrorFlag = false;
	}


	/**
	 * Same interval rule as the non-standard listener, but both endpoints are plain literals with
	 * no neighbour type. The value is true only for the text true in any case, and "[" and "]"
	 * mark closed ends.
	 */
	public void enterCb_sample(InputSignalTestDataParser.Cb_sampleContext ctx){



		JamtFloat from = StlFactory.getInstance().getStlDlFloatObject(ctx.FLOAT_LITERAL(0).getText());
		JamtFloat to = StlFactory.getInstance().getStlDlFloatObject(ctx.FLOAT_LITERAL(1).getText());

		try{
			boolSignalsAnnnotated.get(ctx.getParent()).addSample(
				new ContinuousBoolInterval(from, to,
					new WrapperJavaBoolean(Boolean.parseBoolean(ctx.boolValue().getText())),
					((ctx.cb_left_border().getText().compareTo("[") == 0) ? true : false),
					((ctx.cb_right_border().getText().compareTo("]") == 0) ? true : false)));
		}
		catch (AddSampleException e) {
			this.semanticErrorFlag = true;
			this.errors.append("\nAdding sample failed for " + boolSignalsAnnnotated.get(ctx.getParent()).getName());
           	e.printStackTrace(); 
        }	
    }

    /**
     * Each real sample is one point. The realValue text is passed to ContinuousRealSample first
     * and the FLOAT_LITERAL text second, so swapping them changes what the sample stores.
     */
    public void enterCr_sample(InputSignalTestDataParser.Cr_sampleContext ctx){

    	JamtFloat<?> t = StlFactory.getInstance().getStlDlFloatObject(ctx.FLOAT_LITERAL().getText());
    	JamtFloat<?> v = StlFactory.getInstance().getStlDlFloatObject(ctx.realValue().getText());
        
        try{
            realSignalsAnnnotated.get(ctx.getParent()).addSample(
            	new ContinuousRealSample(v,t));
        }catch (AddSampleException e) {
        	// Recorded rather than rethrown, so the remaining samples are still read; the compiler
        	// throws afterwards.
        	this.semanticErrorFlag = true;
        	this.errors.append("\nAdding sample failed for " + realSignalsAnnnotated.get(ctx.getParent()).getName());
           	e.printStackTrace(); 
        }	
    }

    /**
     * Entered before its samples, so they find this signal through boolSignalsAnnnotated.
     */
    public void enterCb_signal(InputSignalTestDataParser.Cb_signalContext ctx){
        ContinuousBoolSignal cbs = new ContinuousBoolSignal(ctx.IDENTIFIER().getText());
        boolSignalsAnnnotated.put(ctx, cbs);
        boolSignals.put(cbs.getName(),cbs);
    }

    public void enterCr_signal(InputSignalTestDataParser.Cr_signalContext ctx){
        ContinuousRealSignal crs = new ContinuousRealSignal(ctx.IDENTIFIER().getText());
        realSignalsAnnnotated.put(ctx, crs);
        realSignals.put(crs.getName(),crs);
    }

    /**
     * Constants have no sample children, so nothing is attached to the node. A repeated name
     * replaces the earlier map entry.
     */
    public void enterConst_cb_signal(InputSignalTestDataParser.Const_cb_signalContext ctx){
        ConstantBoolSignal s = new ConstantBoolSignal(ctx.IDENTIFIER().getText(),new WrapperJavaBoolean(Boolean.parseBoolean(ctx.boolValue().getText())));
        constantBoolSignals.put(s.getName(),s);
    }

    /**
     * The value string goes through the same float factory as sample values.
     */
    public void enterConst_cr_signal(InputSignalTestDataParser.Const_cr_signalContext ctx){
		JamtFloat<?> v = StlFactory.getInstance().getStlDlFloatObject(ctx.realValue().getText());
        ConstantRealSignal s = new ConstantRealSignal(ctx.IDENTIFIER().getText(),v);
        constantRealSignals.put(s.getName(),s);
    }


	/**
	 * The compiler reads this after the walk to decide whether to throw SignalException.
	 */
	public boolean isSemanticErrorFlag() {
		return semanticErrorFlag;
	}

}
