/*
 * Checks that the CSV simulation file reader turns two input files into the expected signals.
 * prepSignals builds reference signals by hand from the embedded string tables: three real-valued
 * signals from T_CROSSCONDUCTION and one 16-wide bus from T_TESTH. csvTests then runs the reader
 * on each file in a fixed order: load the header, fetch the signal map, then parse the file into
 * that map. Each parsed signal that has a reference under the same name must hold the same
 * samples. StlFactory has to be initialised first, because every time and value string is
 * converted through it.
 */
package signal.csvInputSignalTest;

import factory.StlFactory;

import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.DynamicSignalOperations;
import quateBex.interpolation.InterpolationType;
import quateBex.sample.ContinuousRealSample;

import brileRex.bool.WrapperJavaBitSet;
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

import signal.csv.CsvSimulationFileCompiler;

public class CsvInputSignalTest
{
	
	/**
	 * Both paths are relative, so they resolve against the working directory the tests run from;
	 * inputFile1 feeds the real-signal check and inputFile2 the bus check.
	 */
	private final String inputFile1="./test/signal/csvInputSignalTest/inputFiles/crossconduction.csv";
	private final String inputFile2="./test/signal/csvInputSignalTest/inputFiles/testh.csv";
	
	/**
	 * Used as the key in both the reference bus map and the map the reader returns, so it must
	 * equal the signal name in the second file's header.
	 */
	private static final String TESTH_NAME1="logicPortB";
	private static final List<String> TESTH_LIST_NAME_SIGNAL = new ArrayList<String>(Arrays.asList( 
			TESTH_NAME1));

	
	private static final String CROSSCONDUCTION_NAME1="OUT2";
	private static final String CROSSCONDUCTION_NAME2="IN_PWM";
	private static final String CROSSCONDUCTION_NAME3="RX_P";
	/**
	 * List order matters: the k-th name, counting from 1, reads column k of T_CROSSCONDUCTION, so
	 * OUT2 takes column 1, IN_PWM column 2 and RX_P column 3.
	 */
	private static final List<String> CROSSCONDUCTION_LIST_NAME_SIGNAL = new ArrayList<String>(Arrays.asList( 
			CROSSCONDUCTION_NAME1,
			CROSSCONDUCTION_NAME2,
			CROSSCONDUCTION_NAME3));
	
	/**
	 * Each row holds a time in column 0 and then one value per signal; for example
	 * {"3.541243E-02","5","5","5"} gives all three signals the value 5 at that time, and the times
	 * rise from row to row.
	 */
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
	
	/**
	 * Each row holds a time and a hex string for the bus value; prepSignals parses the hex with
	 * the same width, 16, that it gives the bus signal.
	 */
	private static final String [][] T_TESTH =
		{ 
				{"0.0","F7"},
				{"1.000000e-5","F7"},
				{"2.000000e-5","F7"},
				{"3.000000e-5","F7"},
				{"4.000000e-5","20"},	
				{"5.000000e-5","F7"},
				{"6.000000e-5","20"},
				{"7.000000e-5","F7"},
				{"8.000000e-5","20"},
				{"9.000000e-5","F7"},				

				{"1.000000e-4","20"},
				{"1.100000e-4","20"},
				{"1.200000e-4","20"},
				{"1.300000e-4","A0"},
				{"1.400000e-4","20"},
				{"1.500000e-4","20"},
				{"1.600000e-4","F7"},
				{"1.700000e-4","20"},
				{"1.800000e-4","20"},
				{"1.900000e-4","A0"},	
				
				{"2.000000e-4","20"},
				{"2.100000e-4","20"},
				{"2.200000e-4","A0"},
				{"2.300000e-4","A0"},	
				{"2.400000e-4","A0"},
				{"2.500000e-4","20"},
				{"2.600000e-4","20"},
				{"2.700000e-4","A0"},
				{"2.800000e-4","20"},
				{"2.900000e-4","77"},
			
				{"3.000000e-4","20"},	
				{"3.100000e-4","F7"},	
				{"3.200000e-4","20"},	
				{"3.300000e-4","20"},
				{"3.400000e-4","F7"},
				{"3.500000e-4","20"},
				{"3.600000e-4","20"},
				{"3.700000e-4","F7"},	
				{"3.800000e-4","20"},	
				{"3.900000e-4","F7"},	

				{"4.000000e-4","A0"},
				{"6.245480e-3","23"},
				{"6.245530e-3","23"},
				{"6.245580e-3","20"},
				{"6.245630e-3","20"},
				{"6.245680e-3","F4"},
				{"6.245730e-3","F4"},
				{"6.245780e-3","20"},
				{"6.245830e-3","20"},
				{"6.245880e-3","F4"},
				
				{"6.245930e-3","20"},
				{"6.245980e-3","F4"},
				{"6.246030e-3","20"},
				{"6.246080e-3","F4"},
				{"6.246130e-3","20"},
				{"6.246180e-3","F4"},
				{"6.246230e-3","F4"},
				{"6.246280e-3","20"},
				{"6.246330e-3","F4"},
				{"6.246380e-3","F4"},
				{"6.246430e-3","F4"},
				{"6.246480e-3","20"},
				{"6.246530e-3","F4"},
				{"6.246580e-3","F4"},
				{"6.246630e-3","F4"},
				{"6.246680e-3","20"},
				{"6.246730e-3","F4"},
				{"6.246780e-3","F4"},
				
				{"6.246830e-3","20"},
				{"6.246880e-3","F4"},
				{"6.246930e-3","F4"},
				{"6.246980e-3","20"},
				{"6.247030e-3","F4"},
				{"6.247080e-3","20"},
				{"6.247130e-3","F4"},
				{"6.247180e-3","F4"},
				{"6.247230e-3","F4"},
				{"6.247280e-3","20"},
				{"6.247330e-3","20"},
				{"6.247380e-3","F4"}
			};	
		
	/**
	 * Filled by prepSignals and looked up with the names the reader returns; a second call to
	 * prepSignals replaces entries that have the same name.
	 */
	private Map<String, ContinuousRealSignal> mapRefRealSignals= new HashMap<String, ContinuousRealSignal>();
	private Map<String, ContinuousBusSignal> mapRefBusSignals= new HashMap<String, ContinuousBusSignal>();
	
	/**
	 * Needs StlFactory to be initialised, which initMembers does, because every table string is
	 * converted through StlFactory.getInstance().
	 */
	protected void prepSignals ()
		{		
			ContinuousRealSignal realSignal;
			int indexVar=0;
			for (String name : CROSSCONDUCTION_LIST_NAME_SIGNAL)
				{
					YJLog.logg.trace(new StringBuilder (" name signal=").append(name).toString());
					// Incremented before use, so the first name reads column 1 and column 0 stays
					// the time column.
					indexVar++;
					realSignal=new ContinuousRealSignal(name);
					mapRefRealSignals.put(name,realSignal);
					
					for (int i=0;i<T_CROSSCONDUCTION.length;i++)
						{					
							// The table value for this signal goes in as the first argument and
							// the row's time from column 0 as the second.
							realSignal.addSample(new ContinuousRealSample(StlFactory.getInstance().getStlDlFloatObject(T_CROSSCONDUCTION[i][indexVar]),
									StlFactory.getInstance().getStlDlFloatObject(T_CROSSCONDUCTION[i][0])));							
						}
					// Validity is checked only after all rows are added, so a failure here points
					// to the reference table and not to the reader.
					if (!realSignal.isSignalValid())
						{
							Assert.fail("bad test set up");
						}
				}				
			ContinuousBusSignal busSignal;
			String name;
			
			name =TESTH_NAME1;
			// The width 16 matches the width passed to parseHexString below.
			busSignal=new ContinuousBusSignal(name,16);
			mapRefBusSignals.put(name,busSignal);

			for (int i=0;i<T_TESTH.length;i++)
				{					
					// For example, "F7" at time 0.0 becomes the first bus sample.
					WrapperJavaBitSet value2=WrapperJavaBitSet.parseHexString(T_TESTH[i][1],16); 
					busSignal.addSample(value2,StlFactory.getInstance().getStlDlFloatObject(T_TESTH[i][0]));
				}
		}
	
	@BeforeClass
	public void initMembers()
	{
		// Sets the real number type and linear interpolation that the factory-made values use;
		// @BeforeClass runs it once before any test, ahead of prepSignals.
		StlFactory.init(JamtFloatType.REAL,InterpolationType.LINEAR);
	}
	
		@Test
		public void csvTests()
		{		
			// The references must exist before the reader's output is compared against
			// mapRefRealSignals and mapRefBusSignals.
			prepSignals();

			CsvSimulationFileCompiler csvReader=new CsvSimulationFileCompiler(inputFile1);
			try
			{
				// The calls must run in this order: the header defines which signals exist,
				// getSimulationFileSignals returns them, and parseSimulationFile fills that same
				// map with samples.
				csvReader.loadHeaderSignals();
				Map<String,DynamicSignalOperations<?, ?>> mapSignals=csvReader.getSimulationFileSignals();				
				csvReader.parseSimulationFile(mapSignals);				
				YJLog.logg.trace(new StringBuilder (" mapSignals ").append(mapSignals).toString());							
				for (String name: mapSignals.keySet())					
					{
						// The cast assumes every signal parsed from the first file is a
						// ContinuousRealSignal; any other type would throw ClassCastException.
						ContinuousRealSignal readSignalref=(ContinuousRealSignal)mapSignals.get(name);						
						ContinuousRealSignal refSignalref=mapRefRealSignals.get(name);
						// Parsed signals without a reference of the same name are skipped, so only
						// OUT2, IN_PWM and RX_P are checked.
						if (refSignalref!=null)
							{
								YJLog.logg.trace(new StringBuilder (" readSignalref ").append(readSignalref.printSamples()).toString());
								YJLog.logg.trace(new StringBuilder (" refSignalref ").append(refSignalref.printSamples()).toString());
								Assert.assertTrue(refSignalref.sameSamples(readSignalref));
							}
					}
				
				// A new reader runs the same header, map and parse sequence on the second file.
				csvReader=new CsvSimulationFileCompiler(inputFile2);
				csvReader.loadHeaderSignals();
				mapSignals=csvReader.getSimulationFileSignals();
				YJLog.logg.trace("{}: signalvar= {}",inputFile2,mapSignals.keySet());
				csvReader.parseSimulationFile(mapSignals);
				ContinuousBusSignal readSignalref=(ContinuousBusSignal)mapSignals.get(TESTH_NAME1);						
				ContinuousBusSignal refSignalref=mapRefBusSignals.get(TESTH_NAME1);
				if (refSignalref!=null)
					{
						YJLog.logg.trace(new StringBuilder (" readSignalref ").append(readSignalref.printSamples()).toString());
						YJLog.logg.trace(new StringBuilder (" refSignalref  ").append(refSignalref.printSamples()).toString());
						// Bus signals are compared with hasSameSamples, while the real signals
						// above use sameSamples.
						Assert.assertTrue(refSignalref.hasSameSamples(readSignalref));
					}					
			} catch (IOException | InterruptedException e){e.printStackTrace();Assert.fail("csv input file could not be read", e);}			
		}
}
