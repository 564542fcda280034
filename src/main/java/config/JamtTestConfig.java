/*
 * Loads a properties file from a fixed path, relative to the working directory, into one shared
 * instance and returns its vcd_dir entry through a static getter. init must run before getVcdDir
 * is called.
 */
package config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class JamtTestConfig {
	private static JamtTestConfig instance = null;
	private final static String vcd_dir ="vcd_dir";
	private Properties propfile=null;
	
	public static void init(){
		if(instance==null){
			instance = new JamtTestConfig();
			instance.LoadProps();
		}
	}
	
	/**
	 * Throws NullPointerException if init was never called. Returns null when the key is absent or
	 * loading failed, since propfile is then an empty Properties.
	 */
	public static String getVcdDir(){
		return instance.propfile.getProperty(vcd_dir);
	}
	
	private JamtTestConfig(){
	}

	public void LoadProps() {
		try {
			if (propfile == null) {
				propfile = new Properties();
				propfile.load(new FileInputStream(
						"./test/config/path.properties"));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {


		JamtTestConfig pt = new JamtTestConfig();
		pt.LoadProps();
		String x = pt.propfile.getProperty(vcd_dir);
		System.out.println(x);


	}
}
