/*
 * Compiles input files under TestNG and asserts, for each file, whether compilation should succeed
 * or fail. Suite setup configures the factory once before any test runs. Each data-provider row
 * passes one file path to doCompile, which returns true only when compilation neither throws nor
 * records errors. validInput depends on invalidInput, so it runs afterwards and is skipped if
 * invalidInput fails.
 */
package galvoVan;

import factory.StlFactory;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import junit.framework.Assert;

import logging.YJLog;

import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.BeforeTest;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

import nortaTec.NortaTec;

public class GalvoVanTest {


    /**
     * Class.getResource resolves names without a leading slash against this class's package
     * directory on the classpath.
     */
    private final String inputFile1 = "./inputFiles/test_input_001.stl";
    private final String inputFile2 = "./inputFiles/test_input_002.stl";
    private final String inputFile3 = "./inputFiles/test_input_003.stl";
    private final String inputFile4 = "./inputFiles/test_input_004.stl";
    private final String inputFile5 = "./inputFiles/test_input_005.stl";



    public boolean doCompile(String inputFilePath){
        NortaTec comp = new NortaTec(true);
        try{
            // If no resource matches the path, getResource returns null and getPath throws, so the
            // catch below returns false.
            comp.compile(getClass().getResource(inputFilePath).getPath());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            YJLog.logg.error("ERROR compileException: {} ", e.getMessage());
            return false;
        }
        // Compilation can finish without throwing and still collect errors, and those also count
        // as failure.
        if (comp.isErrorFound())
        {
            YJLog.logg.error("ERRORS FOUND: {} ", comp.getErrors());
            return false;
        }
        return true;
    }


    @Test(dataProvider = "dp_valid", dependsOnMethods = {"invalidInput"})
    public void validInput(String s){
        System.out.println("Testing for file: " + s);
        Assert.assertEquals(true, doCompile(s));
    }

    @Test(dataProvider = "dp_invalid")
    public void invalidInput(String s){

        System.out.println("Testing for file: " + s);
        Assert.assertEquals(false, doCompile(s));
    }

    @DataProvider
    public Object[][] dp_valid() {
        return new Object[][] {
                {inputFile1},
                {inputFile2},
                {inputFile3},
                {inputFile4},
                {inputFile5},
        };
    }

    @DataProvider
    public Object[][] dp_invalid() {
        // No resource matches this name, so doCompile returns false through the exception path.
        return new Object[][] {
                {"bsdgsdgssdgsdgsg"},
        };
    }

    @BeforeMethod
    public void beforeMethod() {
    }

    @AfterMethod
    public void afterMethod() {
    }




    @BeforeClass
    public void beforeClass() {
    }

    @AfterClass
    public void afterClass() {
    }

    @BeforeTest
    public void beforeTest() {
    }

    @AfterTest
    public void afterTest() {
    }



    @BeforeSuite
    public void beforeSuite() {
        // Runs once, before any test in the suite, so every compilation uses the same factory
        // configuration.
        StlFactory.init(JamtFloatType.REAL, InterpolationType.LINEAR);
    }

    @AfterSuite
    public void afterSuite() {
    }

}
