/*
 * Checks ZoneUtils.concatenate against expected results read from text files. For each path the
 * data provider gives, NonStandardRealsTestDataCompiler compiles the file and the zones named z1,
 * z2 and z are taken from it. The concatenation of z1 and z2 must then equal z by Zone3D.isEqual.
 * The STL factory is set to real numbers with linear interpolation once, before any test runs, so
 * the compiled numbers use that type.
 */
package zones;

import exceptions.SignalException;

import factory.StlFactory;

import galtaTra.NonStandardRealsTestDataCompiler;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

import zone.Zone3D;
import zone.ZoneUtils;

public class ConcatenationTest {

	private final String inputPath = "./inputs/";
	//Zone concatenation
	private final String testFile01  = inputPath + "concatenationTest01.txt";
	private final String testFile02  = inputPath + "concatenationTest02.txt";
	private final String testFile03  = inputPath + "concatenationTest03.txt";
	
	/**
	 * Shared between loadAllSignals and test, and overwritten on each data-provider invocation.
	 */
	protected Zone3D	z1, z2;
	protected Zone3D	expectedZ, computedZ;
	
	@BeforeClass()
	public void initMembers(){
		//initialize the STL factory
		StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
	}
	
	/**
	 * Fails the test unless all three zone names are present, so concatenate is never reached with
	 * a null zone.
	 */
	protected void loadAllSignals(NonStandardRealsTestDataCompiler def){
		z1 = def.zones.get("z1");
		z2 = def.zones.get("z2");
		expectedZ = def.zones.get("z");
		
		if (z1 == null || z2 == null || expectedZ == null){
			Assert.fail("Could not find zone z1/z2/z");
		}
	}


    @DataProvider
    public Object[][] dp_valid(){
    	// Each row is one invocation of test with a single file path.
    	return new Object[][]{
    			{testFile01},
    			{testFile02},
    			{testFile03},
    			};
    }

    @Test(dataProvider = "dp_valid")
    @SuppressWarnings("unused")
    public void test(String path){
    	FileInputStream fis = null;
    	
        try {
        	// The path is resolved through the class's resource lookup on the classpath, not
        	// against the working directory.
        	fis = new FileInputStream(this.getClass().getResource(path).getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Assert.fail("File not found: " + path);
        }

        NonStandardRealsTestDataCompiler def = new NonStandardRealsTestDataCompiler();

        boolean flag = true;
        try{
        	// doCompile reports a parse failure by returning false rather than throwing, so both
        	// outcomes are turned into a test failure.
        	flag = def.doCompile(fis);
        	if (!flag) {
        		Assert.fail("Failed to compile input file: " + path);
        		return;
        	}
        } catch (SignalException e) {
        	e.printStackTrace();
        	Assert.fail("Signal exception");
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        	Assert.fail("File not found exception: " + path);
        } catch (IOException e) {
        	e.printStackTrace();
        	Assert.fail("IO Error: " + path);
        }

        loadAllSignals(def);
        
        // Argument order matters: concatenate takes different cells from its first and second
        // zone, so swapping z1 and z2 gives a different zone.
        computedZ = ZoneUtils.concatenate(z1, z2);

        //equality test
        if (! computedZ.isEqual(expectedZ)){
        	// Prints both zones so a mismatch can be read cell by cell.
        	Assert.fail("Expected:\n" + expectedZ.toString() + "\n" + 
                        "Computed:\n" + computedZ.toString() + ";");
        }
        
        return;
        
    }
}
