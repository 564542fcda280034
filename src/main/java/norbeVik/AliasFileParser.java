package norbeVik;

import quateBex.DynamicSignalOperations;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import nortaTec.error.NortaTecErrorCollector;

/**
 * Reads "alias = name" lines into pairs and maps signals by alias or full name. Problems are
 * appended to the error collector instead of thrown, so callers must check getErrors() afterwards.
 */
public class AliasFileParser
{
	protected NortaTecErrorCollector errors;
	protected ArrayList<AliasNamePair> aliasNamePairs=new ArrayList<AliasFileParser.AliasNamePair>();
	public static class AliasNamePair
	{
		public final String name;
		public final String alias;

		public AliasNamePair(String name, String alias)
		{
			super();
			this.name = name;
			this.alias = alias;
		}

		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder();
			builder.append("AliasNamePair [name=");
			builder.append(name);
			builder.append(", alias=");
			builder.append(alias);
			builder.append("]");
			return builder.toString();
		}
		
	}

	public AliasFileParser()
	{
		this.errors=new NortaTecErrorCollector();
	}
	/**
	 * adds aliases to signals already exist in map. DO NOT EXEPT NEW SIGNAL IN MAP
	 * @param simulationFileSignals
	 */
	public Map<String,DynamicSignalOperations<?,?>> applyAliases(Map<String,DynamicSignalOperations<?,?>> simulationFileSignals)
	{
		// Returns a map keyed by alias. An alias that clashes with a declared variable is reported
		// but still applied. A pair whose name is not declared is reported and skipped. If two
		// pairs share an alias, the later one replaces the earlier in the result, yet setAlias has
		// already been called on both signals.
		Iterator<AliasNamePair> it= aliasNamePairs.iterator();
		DynamicSignalOperations<?,?> sig=null;
		Map<String,DynamicSignalOperations<?,?>> aliasKey= new HashMap<String, DynamicSignalOperations<?,?>>();
		while (it.hasNext())
		{
			AliasNamePair pair = it.next();
			//assert that no signal with alias name is already declared
			if(simulationFileSignals.get(pair.alias)!=null)
			{
				errors.append("\n alias " + pair.alias + " cannot be used "
						+ "since there is a variable with same name declared in simulation file");
			}
			sig= simulationFileSignals.get(pair.name);
			if(sig!=null)
			{
				sig.setAlias(pair.alias);
				aliasKey.put(pair.alias, sig);
			}
			else
			{
				errors.append("\n there is no variable with the name " + pair.name
				+ " declared in simulation file");
			}
		}	
		return aliasKey;
	}
	/**
	 * if an alias exist in aliases file, its full name is still availabe and can be used
	 * @param simulationFileSignals
	 * @return map (full name, signal)
	 */
	public Map<String,DynamicSignalOperations<?,?>> applyFullNames(Map<String,DynamicSignalOperations<?,?>> simulationFileSignals)
	{
		// Keys every signal by getFullName(). If two signals share a full name, only one survives,
		// depending on the map's iteration order.
		Map<String,DynamicSignalOperations<?,?>> ret= new HashMap<String, DynamicSignalOperations<?,?>>();
		for ( DynamicSignalOperations<?,?> sig : simulationFileSignals.values())
		{
			ret.put(sig.getFullName(), sig);
		}
		return ret;
	}
	/**
	 * reads alias/name pairs from the given file
	 * @param filePath
	 * @throws IOException 
	 */
	public void parseFile(final String filePath) throws IOException
	{
		// The filter runs lazily, so invalid-line errors are appended only while forEach consumes
		// the stream. The try block closes the file even if parsing throws.
		try(Stream<String> lines = Files.lines(new File(filePath).toPath()).filter(t-> isValidLine(t)))
		{
			lines.forEach(line -> addToAliasNameList(line));
		}		
	}
	/**add to list of alias/name pairs stored by the class instance
	 * @param line alias and name separated by equal sign(=)
	 */
	protected void addToAliasNameList(String line)
	{
		// Relies on isValidLine having found '=' after position 0. Called directly on a line
		// without '=', idx is -1 and substring throws. The split is at the first '=', so "a = b=c"
		// gives alias "a" and name "b=c".
		int idx=line.indexOf('=');
		String alias=line.substring(0,idx).trim();
		String name=line.substring(idx+1,line.length()).trim();
		this.aliasNamePairs.add(new AliasNamePair(name, alias));
	}
	/**
	 * checks if the line of data has valid format
	 * @param line
	 * @return
	 */
	protected boolean isValidLine(String line)
	{
		// Blank lines are skipped silently without an error entry.
		if(line.trim().isEmpty())
		{
			return false;
		}
		int idxEq=line.indexOf('=');
		// A line starting with '=' has no alias and is rejected like one without '='.
		if(idxEq>0)
		{
			return true;
		}
		else
		{
			errors.append("\n invalid line in alias file: " + line);
			return false;
		}
	}

	/**
	 * Same first-'=' split as addToAliasNameList. It throws if the line has no '='.
	 */
	protected static String getLeftSide(String line)
	{
		return line.substring(0,line.indexOf('=')).trim();
	}
	protected String getRightSide(String line)
	{
		return line.substring(line.indexOf('=')+1,line.length()).trim();
	}
	
	public static void main(String[] args)
	{
		try
		{
			AliasFileParser afp= new AliasFileParser();
			afp.parseFile("./src/norbeVik/inp1.stl");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public NortaTecErrorCollector getErrors() {
		return errors;
	}

	public void setErrors(NortaTecErrorCollector errors) {
		this.errors = errors;
	}

	/**
	 * Returns the live list, so caller changes affect later applyAliases calls.
	 */
	public ArrayList<AliasNamePair> getAliasNamePairs() {
		return aliasNamePairs;
	}
	
}
