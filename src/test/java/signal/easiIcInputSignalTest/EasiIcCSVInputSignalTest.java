/*
 * Builds three real-valued reference signals from the embedded T_CROSSCONDUCTION table and runs
 * the EasiIc CSV reader on a crossconduction file. Its steps are the same as the plain CSV
 * reader's: load the header, get the signal map, parse into that map. The path is passed again to
 * each of these calls. For each listed name, both the reference and the parsed samples are written
 * to the trace log. StlFactory is initialised in initMembers before prepSignals converts the table
 * strings.
 */
package signal.easiIcInputSignalTest;

import factory.StlFactory;

import quateBex.ContinuousRealSignal;
import quateBex.DynamicSignalOperations;
import quateBex.interpolation.InterpolationType;
import quateBex.sample.ContinuousRealSample;

import brileRex.number.JamtFloatType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.YJLog;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import norbeVik.EasiIcCsvSimulationFileCompiler;

public class EasiIcCSVInputSignalTest
{
	/**
	 * Relative to the working directory, and passed to the constructor as well as to both loader
	 * calls.
	 */
	private final String inputFile1="./test/signal/inputFiles/easiIc/crossconduction.csv";
	private static final String NAME1="OUT2";
	private static final String NAME2="IN_PWM";
	private static final String NAME3="RX_P";
	/**
	 * The k-th name, counting from 1, reads column k of T_CROSSCONDUCTION, with column 0 holding
	 * the times.
	 */
	private static final List<String> LIST_NAME_SIGNAL = new ArrayList<String>(Arrays.asList( 
			NAME1,
			NAME2,
			NAME3));
	
	private static final String [][] T_CROSSCONDUCTION = 
		{
			{"0.000000e+0","0","0","0"},
				{"6.245480E-03","0","0","0"},
				{"3.541192E-02","0","0","0"},
				{"3.541197E-02","0","0","0"},
				{"3.541202E-02","0","0","0"},
				{"3.541207E-02","0","0","0"},
				{"3.541212E-02","0","0","0"},
				{"3.541217E-02","0","0","0"},
				{"3.541218E-02","0","0","5"},
				{"3.541227E-02","0","0","5"},
				{"3.541232E-02","0","0","5"},
				{"3.541237E-02","0","0","5"},
				{"3.541242E-02","0","0","5"},
				{"3.541243E-02","5","5","5"},
				{"3.541252E-02","5","5","5"},
				{"3.541257E-02","5","5","5"},
				{"3.541262E-02","5","5","5"},
				{"3.541271E-02","5","5","5"},
				{"3.541272E-02","0","5","0"},
				{"3.541277E-02","0","5","0"},
				{"3.541278E-02","5","5","5"},
				{"3.541287E-02","5","5","5"},
				{"3.541292E-02","5","5","5"},
				{"3.541297E-02","5","5","5"},
				{"3.541302E-02","5","5","5"},
				{"3.541311E-02","5","5","5"},
				{"3.541312E-02","0","0","5"},
				{"3.541313E-02","0","0","0"},
				{"3.541322E-02","0","0","0"},
				{"3.541327E-02","0","0","0"},
				{"3.541332E-02","0","0","0"},
				{"3.541333E-02","0","5","0"},
				{"3.541342E-02","0","5","0"},
				{"3.541343E-02","5","5","5"},
				{"3.541352E-02","5","5","5"},
				{"3.541372E-02","5","5","5"},
			};
		
	
	private ContinuousRealSignal realSignal_01;
	/**
	 * Reference signals keyed by name; easiIcTest looks them up with the names in
	 * LIST_NAME_SIGNAL.
	 */
	private Map<String, ContinuousRealSignal> mapNameRealSignal= new HashMap<String, ContinuousRealSignal>();
	
	/**
	 * Turns each column of T_CROSSCONDUCTION into one signal, pairing the value in that column
	 * with the time in column 0 of the same row.
	 */
	protected void prepSignals ()
	{
		ContinuousRealSignal realSignal;
		int indexVar=0;
		for (String name : LIST_NAME_SIGNAL)
			{
				YJLog.logg.trace(new StringBuilder (" name signal=").append(name).toString());
				// Incremented before use so that the first signal reads column 1.
				indexVar++;
				realSignal=new ContinuousRealSignal(name);
				mapNameRealSignal.put(name,realSignal);
				
				for (int i=0;i<T_CROSSCONDUCTION.length;i++)
					{					
						realSignal.addSample(new ContinuousRealSample(StlFactory.getInstance().getStlDlFloatObject(T_CROSSCONDUCTION[i][indexVar]),
								StlFactory.getInstance().getStlDlFloatObject(T_CROSSCONDUCTION[i][0])));							
					}
				// Checked once all rows are in; a failure means the table itself does not form a
				// valid signal.
				if (!realSignal.isSignalValid())
					{
						Assert.fail("bad test set up");
					}
			}				
	}
	@BeforeClass
	public void initMembers()
	{
		// Must come before prepSignals, which converts every string through
		// StlFactory.getInstance().
		StlFactory.init(JamtFloatType.REAL,InterpolationType.LINEAR);
	}
	
	@Test
	public void easiIcTest()
	{		
		prepSignals();

		EasiIcCsvSimulationFileCompiler easiIcCompil=new EasiIcCsvSimulationFileCompiler(inputFile1);
		try
		{
			// This reader takes the file path on each call, in addition to the constructor.
			easiIcCompil.loadHeaderSignals(inputFile1);
			Map<String,DynamicSignalOperations<?, ?>> mapSignals=easiIcCompil.getSimulationFileSignals();
			YJLog.logg.trace(new StringBuilder (" mapSignals ").append(mapSignals).toString());
			easiIcCompil.parseSimulationFile(inputFile1,mapSignals);
			for (String name: LIST_NAME_SIGNAL)
				{
					ContinuousRealSignal realSignalref=mapNameRealSignal.get(name);
					ContinuousRealSignal realSignalParse=(ContinuousRealSignal)mapSignals.get(name);
					// Names that the parse did not produce are skipped, so only signals present in
					// both maps are logged.
					if (realSignalParse!=null)
					{
						YJLog.logg.trace(new StringBuilder (" realSignalref ").append(realSignalref.printSamples()).toString());
						YJLog.logg.trace(new StringBuilder (" realSignalParse ").append(realSignalParse.printSamples()).toString());						
					}
				}
		} catch (IOException | InterruptedException e){e.printStackTrace();Assert.fail("simulation file parsing failed", e);}			
	}
	
	

}
